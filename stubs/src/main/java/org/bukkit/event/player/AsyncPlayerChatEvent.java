// Stand-in for the Bukkit 1.12.2 API, see README.md.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public class AsyncPlayerChatEvent extends PlayerEvent
{
	/**
	 * Has no setter, unlike Bukkit's setMessage.
	 */
	private final String message;
	private String format = "<%1$s> %2$s";

	public AsyncPlayerChatEvent(Player who, String message)
	{
		super(who);
		this.message = message;
	}

	public String getMessage()
	{
		return message;
	}

	public String getFormat()
	{
		return format;
	}

	public void setFormat(String format)
	{
		this.format = format;
	}
}
