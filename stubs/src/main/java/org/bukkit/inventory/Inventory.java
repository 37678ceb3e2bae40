// Stand-in for the Bukkit 1.12.2 API, see README.md.
package org.bukkit.inventory;

public interface Inventory
{
	String getName();

	int getSize();

	ItemStack getItem(int index);

	void setItem(int index, ItemStack item);

	void clear();
}
