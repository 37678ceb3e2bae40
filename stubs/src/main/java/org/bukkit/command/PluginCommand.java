// Stand-in for the Bukkit 1.12.2 API, see README.md.
package org.bukkit.command;

public final class PluginCommand extends Command
{
	private CommandExecutor executor;

	protected PluginCommand(String name)
	{
		super(name);
	}

	public void setExecutor(CommandExecutor executor)
	{
		this.executor = executor;
	}

	public CommandExecutor getExecutor()
	{
		return executor;
	}
}
