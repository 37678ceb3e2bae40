// Stand-in for the Bukkit 1.12.2 API, see README.md.
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

public interface ItemFactory
{
	ItemMeta getItemMeta(Material material);
}
