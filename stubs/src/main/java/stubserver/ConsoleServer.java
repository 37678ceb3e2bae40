// Stand-in for a Minecraft server, see README.md: loads plugin jars, reads console lines, prints what plugins do.
package stubserver;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.util.AbstractMap.SimpleEntry;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.inventory.ItemFactory;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class ConsoleServer implements Server, PluginManager
{
	private final File folder;
	private final PrintStream out;
	private final List<JavaPlugin> plugins = new ArrayList<>();
	private final Map<String, PluginCommand> commands = new HashMap<>();
	private final List<SimpleEntry<Listener, Method>> handlers = new ArrayList<>();
	private final Map<String, World> worlds = new HashMap<>();
	private final Map<String, StubPlayer> players = new HashMap<>();
	private final ConsoleCommandSender console = new ConsoleCommandSender()
	{
		public void sendMessage(String message)
		{
			print("console", message);
		}

		public String getName()
		{
			return "CONSOLE";
		}

		public boolean hasPermission(String name)
		{
			return true;
		}
	};

	public ConsoleServer(File folder, PrintStream out)
	{
		this.folder = folder;
		this.out = out;
		Bukkit.setServer(this);
	}

	public static void main(String[] args) throws Exception
	{
		ConsoleServer server = new ConsoleServer(new File("."), new PrintStream(new FileOutputStream(FileDescriptor.out), true, "UTF-8"));
		File[] jars = new File("plugins").listFiles((dir, name) -> name.endsWith(".jar"));
		for (File jar : jars == null ? new File[0] : jars)
		{
			server.load(jar);
		}
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		String line;
		while ((line = in.readLine()) != null && server.handle(line))
		{
		}
		server.stop();
	}

	/** Loads a plugin jar, or a folder of classes, by its plugin.yml and enables it. */
	public void load(File source) throws Exception
	{
		URLClassLoader loader = new URLClassLoader(new URL[] { source.toURI().toURL() }, getClass().getClassLoader());
		Map<String, Object> description;
		try (InputStream in = loader.findResource("plugin.yml").openStream())
		{
			description = new Yaml().load(new InputStreamReader(in, StandardCharsets.UTF_8));
		}
		JavaPlugin plugin = (JavaPlugin) loader.loadClass((String) description.get("main")).getDeclaredConstructor().newInstance();
		Field dataFolder = JavaPlugin.class.getDeclaredField("dataFolder");
		dataFolder.setAccessible(true);
		dataFolder.set(plugin, new File(folder, "plugins/" + description.get("name")));
		Constructor<PluginCommand> newCommand = PluginCommand.class.getDeclaredConstructor(String.class);
		newCommand.setAccessible(true);
		Map<String, Map<String, Object>> declared = (Map<String, Map<String, Object>>) description.get("commands");
		for (Map.Entry<String, Map<String, Object>> entry : declared.entrySet())
		{
			PluginCommand command = newCommand.newInstance(entry.getKey());
			commands.put(entry.getKey().toLowerCase(), command);
			for (Object alias : entry.getValue() == null ? Arrays.asList() : (List<?>) entry.getValue().getOrDefault("aliases", Arrays.asList()))
			{
				commands.put(alias.toString().toLowerCase(), command);
			}
		}
		plugins.add(plugin);
		plugin.onEnable();
	}

	public void stop()
	{
		for (JavaPlugin plugin : plugins)
		{
			plugin.onDisable();
		}
	}

	/** Runs one console line (see README.md); false for stop. */
	public boolean handle(String line)
	{
		String[] word = line.trim().split(" +");
		try
		{
			StubPlayer player = word.length > 1 ? players.get(word[1]) : null;
			switch (word[0])
			{
				case "":
					break;
				case "stop":
					return false;
				case "join":
					player = new StubPlayer(this, word[1], new HashSet<>(Arrays.asList(word).subList(2, word.length)), new Location(world("world"), 0, 64, 0, 0, 0));
					players.put(word[1], player);
					PlayerJoinEvent join = new PlayerJoinEvent(player, "§e" + word[1] + " joined the game");
					call(join);
					broadcast(join.getJoinMessage());
					break;
				case "quit":
					PlayerQuitEvent quit = new PlayerQuitEvent(player, "§e" + word[1] + " left the game");
					call(quit);
					broadcast(quit.getQuitMessage());
					players.remove(word[1]);
					break;
				case "cmd":
					player.performCommand(rest(word, 2));
					break;
				case "chat":
					AsyncPlayerChatEvent chat = new AsyncPlayerChatEvent(player, rest(word, 2));
					call(chat);
					broadcast(String.format(chat.getFormat(), player.getDisplayName(), chat.getMessage()));
					break;
				case "move":
					float yaw = word.length > 6 ? Float.parseFloat(word[6]) : 0, pitch = word.length > 7 ? Float.parseFloat(word[7]) : 0;
					player.location = new Location(world(word[2]), Double.parseDouble(word[3]), Double.parseDouble(word[4]), Double.parseDouble(word[5]), yaw, pitch);
					break;
				case "hurt":
					double amount = Double.parseDouble(word[2]);
					player.setHealth(player.getHealth() - amount);
					player.setFoodLevel(player.getFoodLevel() - (int) amount);
					break;
				case "use":
					player.held = Integer.parseInt(word[2]);
					call(new PlayerInteractEvent(player, Action.RIGHT_CLICK_AIR));
					break;
				case "click":
					Inventory clicked = player.menu != null ? player.menu : player.getInventory();
					InventoryClickEvent click = new InventoryClickEvent(player, clicked, clicked.getItem(Integer.parseInt(word[2])));
					call(click);
					print(word[1], click.isCancelled() ? "click cancelled" : "click not cancelled");
					break;
				case "drop":
					PlayerDropItemEvent drop = new PlayerDropItemEvent(player);
					call(drop);
					print(word[1], drop.isCancelled() ? "drop cancelled" : "drop not cancelled");
					if (!drop.isCancelled())
					{
						player.getInventory().setItem(player.held, null);
					}
					break;
				default:
					dispatch(console, line.trim());
			}
		}
		catch (RuntimeException e)
		{
			print("server", "error: " + e);
		}
		return true;
	}

	private static String rest(String[] word, int from)
	{
		return String.join(" ", Arrays.copyOfRange(word, from, word.length));
	}

	boolean dispatch(CommandSender sender, String line)
	{
		String[] word = line.split(" +");
		PluginCommand command = commands.get(word[0].toLowerCase());
		if (command == null)
		{
			sender.sendMessage("Unknown command: /" + word[0]);
			return false;
		}
		// Neither the permission nor the permission-message entries of plugin.yml are checked, and
		// an unset executor fails here. Bukkit tests the permission first and falls back to the
		// owning plugin as executor.
		return command.getExecutor().onCommand(sender, command, word[0], Arrays.copyOfRange(word, 1, word.length));
	}

	/**
	 * Runs every matching handler in registration order and prints its errors. Bukkit sorts
	 * handlers by priority and skips cancelled events for handlers marked ignoreCancelled.
	 */
	private void call(Event event)
	{
		for (SimpleEntry<Listener, Method> handler : handlers)
		{
			if (handler.getValue().getParameterTypes()[0].isInstance(event))
			{
				try
				{
					handler.getValue().invoke(handler.getKey(), event);
				}
				catch (InvocationTargetException | IllegalAccessException e)
				{
					print("server", "error in " + handler.getValue().getName() + ": " + (e.getCause() == null ? e : e.getCause()));
				}
			}
		}
	}

	void print(String who, String what)
	{
		out.println("[" + who + "] " + what);
	}

	private void broadcast(String line)
	{
		if (line != null)
		{
			print("broadcast", line);
		}
	}

	private World world(String name)
	{
		return worlds.computeIfAbsent(name, n -> () -> n);
	}

	public void registerEvents(Listener listener, Plugin plugin)
	{
		// Only public methods are found, whereas Bukkit also registers non-public handler methods
		// declared in the listener class.
		for (Method method : listener.getClass().getMethods())
		{
			if (method.isAnnotationPresent(EventHandler.class) && method.getParameterCount() == 1)
			{
				handlers.add(new SimpleEntry<>(listener, method));
			}
		}
	}

	public PluginManager getPluginManager()
	{
		return this;
	}

	public PluginCommand getPluginCommand(String name)
	{
		return commands.get(name.toLowerCase());
	}

	public ConsoleCommandSender getConsoleSender()
	{
		return console;
	}

	public Inventory createInventory(InventoryHolder owner, int size, String title)
	{
		// The owner is dropped, whereas Bukkit's inventory keeps it as its holder.
		return new StubInventory(title, size);
	}

	public World getWorld(String name)
	{
		return worlds.get(name);
	}

	public ItemFactory getItemFactory()
	{
		return material -> new ItemMeta()
		{
			private String displayName;

			public String getDisplayName()
			{
				return displayName;
			}

			public void setDisplayName(String name)
			{
				displayName = name;
			}
		};
	}
}
