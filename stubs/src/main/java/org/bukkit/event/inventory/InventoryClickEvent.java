// Stand-in for the Bukkit 1.12.2 API, see README.md.
package org.bukkit.event.inventory;

import org.bukkit.entity.HumanEntity;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class InventoryClickEvent extends Event implements Cancellable
{
	private final HumanEntity whoClicked;
	private final Inventory clickedInventory;
	private final ItemStack currentItem;
	private boolean cancel;

	/**
	 * Takes the inventory and item directly, whereas Bukkit's event derives them from an
	 * InventoryView and a slot.
	 */
	public InventoryClickEvent(HumanEntity whoClicked, Inventory clickedInventory, ItemStack currentItem)
	{
		this.whoClicked = whoClicked;
		this.clickedInventory = clickedInventory;
		this.currentItem = currentItem;
	}

	public HumanEntity getWhoClicked()
	{
		return whoClicked;
	}

	public Inventory getClickedInventory()
	{
		return clickedInventory;
	}

	public ItemStack getCurrentItem()
	{
		return currentItem;
	}

	public boolean isCancelled()
	{
		return cancel;
	}

	public void setCancelled(boolean cancel)
	{
		this.cancel = cancel;
	}
}
