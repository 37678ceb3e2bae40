// Stand-in for the Bukkit 1.12.2 API, see README.md.
package org.bukkit.inventory;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack
{
	private final Material type;
	private String displayName;

	public ItemStack(Material type)
	{
		this.type = type;
	}

	public Material getType()
	{
		return type;
	}

	/** A copy of this item's meta; AIR has none. */
	public ItemMeta getItemMeta()
	{
		if (type == Material.AIR)
		{
			return null;
		}
		ItemMeta meta = Bukkit.getItemFactory().getItemMeta(type);
		meta.setDisplayName(displayName);
		return meta;
	}

	public boolean setItemMeta(ItemMeta meta)
	{
		displayName = meta == null ? null : meta.getDisplayName();
		return true;
	}

	public boolean hasItemMeta()
	{
		return displayName != null;
	}
}
