// Stand-in for the Bukkit 1.12.2 API, see README.md.
package org.bukkit.plugin;

import java.io.File;

import org.bukkit.configuration.file.FileConfiguration;

public interface Plugin
{
	File getDataFolder();

	FileConfiguration getConfig();

	void onEnable();

	void onDisable();
}
