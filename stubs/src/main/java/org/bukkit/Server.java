// Stand-in for the Bukkit 1.12.2 API, see README.md.
package org.bukkit;

import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.inventory.ItemFactory;
import org.bukkit.plugin.PluginManager;

public interface Server
{
	PluginManager getPluginManager();

	PluginCommand getPluginCommand(String name);

	ConsoleCommandSender getConsoleSender();

	Inventory createInventory(InventoryHolder owner, int size, String title);

	World getWorld(String name);

	ItemFactory getItemFactory();
}
