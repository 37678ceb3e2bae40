/*
 * Sets and uses the lobby spawn. Under the label setspawn, a player with GB2.Lobby.setspawn has
 * their location saved as a string under the key spawn in locations.yml. Any other label teleports
 * the player to that saved spot, or tells them how to set one when none is saved yet. Senders that
 * are not players get no reply.
 */
package de.vellanix.lobby.commands;

import de.vellanix.Main;
import de.vellanix.lobby.utils.FileConfig;
import de.vellanix.lobby.utils.LocationUtils;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class SpawnCommand implements CommandExecutor  {

	public boolean onCommand(CommandSender sender, Command cmd, String cmdLabel, String[] args) 
	{
		if (!(sender instanceof Player))
		{
			return true;
		}

		Player player = (Player)sender;

		// The file is read again on every call, so a spawn just saved by setspawn is found by the
		// next spawn command.
		FileConfig spawns = new FileConfig("locations.yml");
		if (cmdLabel.equalsIgnoreCase("setspawn"))
		{
			if (player.hasPermission("GB2.Lobby.setspawn"))
			{
				spawns.set("spawn", LocationUtils.loc2Str(player.getLocation()));
				spawns.saveConfig();
				player.sendMessage(Main.INSTANCE.getConfig().getString("Prefix") + "§a§lSpawn wurde Gesetzt");
			}
			else
			{
				player.sendMessage(Main.INSTANCE.getConfig().getString("Prefix") + Main.INSTANCE.getConfig().getString("NoPerm"));
			}
			return true;
		}

		if (spawns.contains("spawn"))
		{
			LocationUtils.teleport(player, LocationUtils.str2Loc(spawns.getString("spawn")));
		}
		else
		{
			player.sendMessage(Main.INSTANCE.getConfig().getString("Prefix") + "§6Es wurde noch kein spawn punkt gesetzt bitte nutze §c[/setspawn] §6 um den spawn zu setzen");
		}

		return true;
	}
}
