/*
 * Restores health and hunger for a player holding GB2.Lobby.heal, with a chat message and a quiet
 * note sound as feedback.
 */
package de.vellanix.lobby.commands;

import de.vellanix.Main;

import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class HealCommand implements CommandExecutor {

	public boolean onCommand(CommandSender sender, Command command, String commandLabel, String[] args) 
	{

		if (!(sender instanceof Player))
		{
		     // This message goes to the server console through log, not to the sender.
		     Main.INSTANCE.log("Du bist kein Spieler.");
			return true;
		}

		Player player = (Player)sender;

		if (player.hasPermission("GB2.Lobby.heal"))
		{

			player.setHealth(20.0F);
			player.setFoodLevel(20);
			player.sendMessage(Main.INSTANCE.getConfig().getString("Prefix") + "§b§lDu wurdes geheielt");
			// Volume 0.2 keeps the sound soft; pitch 1.2 plays it slightly higher than normal.
			player.playSound(player.getLocation(), Sound.BLOCK_NOTE_PLING, 0.2F, 1.2F);
		} else 
		{
			player.sendMessage(Main.INSTANCE.getConfig().getString("Prefix") + Main.INSTANCE.getConfig().getString("NoPerm"));
		}

		// Every path returns true, so Bukkit never adds its usage text.
		return true;
	}
	
}
