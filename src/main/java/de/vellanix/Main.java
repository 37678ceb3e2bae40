/*
 * Bukkit plugin entry point that hooks up three event listeners and seven command executors, then
 * prepares config.yml. The command classes read the prefix and message texts through the static
 * INSTANCE, which the constructor sets before the server calls onEnable.
 */
package de.vellanix;

import de.vellanix.lobby.commands.BedwarspawnCommand;
import de.vellanix.lobby.commands.CitybuildSpawnCommand;
import de.vellanix.lobby.commands.GunGameSpawnCommand;
import de.vellanix.lobby.commands.HealCommand;
import de.vellanix.lobby.commands.Skywars;
import de.vellanix.lobby.commands.SpawnCommand;
import de.vellanix.lobby.commands.skyblock;
import de.vellanix.lobby.listener.InventoryClickListener;
import de.vellanix.lobby.listener.JoinQuitListener;
import de.vellanix.lobby.listener.PlayerInteractListener;

import org.bukkit.Bukkit;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin
{
    public static Main INSTANCE;

	public Main() 
	{
	    INSTANCE = this;
	}

	
	
	@Override
	public void onEnable() 
	{
		register();
		loadConfig();
		
		log("Plugin erfolgreich geladen");
	}
	
	@Override
	public void onDisable() 
	{
		log("Plugin erfolgreich entladen");
	}

	
	
	public void loadConfig() 
	{
		// copyDefaults makes keys from the bundled config.yml visible in getConfig() even when the
		// saved file lacks them, and saveDefaultConfig writes the bundled file only if none exists
		// yet.
		getConfig().options().copyDefaults(true);
		saveDefaultConfig();
	}

	public void log(String text) 
	{
		// Every console line starts with the configured Prefix, the same one the commands put
		// before their chat messages.
		Bukkit.getConsoleSender().sendMessage(INSTANCE.getConfig().getString("Prefix") + text);
	}
	  
	  private void register()
	  {
	    PluginManager pluginmanager = Bukkit.getPluginManager();
	    
	    pluginmanager.registerEvents(new JoinQuitListener(), this);
	    pluginmanager.registerEvents(new PlayerInteractListener(), this);
	    pluginmanager.registerEvents(new InventoryClickListener(), this);
	    

	    // getPluginCommand returns null for a name not declared in plugin.yml, so each of these
	    // seven names must be declared there or this call throws and enabling stops.
	    Bukkit.getPluginCommand("heal").setExecutor(new HealCommand());
	    Bukkit.getPluginCommand("spawn").setExecutor(new SpawnCommand());
	    Bukkit.getPluginCommand("bedwars").setExecutor(new BedwarspawnCommand());
	    Bukkit.getPluginCommand("cb").setExecutor(new CitybuildSpawnCommand());
	    Bukkit.getPluginCommand("skywars").setExecutor(new Skywars());
	    Bukkit.getPluginCommand("gungame").setExecutor(new GunGameSpawnCommand());
	    Bukkit.getPluginCommand("skyblock").setExecutor(new skyblock());
	  }

}
