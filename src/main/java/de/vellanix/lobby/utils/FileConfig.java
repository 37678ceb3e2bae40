package de.vellanix.lobby.utils;

import de.vellanix.Main;

import java.io.File;
import java.io.IOException;

import org.bukkit.configuration.InvalidConfigurationException;
import org.bukkit.configuration.file.YamlConfiguration;

public class FileConfig extends YamlConfiguration {

	private final File file;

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
			}
		}
	}

	public void saveConfig() 
	{
		try
		{
			save(file);
		}
		catch (IOException e)
		{
			e.printStackTrace();
		}
	}
}
