// Stand-in for the Bukkit 1.12.2 API, see README.md.
package org.bukkit.event.block;

public enum Action
{
	LEFT_CLICK_AIR, LEFT_CLICK_BLOCK, RIGHT_CLICK_AIR, RIGHT_CLICK_BLOCK
}
