/*
 * A YAML configuration tied to one file in the plugin's data folder. The constructor loads the
 * file when it exists; a read error is printed and sets a flag instead of failing. saveConfig
 * writes all values back, but throws while that flag is set. A missing file is not an error and is
 * written on the first save.
 */
package de.vellanix.lobby.utils;

import de.vellanix.Main;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;

import org.bukkit.configuration.InvalidConfigurationException;
import org.bukkit.configuration.file.YamlConfiguration;

public class FileConfig extends YamlConfiguration {

	private final File file;
	private boolean unreadable;

	public FileConfig(String name) 
	{
		file = new File(Main.INSTANCE.getDataFolder(), name);
		if (file.exists())
		{
			try
			{
				load(file);
			}
			catch (IOException | InvalidConfigurationException e)
			{
				e.printStackTrace();
				unreadable = true;
			}
		}
	}

	public void saveConfig() 
	{
		if (unreadable)
		{
			throw new IllegalStateException(file + " could not be read, so it is not overwritten");
		}
		try
		{
			save(file);
		}
		catch (IOException e)
		{
			throw new UncheckedIOException(e);
		}
	}
}
