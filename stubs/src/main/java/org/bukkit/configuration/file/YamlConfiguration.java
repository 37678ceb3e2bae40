// Stand-in for the Bukkit 1.12.2 API, see README.md.
package org.bukkit.configuration.file;

public class YamlConfiguration extends FileConfiguration
{
}
