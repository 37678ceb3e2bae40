/*
 * Sets up each player for the lobby and styles the chat, join and quit lines. On join the player
 * runs the spawn command and is put in adventure mode with an empty inventory holding only the
 * navigator compass. The player then gets a rank prefix chosen from permission nodes. That
 * prefixed display name is used by the chat format, the join line and the quit line. Item drops
 * are blocked for everyone.
 */
package de.vellanix.lobby.listener;

import de.vellanix.Main;

import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class JoinQuitListener implements Listener {

	@EventHandler
	public void onChat(AsyncPlayerChatEvent e) {
		Player p = e.getPlayer();
		// Each chat line shows the display name, an arrow, and the message (%2$s, so a % in it is
		// not read as a format). The display name carries the rank prefix assigned on join.
		e.setFormat(p.getDisplayName() + " §6§l--> §7%2$s");
	}

	@EventHandler
	public void onPlayerJoin(PlayerJoinEvent e) {
		Player p = e.getPlayer();

		// Runs as a command issued by the player, so it goes through the normal command handling
		// and the player's permissions.
		p.performCommand("spawn");
		p.setGameMode(GameMode.ADVENTURE);
		// Clearing before the compass is added leaves the compass as the only item, whatever the
		// player carried before.
		p.getInventory().clear();

		ItemStack items = new ItemStack(Material.COMPASS);
		ItemMeta itemsmeta = items.getItemMeta();
		itemsmeta.setDisplayName(Main.INSTANCE.getConfig().getString("Navigatorname"));
		items.setItemMeta(itemsmeta);

		// Slot 4 is the middle of the nine hotbar slots. The compass name must match
		// Navigatorname, because PlayerInteractListener opens the menu only for that name.
		p.getInventory().setItem(4, items);

		// HIER KOMMT DIE RANG-VERTEILUNG
		if (p.hasPermission("GB2.Prefix.Admin")) {
			p.setDisplayName("§c§lAdmin | §c" + p.getName());
			// The tab list name is copied from the display name so both show the same prefix.
			p.setPlayerListName(p.getDisplayName());
		} else if (p.hasPermission("GB2.Prefix.Owner")) {
			p.setDisplayName("§4§lOwner | §4" + p.getName());
			p.setPlayerListName(p.getDisplayName());
		} else if (p.hasPermission("GB2.Prefix.SrDev")) {
			p.setDisplayName("§9§lSrDeveloper | §9" + p.getName());
			p.setPlayerListName(p.getDisplayName());
		} else if (p.hasPermission("GB2.Prefix.SrMod")) {
			p.setDisplayName("§2§lSrModerator | §2" + p.getName());
			p.setPlayerListName(p.getDisplayName());
		} else if (p.hasPermission("GB2.Prefix.SrContent")) {
			p.setDisplayName("§b§lSrContent | §b" + p.getName());
			p.setPlayerListName(p.getDisplayName());
		} else if (p.hasPermission("GB2.Prefix.SrSup")) {
			p.setDisplayName("§e§lSrSupporter | §e" + p.getName());
			p.setPlayerListName(p.getDisplayName());
		} else if (p.hasPermission("GB2.Prefix.SrBuilder")) {
			p.setDisplayName("§1§lSrBuilder | §1" + p.getName());
			p.setPlayerListName(p.getDisplayName());
		} else if (p.hasPermission("GB2.Prefix.Mod")) {
			p.setDisplayName("§2Moderator | §2" + p.getName());
			p.setPlayerListName(p.getDisplayName());
		} else if (p.hasPermission("GB2.Prefix.Dev")) {
			p.setDisplayName("§9Developer | §9" + p.getName());
			p.setPlayerListName(p.getDisplayName());
		} else if (p.hasPermission("GB2.Prefix.Sup")) {
			p.setDisplayName("§eSupporter | §e" + p.getName());
			p.setPlayerListName(p.getDisplayName());
		} else if (p.hasPermission("GB2.Prefix.Content")) {
			p.setDisplayName("§bContent | §b" + p.getName());
			p.setPlayerListName(p.getDisplayName());
		} else if (p.hasPermission("GB2.Prefix.Builder")) {
			p.setDisplayName("§1Builder | §1" + p.getName());
			p.setPlayerListName(p.getDisplayName());
		} else if (p.hasPermission("GB2.Prefix.JrMod")) {
			p.setDisplayName("§2JrModerator | §2" + p.getName());
			p.setPlayerListName(p.getDisplayName());
		} else if (p.hasPermission("GB2.Prefix.JrSup")) {
			p.setDisplayName("§eJrSupporter | §e" + p.getName());
			p.setPlayerListName(p.getDisplayName());
		} else if (p.hasPermission("GB2.Prefix.JrDev")) {
			p.setDisplayName("§9JrDeveloper | §9" + p.getName());
			p.setPlayerListName(p.getDisplayName());
		} else if (p.hasPermission("GB2.Prefix.JrContent")) {
			p.setDisplayName("§bJrContent | §b" + p.getName());
			p.setPlayerListName(p.getDisplayName());
		} else if (p.hasPermission("GB2.Prefix.JrBuilder")) {
			p.setDisplayName("§1JrBuilder | §1" + p.getName());
			p.setPlayerListName(p.getDisplayName());
		} else {
			p.setDisplayName("§7Spieler | " + p.getName());
			p.setPlayerListName(p.getDisplayName());
		}

		// The join line is built after the rank prefix above, so it shows the prefixed display name.
		e.setJoinMessage("§b§l+ §e§l " + p.getDisplayName());
	}

	@EventHandler
	public void onPlayerQuit(PlayerQuitEvent e) {
		Player p = e.getPlayer();

		// The quit line reuses the display name set at join, so it keeps the rank prefix.
		e.setQuitMessage("§4§l- §c§l " + p.getDisplayName());
	}
	
	@EventHandler
	public void Drop(PlayerDropItemEvent e) {
		// Every drop is cancelled, for all players and items, so the compass stays in the
		// inventory.
		e.setCancelled(true);
	}
}
