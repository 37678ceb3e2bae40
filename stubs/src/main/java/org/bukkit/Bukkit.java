// Stand-in for the Bukkit 1.12.2 API, see README.md.
package org.bukkit;

import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.inventory.ItemFactory;
import org.bukkit.plugin.PluginManager;

public final class Bukkit
{
	private static Server server;

	private Bukkit()
	{
	}

	/**
	 * Replaces any earlier server on each call, unlike Bukkit, which throws
	 * UnsupportedOperationException when a server is already set.
	 */
	public static void setServer(Server server)
	{
		Bukkit.server = server;
	}

	public static PluginManager getPluginManager()
	{
		return server.getPluginManager();
	}

	public static PluginCommand getPluginCommand(String name)
	{
		return server.getPluginCommand(name);
	}

	public static ConsoleCommandSender getConsoleSender()
	{
		return server.getConsoleSender();
	}

	public static Inventory createInventory(InventoryHolder owner, int size, String title)
	{
		return server.createInventory(owner, size, title);
	}

	public static World getWorld(String name)
	{
		return server.getWorld(name);
	}

	public static ItemFactory getItemFactory()
	{
		return server.getItemFactory();
	}
}
