// Stand-in for the Bukkit 1.12.2 API, see README.md.
package org.bukkit;

public enum Material
{
	AIR, ARROW, BED, COMPASS, DIAMOND_SWORD, FIREBALL, GRASS, SAPLING, WOOD_AXE
}
