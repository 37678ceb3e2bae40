// Stand-in for a Minecraft server, see README.md: a player joined from the console, printing each change made to it.
package stubserver;

import java.util.Set;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

class StubPlayer implements Player
{
	private final ConsoleServer server;
	private final String name;
	private final Set<String> permissions;
	private final StubInventory inventory = new StubInventory("inventory", 36);
	Location location;
	int held;
	StubInventory menu;
	private double health = 20;
	private int foodLevel = 20;
	private GameMode gameMode = GameMode.SURVIVAL;
	private String displayName, playerListName;

	StubPlayer(ConsoleServer server, String name, Set<String> permissions, Location location)
	{
		this.server = server;
		this.name = displayName = playerListName = name;
		this.permissions = permissions;
		this.location = location;
		inventory.viewers.add(this);
	}

	void print(String what)
	{
		server.print(name, what);
	}

	public void sendMessage(String message)
	{
		print("message " + message);
	}

	public String getName()
	{
		return name;
	}

	/**
	 * Only this set counts, unlike Bukkit, where operator status and a permission's registered
	 * default also grant it.
	 */
	public boolean hasPermission(String permission)
	{
		return permissions.contains(permission);
	}

	public PlayerInventory getInventory()
	{
		return inventory;
	}

	public ItemStack getItemInHand()
	{
		ItemStack item = inventory.getItem(held);
		return item == null ? new ItemStack(Material.AIR) : item;
	}

	public InventoryView openInventory(Inventory opened)
	{
		closeInventory();
		menu = (StubInventory) opened;
		menu.viewers.add(this);
		print("menu opened " + menu.getName());
		for (int slot = 0; slot < menu.getSize(); slot++)
		{
			if (menu.getItem(slot) != null)
			{
				print(menu.describe(slot));
			}
		}
		return new InventoryView()
		{
		};
	}

	public void closeInventory()
	{
		if (menu != null)
		{
			menu.viewers.remove(this);
			print("menu closed " + menu.getName());
			menu = null;
		}
	}

	public GameMode getGameMode()
	{
		return gameMode;
	}

	public void setGameMode(GameMode mode)
	{
		gameMode = mode;
		print("game mode " + mode);
	}

	public Location getLocation()
	{
		return location;
	}

	public boolean teleport(Location to)
	{
		// Always moves and returns true, unlike Bukkit, where a cancelled teleport event gives
		// false.
		location = to;
		print("teleport " + (to.getWorld() == null ? null : to.getWorld().getName()) + " " + to.getX() + " " + to.getY() + " " + to.getZ() + " " + to.getYaw() + " " + to.getPitch());
		return true;
	}

	public double getHealth()
	{
		return health;
	}

	public void setHealth(double health)
	{
		// Any value is kept, unlike Bukkit, which throws for health below zero or above the
		// maximum.
		this.health = health;
		print("health " + health);
	}

	public int getFoodLevel()
	{
		return foodLevel;
	}

	public void setFoodLevel(int value)
	{
		foodLevel = value;
		print("food level " + value);
	}

	public void playSound(Location at, Sound sound, float volume, float pitch)
	{
		print("sound " + sound + " " + volume + " " + pitch);
	}

	public String getDisplayName()
	{
		return displayName;
	}

	public void setDisplayName(String name)
	{
		displayName = name;
		print("display name " + name);
	}

	public String getPlayerListName()
	{
		return playerListName;
	}

	public void setPlayerListName(String name)
	{
		playerListName = name;
		print("tab-list name " + name);
	}

	public boolean performCommand(String command)
	{
		return server.dispatch(this, command);
	}
}
