/*
 * Opens the navigator menu when a player right-clicks with the compass named by Navigatorname. The
 * menus are kept in fields, so one instance of each is shared by every player who opens it through
 * this listener. The entries are written into it each time it is opened.
 */
package de.vellanix.lobby.listener;

import de.vellanix.Main;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class PlayerInteractListener implements Listener {
	
	Inventory navigatorInv = Bukkit.createInventory(null, 9, "§6Navigator");
    Inventory minigamesInv = Bukkit.createInventory(null, 45, "§3Minigames");
    Inventory citybuildInv = Bukkit.createInventory(null, 27, "§3Citybuild");
	
	@EventHandler
	public void onInteract(PlayerInteractEvent e) {
		Player p = e.getPlayer();
		
		// The three navigator items are built again on every interaction. Their names come from
		// config, and InventoryClickListener matches on those names when they are clicked.
		ItemStack items1 = new ItemStack(Material.BED);
        ItemMeta itemsmeta1 = items1.getItemMeta();
        itemsmeta1.setDisplayName(Main.INSTANCE.getConfig().getString("Minigamesname")); 
        items1.setItemMeta(itemsmeta1);
        
        ItemStack items2 = new ItemStack(Material.FIREBALL);
        ItemMeta itemsmeta2 = items2.getItemMeta();
        itemsmeta2.setDisplayName(Main.INSTANCE.getConfig().getString("Spawnname")); 
        items2.setItemMeta(itemsmeta2);
        
        ItemStack items3 = new ItemStack(Material.GRASS);
        ItemMeta itemsmeta3 = items3.getItemMeta();
        itemsmeta3.setDisplayName(Main.INSTANCE.getConfig().getString("Citybuildname")); 
        items3.setItemMeta(itemsmeta3);
		
		
		// Only a right-click, in the air or on a block, opens the menu. The held item must have
		// meta and the display name Navigatorname from config, as the compass given on join.
		if((e.getAction().equals(Action.RIGHT_CLICK_AIR) || (e.getAction().equals(Action.RIGHT_CLICK_BLOCK))) && p.getItemInHand().hasItemMeta() && (Main.INSTANCE.getConfig().getString("Navigatorname").equals(p.getItemInHand().getItemMeta().getDisplayName()))) {
			p.closeInventory();
	        p.openInventory(navigatorInv);
	        
	        // The entries go to the fixed slots 2, 4 and 6 after the menu is opened. Clicks are
	        // matched by name, so these slots need not agree with the config slots used when the
	        // menu is rebuilt on a click.
	        navigatorInv.setItem(2, items1);
	        navigatorInv.setItem(4, items2);
	        navigatorInv.setItem(6, items3);
		}
		
	}
}
