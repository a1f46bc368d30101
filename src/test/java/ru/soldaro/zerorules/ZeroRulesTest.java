/*
 * Exercises the plugin end to end through StandInServer: each test enables it in a fresh temporary
 * plugins folder, feeds console-style lines through type(), and checks the text the server
 * recorded in said. Joins take the form "join NAME permissions..." and commands take the form
 * "NAME /command args", so each player has exactly the permissions on its join line. Tests check
 * lasting state by reading banned_players.yml and config.yml in the data folder, and some write
 * those files first to change what the plugin reads.
 */
package ru.soldaro.zerorules;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.bukkit.configuration.file.YamlConfiguration;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import standin.StandInServer;

/** Drives the plugin as the stand-in server's start does: loaded from plugin.yml, players typing lines. */
public class ZeroRulesTest {
	/**
	 * Most plugin messages begin with this prefix, so chat() and the console assertions put it
	 * before each expected text.
	 */
	private static final String PREFIX = "§L§8[§c§LZero§6§LRules§8] ";
	@Rule
	public TemporaryFolder plugins = new TemporaryFolder();
	/**
	 * JUnit builds a new instance for each test method, so every test gets its own server and said
	 * starts empty.
	 */
	private final StandInServer server = new StandInServer();
	private File data;

	@Before
	public void enable() throws Exception {
		// The TemporaryFolder rule has already created its root when this runs, so the data folder
		// lands in a fresh directory.
		server.enable(plugins.getRoot());
		data = new File(plugins.getRoot(), "ZeroRules");
	}

	private void type(String... lines) throws Exception {
		for (String line : lines) {
			server.handle(line);
		}
	}

	/**
	 * Builds the line StandInPlayer.sendMessage records for a prefixed message, e.g. chat("Bob",
	 * "x") gives "[chat Bob] " + PREFIX + "x".
	 */
	private static String chat(String player, String message) {
		return "[chat " + player + "] " + PREFIX + message;
	}

	private void assertSaid(String... lines) {
		for (String line : lines) {
			// Checks only that each line appears somewhere in said, not its order; the failure
			// message dumps the whole log.
			assertTrue("not said: " + line + "\nin: " + server.said, server.said.contains(line));
		}
	}

	private List<String> lastSaid(int count) {
		// Gives the last count lines as a view of said and throws when count exceeds the log;
		// tests use it where order and exact output matter.
		return server.said.subList(server.said.size() - count, server.said.size());
	}

	private List<String> bannedPlayers() {
		// A missing file loads as an empty configuration, so this gives an empty list when the
		// file is absent and also when the key is absent.
		return YamlConfiguration.loadConfiguration(new File(data, "banned_players.yml")).getStringList("bannedplayers");
	}

	private void write(String file, String text) throws Exception {
		// Overwrites a file in the data folder and relies on enable() having created that folder.
		Files.write(new File(data, file).toPath(), text.getBytes("UTF-8"));
	}

	@Test
	public void enableWritesDataFilesAndDisableSaysSo() throws Exception {
		// Nothing is said before the plugin enables, so the first recorded line comes from its
		// start-up.
		assertTrue(server.said.get(0).contains("Version 0.1.12"));
		// This path resolves against the working directory, so the test must run from the project
		// root.
		assertEquals(Files.readAllLines(Paths.get("src/main/resources/config.yml")), Files.readAllLines(data.toPath().resolve("config.yml")));
		assertEquals(0, Files.readAllBytes(data.toPath().resolve("banned_players.yml")).length);
		server.plugin.onDisable();
		assertSaid("[console] " + PREFIX + "§cPlugin disabled");
	}

	@Test
	public void leavebanAddsThenRemovesAnOnlinePlayer() throws Exception {
		// Bob joins with no permissions, and Admin joins with only the leaveban one.
		type("join Admin zerorules.leaveban.use.leaveban", "join Bob", "Admin /leaveban Bob griefs a lot");
		assertEquals(Collections.singletonList("Bob"), bannedPlayers());
		assertSaid(chat("Admin", "§cLeaveBan: Bob added to leaveban list!"), chat("Bob", "§cAdmin, Enabled LeaveBan for you"),
				chat("Bob", "§c§eIf you leave the server now, you will not be able to join it again."),
				"[title Bob] §l§cLeave§l§6Ban §7 activated! | §cВнимание включен LeaveBan. Подробнее в чате чтобы узнать причину");
		// The same command on a listed player removes them, and a reason is not needed for that.
		type("Admin /leaveban Bob");
		assertEquals(Collections.emptyList(), bannedPlayers());
		assertSaid("[title Bob] §l§cLeave§l§6Ban §7 disabled! | §cВнимание LeaveBan выключен");
	}

