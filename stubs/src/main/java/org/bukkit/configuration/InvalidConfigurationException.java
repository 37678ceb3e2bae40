// Stand-in for the Bukkit 1.12.2 API, see README.md.
package org.bukkit.configuration;

public class InvalidConfigurationException extends Exception
{
	public InvalidConfigurationException(Throwable cause)
	{
		super(cause);
	}
}
