/*
 * Loads the built plugin into ConsoleServer and checks the lines it prints for enabling and
 * disabling, heal, the set and go spawn commands, what a join sets up, chat, quit, drop, and the
 * compass navigator with its Minigames menu. Each test gets its own temporary folder and a new
 * server from start(). run() feeds console lines and then drains the captured output, so an
 * assertion sees only what its own lines printed.
 */
package de.vellanix;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import stubserver.ConsoleServer;

/** Each test loads the plugin from the build's classes into the stand-in server and drives players by console lines. */
class LobbyTest
{
	/**
	 * Text the plugin is expected to print with its default config; many assertions are built from
	 * these.
	 */
	static final String PREFIX = "§8[§6Lobby§8] §7", NOPERM = PREFIX + "§cDazu hast du keine Rechte!";
	/**
	 * Paired by index: GO[i] teleports to the spot that SET[i] stores, and the hint for GO[i]
	 * names SET[i].
	 */
	static final String[] GO = { "spawn", "bedwars", "cb", "skywars", "gungame", "skyblock" };
	static final String[] SET = { "setspawn", "setbedwarsspawn", "setcbspawn", "setskywarsspawn", "setgungamespawn", "setskyblockspawn" };
	static final String[] GAMES = { "bedwars 10", "skywars 12", "skyblock 14", "gungame 16" };

	@TempDir
	File dir;
	final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
	ConsoleServer server;

	@BeforeEach
	void start() throws Exception
	{
		// Output is captured as UTF-8 so the § characters survive decoding in run().
		server = new ConsoleServer(dir, new PrintStream(bytes, true, "UTF-8"));
		// Needs the compiled classes and plugin.yml in this folder, so the build must have run
		// first.
		server.load(new File("target/classes"));
	}

	/** Runs the lines and returns all printed since the last call. */
	String run(String... lines)
	{
		for (String line : lines)
		{
			server.handle(line);
		}
		String out = new String(bytes.toByteArray(), StandardCharsets.UTF_8);
		bytes.reset();
		return out;
	}

	static void has(String out, String... parts)
	{
		for (String part : parts)
		{
			assertTrue(out.contains(part), "missing: " + part + "\nin:\n" + out);
		}
	}

	@Test
	void enableCopiesConfigAndDisableLogs()
	{
		has(run(), "[console] " + PREFIX + "Plugin erfolgreich geladen");
		assertTrue(new File(dir, "plugins/Lobby/config.yml").isFile());
		server.stop();
		has(run(), "[console] " + PREFIX + "Plugin erfolgreich entladen");
	}

	@Test
	void healNeedsPermissionAndAPlayer()
	{
		// A joins with GB2.Lobby.heal and B without it; both lose 5 health and 5 food so that a
		// heal would show.
		run("join A GB2.Lobby.heal", "join B", "hurt A 5", "hurt B 5");
		// The bare heal line comes from the console, which must be refused as not a player.
		String out = run("cmd A heal", "cmd B heal", "heal");
		has(out, "[A] health 20.0", "[A] food level 20", "[A] message " + PREFIX + "§b§lDu wurdes geheielt", "[A] sound BLOCK_NOTE_PLING 0.2 1.2");
		has(out, "[B] message " + NOPERM, "[console] " + PREFIX + "Du bist kein Spieler.");
		assertFalse(out.contains("[B] health"), out);
	}

	@Test
	void setLabelsStoreTheLocationWithPermissionOnly() throws Exception
	{
		// Puts A in world lobby at 1.5 70 -2 with yaw 90 and pitch 45, the values checked in the
		// file below.
		run("join A GB2.Lobby.setspawn", "join B", "move A lobby 1.5 70 -2 90 45");
		for (String set : SET)
		{
			has(run("cmd B " + set), "[B] message " + NOPERM);
		}
		File locations = new File(dir, "plugins/Lobby/locations.yml");
		assertFalse(locations.exists());
		for (String set : SET)
		{
			run("cmd A " + set);
		}
		String yml = new String(Files.readAllBytes(locations.toPath()), StandardCharsets.UTF_8);
		// Doubles are written as 70.0 and -2.0, and the key for setcbspawn is CBspawn.
		has(yml, "spawn: lobby;1.5;70.0;-2.0;90.0;45.0", "bedwarsspawn: lobby;", "CBspawn: lobby;", "skywarsspawn: lobby;", "gungamespawn: lobby;", "skyblockspawn: lobby;");
	}

	@Test
	void spawnCommandsTeleportToTheirOwnSpawnOrHint()
	{
		run("join A GB2.Lobby.setspawn");
		for (int i = 0; i < GO.length; i++)
		{
			has(run("cmd A " + GO[i]).toLowerCase(), "es wurde noch kein spawn punkt gesetzt bitte nutze §c[/" + SET[i] + "]");
			// Each spawn gets its own world and numbers, e.g. i = 2 gives w2 at 2 64 -2 with yaw
			// 20 and pitch 5. A go command that used another game's spawn would then fail the
			// check below.
			run("move A w" + i + " " + i + " 64 -" + i + " " + i * 10 + " 5", "cmd A " + SET[i]);
		}
		for (int i = 0; i < GO.length; i++)
		{
			has(run("cmd A " + GO[i]), "[A] teleport w" + i + " " + i + ".0 64.0 -" + i + ".0 " + i * 10 + ".0 5.0");
		}
	}

