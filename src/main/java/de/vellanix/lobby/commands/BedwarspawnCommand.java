/*
 * Handles both setting and using the Bedwars spawn: the typed label picks the branch, storing the
 * player's location under bedwarsspawn in locations.yml or teleporting the player to the stored
 * one.
 */
package de.vellanix.lobby.commands;

import de.vellanix.Main;
import de.vellanix.lobby.utils.FileConfig;
import de.vellanix.lobby.utils.LocationUtils;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class BedwarspawnCommand implements CommandExecutor  {

	public boolean onCommand(CommandSender sender, Command cmd, String cmdLabel, String[] args) 
	{
		// Console and other non-player senders get no reply; returning true keeps Bukkit from
		// printing the usage text.
		if (!(sender instanceof Player))
		{
			return true;
		}

		Player player = (Player)sender;

		FileConfig spawns = new FileConfig("locations.yml");
		// Only the typed label decides the branch, and any other label that reaches this executor
		// falls through to the teleport below.
		if (cmdLabel.equalsIgnoreCase("setbedwarsspawn"))
		{
			if (player.hasPermission("GB2.Lobby.setspawn"))
			{
				spawns.set("bedwarsspawn", LocationUtils.loc2Str(player.getLocation()));
				// Saved right after set, because this FileConfig is created fresh on every call
				// and dropped when the method returns.
				spawns.saveConfig();
				player.sendMessage(Main.INSTANCE.getConfig().getString("Prefix") + "§a§lBedwarsSpawn wurde Gesetzt");
			}
			else
			{
				player.sendMessage(Main.INSTANCE.getConfig().getString("Prefix") + Main.INSTANCE.getConfig().getString("NoPerm"));
			}
			return true;
		}

		if (spawns.contains("bedwarsspawn"))
		{
			LocationUtils.teleport(player, LocationUtils.str2Loc(spawns.getString("bedwarsspawn")));
		}
		else
		{
			player.sendMessage(Main.INSTANCE.getConfig().getString("Prefix") + "§6Es wurde noch kein spawn punkt gesetzt bitte nutze §c[/setbedwarsspawn] §6 um den spawn zu setzen");
		}

		return true;
	}
}
