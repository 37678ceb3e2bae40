/*
 * Turns clicks in the two lobby menus into actions. On every click it builds a new Navigator
 * inventory of 9 slots and a Minigames inventory of 45. It fills them with items whose names and
 * slots come from config, and it checks locations.yml for which spawn keys are set. It then finds
 * the menu by its title and the clicked entry by comparing the item's display name with the config
 * names. It cancels the click, closes the menu, and then opens the other menu, runs a command as
 * the player, or sends a message. The titles must match those used in PlayerInteractListener, and
 * slot positions play no part in the matching.
 */
package de.vellanix.lobby.listener;

import de.vellanix.Main;
import de.vellanix.lobby.utils.FileConfig;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class InventoryClickListener  implements Listener {

	@EventHandler
	public void onClick(InventoryClickEvent e) {
        // Both menus are rebuilt on each click and never kept. Only their titles link them to the
        // menus players already have open, and those titles are compared below.
        Inventory navigatorInv = Bukkit.createInventory(null, 9, "§6Navigator");
        Inventory minigamesInv = Bukkit.createInventory(null, 45, "§3Minigames");
        
        
		// A new FileConfig for locations.yml is made on every click. Its key checks decide which
		// games appear and which navigator entries work.
		FileConfig spawns = new FileConfig("locations.yml");
		
        // Each item gets its display name from config, and the click branches compare against
        // these same config strings, so an item's name is its identity. The Minigames entry and
        // the BedWars entry are both beds and differ only by name.
        ItemStack items = new ItemStack(Material.ARROW);
        ItemMeta itemsmeta = items.getItemMeta();
        itemsmeta.setDisplayName(Main.INSTANCE.getConfig().getString("Zurückname")); 
        items.setItemMeta(itemsmeta);
        
        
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
        
        ItemStack items4 = new ItemStack(Material.BED);
        ItemMeta itemsmeta4 = items4.getItemMeta();
        itemsmeta4.setDisplayName(Main.INSTANCE.getConfig().getString("BedWarsname")); 
        items4.setItemMeta(itemsmeta4);
        
        ItemStack items5 = new ItemStack(Material.DIAMOND_SWORD);
        ItemMeta itemsmeta5 = items5.getItemMeta();
        itemsmeta5.setDisplayName(Main.INSTANCE.getConfig().getString("SkyWarsname")); 
        items5.setItemMeta(itemsmeta5);
        
        ItemStack items6 = new ItemStack(Material.SAPLING);
        ItemMeta itemsmeta6 = items6.getItemMeta();
        itemsmeta6.setDisplayName(Main.INSTANCE.getConfig().getString("SkyBlockname")); 
        items6.setItemMeta(itemsmeta6);
        
        ItemStack items7 = new ItemStack(Material.WOOD_AXE);
        ItemMeta itemsmeta7 = items7.getItemMeta();
        itemsmeta7.setDisplayName(Main.INSTANCE.getConfig().getString("GunGamename")); 
        items7.setItemMeta(itemsmeta7);
        
        
		// A game appears in the Minigames menu only if its spawn key exists. Its slot comes from
		// config, and Bukkit's getInt gives 0 for a missing slot key.
		if(spawns.contains("bedwarsspawn")) {
		minigamesInv.setItem(Main.INSTANCE.getConfig().getInt("BedWarsslot"), items4);
		}
		
		if(spawns.contains("skywarsspawn")) {
		minigamesInv.setItem(Main.INSTANCE.getConfig().getInt("SkyWarsslot"), items5);
		}
		
		if(spawns.contains("skyblockspawn")) {
		minigamesInv.setItem(Main.INSTANCE.getConfig().getInt("SkyBlockslot"), items6);
		}
		
		if(spawns.contains("gungamespawn")) {
		minigamesInv.setItem(Main.INSTANCE.getConfig().getInt("GunGameslot"), items7);
		}
		
		
        
        // Navigator entries are placed unconditionally, and whether they work is decided when they
        // are clicked.
        navigatorInv.setItem(Main.INSTANCE.getConfig().getInt("Minigamesslot"), items1);
        navigatorInv.setItem(Main.INSTANCE.getConfig().getInt("Spawnslot"), items2);
        navigatorInv.setItem(Main.INSTANCE.getConfig().getInt("Citybuildslot"), items3);
        
        // The back arrow is set after the game items, so if Zurückslot equals a game's slot, the
        // arrow replaces that game.
        minigamesInv.setItem(Main.INSTANCE.getConfig().getInt("Zurückslot"), items);
 
        
        // Clicks by entities that are not players are ignored.
        if (e.getWhoClicked() instanceof Player) {
            Player player = (Player)e.getWhoClicked();
            // Only a non-empty slot in the inventory titled Navigator is handled. The checks are
            // separate ifs, not else-ifs, so if two config names were equal, every matching branch
            // would run. A click on an item with no matching name is left uncancelled.
            if (e.getClickedInventory() != null && e.getClickedInventory().getName().equals("§6Navigator") && e.getCurrentItem() != null && e.getCurrentItem().getType() != Material.AIR) {
                if (e.getCurrentItem().getItemMeta().getDisplayName().equals(Main.INSTANCE.getConfig().getString("Minigamesname"))) {
                	// Minigames opens if at least one of the four game spawn keys exists. For
                	// example, with only gungamespawn set, the menu holds just the GunGame item
                	// and the back arrow. With none set, the player gets an unavailability message
                	// instead.
                	if(spawns.contains("bedwarsspawn") || spawns.contains("skywarsspawn") || spawns.contains("skyblockspawn") || spawns.contains("gungamespawn")) {
                	e.setCancelled(true);
                    player.closeInventory();
                    player.openInventory(minigamesInv);
                	} else {
                		e.setCancelled(true);
                		player.closeInventory();
                        player.sendMessage(Main.INSTANCE.getConfig().getString("Prefix") + "§cMinigames ist leider nicht verfürbar!");
                	}
                }
                if (e.getCurrentItem().getItemMeta().getDisplayName().equals(Main.INSTANCE.getConfig().getString("Citybuildname"))) {
                	// Citybuild depends on CBspawn in locations.yml, and with it set the player
                	// runs the cb command.
                	if(spawns.contains("CBspawn")) {
                    e.setCancelled(true);
                    player.closeInventory();
                    player.performCommand("cb");
                	} else {
                		e.setCancelled(true);
                		player.closeInventory();
                        player.sendMessage(Main.INSTANCE.getConfig().getString("Prefix") + "§cCitybuild ist leider nicht verfürbar!");
                	}
                }
                // Spawn has no location check and always runs the spawn command as the player.
                if (e.getCurrentItem().getItemMeta().getDisplayName().equals(Main.INSTANCE.getConfig().getString("Spawnname"))) {
                	e.setCancelled(true);
                    player.closeInventory();
                    player.performCommand("spawn");
                }
            }

            // The same name matching applies in the Minigames menu. Each game entry runs its
            // command as the player, so that command's own permissions and checks apply.
            if (e.getClickedInventory() != null && e.getClickedInventory().getName().equals("§3Minigames") && e.getCurrentItem() != null && e.getCurrentItem().getType() != Material.AIR) {
            	// The back arrow opens the navigator built at the top of this call, laid out by
            	// the config slots.
            	if (e.getCurrentItem().getItemMeta().getDisplayName().equals(Main.INSTANCE.getConfig().getString("Zurückname"))) {
            		e.setCancelled(true);
                    player.closeInventory();
                    player.openInventory(navigatorInv);
                }
            	if (e.getCurrentItem().getItemMeta().getDisplayName().equals(Main.INSTANCE.getConfig().getString("BedWarsname"))) {
            		e.setCancelled(true);
                    player.closeInventory();
                    player.performCommand("bedwars");
                }
            	if (e.getCurrentItem().getItemMeta().getDisplayName().equals(Main.INSTANCE.getConfig().getString("SkyWarsname"))) {
            		e.setCancelled(true);
                    player.closeInventory();
                    player.performCommand("skywars");
                }
            	if (e.getCurrentItem().getItemMeta().getDisplayName().equals(Main.INSTANCE.getConfig().getString("SkyBlockname"))) {
            		e.setCancelled(true);
                    player.closeInventory();
                    player.performCommand("skyblock");
                }
            	if (e.getCurrentItem().getItemMeta().getDisplayName().equals(Main.INSTANCE.getConfig().getString("GunGamename"))) {
            		e.setCancelled(true);
                    player.closeInventory();
                    player.performCommand("gungame");
                }
            }
        
            
        }
        
	}
        
}