	@Test
	void joinSendsToSpawnAndGivesCompassAndRank()
	{
		run("join S GB2.Lobby.setspawn", "move S w 3 65 4 10 20", "cmd S setspawn");
		// The lines must come in this exact order, and the rank shown is Moderator although A also
		// holds GB2.Prefix.JrBuilder.
		has(run("join A GB2.Prefix.JrBuilder GB2.Prefix.Mod"), "[A] teleport w 3.0 65.0 4.0 10.0 20.0\n[A] game mode ADVENTURE\n[A] inventory cleared\n"
				+ "[A] inventory slot 4 COMPASS §6§lNavigator\n[A] display name §2Moderator | §2A\n[A] tab-list name §2Moderator | §2A\n[broadcast] §b§l+ §e§l §2Moderator | §2A\n");
		has(run("join B"), "[B] tab-list name §7Spieler | B\n[broadcast] §b§l+ §e§l §7Spieler | B\n");
	}

	@Test
	void chatShowsDisplayNameArrowAndMessage()
	{
		run("join A GB2.Prefix.Admin");
		// Percent signs in the message must come out unchanged.
		has(run("chat A 100% %s"), "[broadcast] §c§lAdmin | §cA §6§l--> §7100% %s\n");
	}

	@Test
	void quitLineShowsDisplayName()
	{
		run("join A GB2.Prefix.Owner");
		has(run("quit A"), "[broadcast] §4§l- §c§l §4§lOwner | §4A\n");
	}

	@Test
	void dropIsCancelled()
	{
		run("join A");
		has(run("drop A"), "[A] drop cancelled");
	}

	@Test
	void compassOpensNavigatorOnlyWhenHeld() throws Exception
	{
		run("join A");
		assertFalse(run("use A 0").contains("menu opened"));
		has(run("use A 4"), "[A] menu opened §6Navigator", "[A] §6Navigator slot 2 BED §3§lMinigames", "[A] §6Navigator slot 4 FIREBALL §a§lSpawn", "[A] §6Navigator slot 6 GRASS §2§lCitybuild");
		// A different navigator name in config.yml plus a restart still gives the title
		// §6Navigator.
		Files.write(new File(dir, "plugins/Lobby/config.yml").toPath(), "Navigatorname: '§6Kompass'".getBytes(StandardCharsets.UTF_8));
		start();
		run("join B");
		has(run("use B 4"), "[B] menu opened §6Navigator");
	}

	@Test
	void navigatorOffersWhatIsSet()
	{
		run("join A GB2.Lobby.setspawn", "cmd A setspawn");
		// With only the main spawn set, Minigames and Citybuild refuse, and the click stays
		// cancelled.
		has(run("use A 4", "click A 2"), "[A] message " + PREFIX + "§cMinigames ist leider nicht verfürbar!", "[A] click cancelled");
		has(run("use A 4", "click A 6"), "[A] message " + PREFIX + "§cCitybuild ist leider nicht verfürbar!", "[A] click cancelled");
		has(run("use A 4", "click A 4"), "[A] teleport world 0.0 64.0 0.0");
		// Setting the bedwars, skyblock and cb spawns makes Minigames list just those two games
		// and makes Citybuild teleport to the cb spawn.
		run("move A w 1 2 3", "cmd A setbedwarsspawn", "cmd A setskyblockspawn", "cmd A setcbspawn");
		has(run("use A 4", "click A 2"), "[A] menu opened §3Minigames\n[A] §3Minigames slot 10 BED §c§lBedWars\n"
				+ "[A] §3Minigames slot 14 SAPLING §a§lSkyBlock\n[A] §3Minigames slot 40 ARROW §c§lZurück\n[A] click cancelled\n");
		has(run("use A 4", "click A 6"), "[A] teleport w 1.0 2.0 3.0");
	}

	@Test
	void minigamesMenuLeadsBackAndToEachGame()
	{
		run("join A GB2.Lobby.setspawn");
		for (String game : GAMES)
		{
			String[] name = game.split(" ");
			run("move A " + name[0] + " 0 64 0", "cmd A set" + name[0] + "spawn");
		}
		for (String game : GAMES)
		{
			String[] name = game.split(" ");
			has(run("use A 4", "click A 2", "click A " + name[1]), "[A] teleport " + name[0] + " 0.0 64.0 0.0");
		}
		run("use A 4", "click A 2");
		has(run("click A 40"), "[A] menu opened §6Navigator\n[A] §6Navigator slot 2 BED §3§lMinigames\n");
	}
}
