// Stand-in for a Minecraft server, see README.md: a player's inventory or a menu, printing each change its viewers see.
package stubserver;

import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.Set;

import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

class StubInventory implements PlayerInventory
{
	private final String title;
	private final ItemStack[] items;
	/** The owner of a player's inventory, or whoever has the menu open. */
	final Set<StubPlayer> viewers = new LinkedHashSet<>();

	StubInventory(String title, int size)
	{
		this.title = title;
		items = new ItemStack[size];
	}

	public String getName()
	{
		return title;
	}

	public int getSize()
	{
		return items.length;
	}

	public ItemStack getItem(int index)
	{
		return items[index];
	}

	public void setItem(int index, ItemStack item)
	{
		items[index] = item;
		viewers.forEach(viewer -> viewer.print(describe(index)));
	}

	public void clear()
	{
		Arrays.fill(items, null);
		viewers.forEach(viewer -> viewer.print(title + " cleared"));
	}

	String describe(int index)
	{
		ItemStack item = items[index];
		return title + " slot " + index + " " + (item == null ? "empty" : item.getType() + (item.hasItemMeta() ? " " + item.getItemMeta().getDisplayName() : ""));
	}
}
