// Stand-in for the Bukkit 1.12.2 API, see README.md.
package org.bukkit.configuration.file;

public class FileConfigurationOptions
{
	/** Loaded values and defaults are kept in one map, so the defaults are always copied. */
	public FileConfigurationOptions copyDefaults(boolean value)
	{
		return this;
	}
}
