// Stand-in for the Bukkit 1.12.2 API, see README.md.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.command.CommandSender;

public interface Player extends HumanEntity, CommandSender
{
	Location getLocation();

	boolean teleport(Location location);

	double getHealth();

	void setHealth(double health);

	int getFoodLevel();

	void setFoodLevel(int value);

	void playSound(Location location, Sound sound, float volume, float pitch);

	String getDisplayName();

	void setDisplayName(String name);

	String getPlayerListName();

	void setPlayerListName(String name);

	boolean performCommand(String command);
}
