/*
 * Turns a location into the string world;x;y;z;yaw;pitch and back, e.g.
 * world;1.5;70.0;-2.0;90.0;45.0, and wraps teleporting.
 */
package de.vellanix.lobby.utils;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.entity.Player;

public class LocationUtils {

	public static String loc2Str(Location loc) 
	{
		return loc.getWorld().getName() + ";" + loc.getX() + ";" + loc.getY() + ";" + loc.getZ() + ";" + loc.getYaw() + ";" + loc.getPitch();
	}

	public static Location str2Loc(String str) 
	{
		String[] parts = str.split(";");
		// Needs all six fields. Bukkit.getWorld gives null for a world that is not loaded, and the
		// location then has no world.
		return new Location(Bukkit.getWorld(parts[0]), Double.parseDouble(parts[1]), Double.parseDouble(parts[2]), Double.parseDouble(parts[3]), Float.parseFloat(parts[4]), Float.parseFloat(parts[5]));
	}

	public static void teleport(Player player, Location loc) 
	{
		player.teleport(loc);
	}
}
