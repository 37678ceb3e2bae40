// Stand-in for the Bukkit 1.12.2 API, see README.md.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.bukkit.configuration.InvalidConfigurationException;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.Plugin;

public abstract class JavaPlugin implements Plugin
{
	/** Set by the server that loads the plugin, as Bukkit's loader does. */
	private File dataFolder;
	private FileConfiguration config;

	public void onEnable()
	{
	}

	public void onDisable()
	{
	}

	public File getDataFolder()
	{
		return dataFolder;
	}

	/** The data folder's config.yml over the jar's config.yml as defaults. */
	public FileConfiguration getConfig()
	{
		if (config == null)
		{
			config = new YamlConfiguration();
			File file = new File(dataFolder, "config.yml");
			try (Reader defaults = new InputStreamReader(jarConfig(), StandardCharsets.UTF_8))
			{
				config.load(defaults);
				if (file.exists())
				{
					config.load(file);
				}
			}
			catch (IOException | InvalidConfigurationException e)
			{
				// Throws on a broken file, whereas Bukkit logs the error and goes on with the jar
				// defaults.
				throw new IllegalStateException("Cannot load " + file, e);
			}
		}
		return config;
	}

	public void saveDefaultConfig()
	{
		File file = new File(dataFolder, "config.yml");
		if (!file.exists())
		{
			try (InputStream in = jarConfig())
			{
				dataFolder.mkdirs();
				Files.copy(in, file.toPath());
			}
			catch (IOException e)
			{
				throw new IllegalStateException("Cannot save " + file, e);
			}
		}
	}

	private InputStream jarConfig()
	{
		return getClass().getClassLoader().getResourceAsStream("config.yml");
	}
}
