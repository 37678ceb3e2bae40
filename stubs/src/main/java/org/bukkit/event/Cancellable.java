// Stand-in for the Bukkit 1.12.2 API, see README.md.
package org.bukkit.event;

public interface Cancellable
{
	boolean isCancelled();

	void setCancelled(boolean cancel);
}
