// Stand-in for the Bukkit 1.12.2 API, see README.md.
package org.bukkit.event.player;

import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;

public class PlayerDropItemEvent extends PlayerEvent implements Cancellable
{
	private boolean cancel;

	/**
	 * Carries no dropped item, unlike Bukkit's getItemDrop.
	 */
	public PlayerDropItemEvent(Player player)
	{
		super(player);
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