	@Test
	public void leavebanNeedsAnOnlineTargetWithoutBypass() throws Exception {
		type("join Admin zerorules.leaveban.use.leaveban", "join Vip zerorules.leaveban.bypass",
				"Admin /leaveban Nobody", "Admin /leaveban Vip");
		// Nobody never joined, so the lookup fails; Vip is online but holds the bypass permission;
		// neither is added.
		assertEquals(Arrays.asList(chat("Admin", "§cPlayer not found!"), chat("Admin", "§cSorry but this player bypassed!")), lastSaid(2));
		assertEquals(Collections.emptyList(), bannedPlayers());
	}

	@Test
	public void everyCommandRefusesWithoutPermission() throws Exception {
		type("join Bob", "Bob /leaveban Bob", "Bob /zr version", "Bob /prefix x");
		assertEquals(Collections.nCopies(3, chat("Bob", "§cYou don't have permission to use this command!")), lastSaid(3));
		assertEquals(Collections.emptyList(), bannedPlayers());
	}

	@Test
	public void everyCommandShowsItsUsageWithoutArguments() throws Exception {
		type("join Admin zerorules.leaveban.use.leaveban zerorules.plugin zerorules.prefix.use",
				"Admin /leaveban", "Admin /zr", "Admin /prefix");
		// Usage lines carry no PREFIX, unlike the other messages.
		assertEquals(Arrays.asList("[chat Admin] §c§lMissing argument | Use: /leaveban <player> <reason>",
				"[chat Admin] §c§lMissing argument | Use: /zr <args>", "[chat Admin] §c§lMissing argument | Use: /prefix <prefix>"),
				lastSaid(3));
	}

	@Test
	public void joinKicksListedPlayersAndWelcomesOthers() throws Exception {
		// The file is written before anyone joins, so the join handler sees Bob as listed.
		write("banned_players.yml", "bannedplayers:\n- Bob\n");
		type("join Bob", "join Amy");
		assertTrue(server.said.stream().anyMatch(line -> line.startsWith("[kick Bob] ") && line.contains("banned on this server")));
		assertSaid("[console] " + PREFIX + "§cBob, tried to join server, but it banned!", chat("Amy", "§cThis server using ZeroRules plugin"));
		assertNull(server.getPlayer("Bob"));
		assertTrue(server.said.stream().anyMatch(line -> line.startsWith("[console] " + PREFIX + "§cPlayer joined! Name: Amy ")));
		// Bob is offline here, yet /leaveban still removes him because he is listed, whereas an
		// unlisted offline name gives Player not found.
		type("join Admin zerorules.leaveban.use.leaveban", "Admin /leaveban Bob");
		assertEquals(Collections.emptyList(), bannedPlayers());
		assertSaid(chat("Admin", "§cLeaveBan: Bob removed from leaveban list!"));
	}

	@Test
	public void zrShowsVersionAndReloadsAnEditedConfig() throws Exception {
		type("join Admin zerorules.plugin", "Admin /zr version");
		assertEquals(Arrays.asList(chat("Admin", "§cVersion 0.1.12 | For minecraft 1.15.2"),
				chat("Admin", "§cPlugin by DevTeam (SampleAuthor)"), chat("Admin", "§cDevelopment Version")), lastSaid(3));
		// This replaces the whole file with one key; any other key still resolves from the packed
		// config as a default, and &4 shows as §4.
		write("config.yml", "settings:\n  permissionError: '&4Edited'\n");
		// Admin lacks zerorules.prefix.use, so /prefix prints the edited permissionError, which
		// shows that the reload read the new file.
		type("Admin /zr reload", "Admin /prefix x");
		assertEquals(Arrays.asList(chat("Admin", "§c§6Reloading plugin..."), chat("Admin", "§c§aPlugin reloaded!"), chat("Admin", "§4Edited")),
				lastSaid(3));
		type("console /zr reload");
		assertSaid("[console] " + PREFIX + "§c§aPlugin reloaded!");
	}

	@Test
	public void prefixIsInDevelopment() throws Exception {
		type("join Admin zerorules.prefix.use", "Admin /prefix Boss");
		assertSaid(chat("Admin", "§cThis command in development"));
	}
}
