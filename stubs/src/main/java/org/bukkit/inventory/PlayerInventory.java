// Stand-in for the Bukkit 1.12.2 API, see README.md.
package org.bukkit.inventory;

public interface PlayerInventory extends Inventory
{
}
