package ru.soldaro.zerorules;

import java.io.File;
import java.io.IOException;

import org.bukkit.plugin.java.JavaPlugin;

import ru.soldaro.zerorules.Commands.LeaveBan;
import ru.soldaro.zerorules.Commands.Prefix;
import ru.soldaro.zerorules.Commands.ZR;
import ru.soldaro.zerorules.Events.Handler;

/**
 * Plugin entry point; the data folder paths built here must match the ones the command classes and
 * the join handler read.
 */
public class Main extends JavaPlugin {

	@Override
    public void onEnable() {
		// Creating the plugin banner
	    String wordMark = "§c\n" + " ____            ___      _        \n" + "|_  /___ _ _ ___| _ \\_  _| |___ ___\n"
         	   	    + " / // -_) '_/ _ \\   / || | / -_|_-<\n"
	    	    	+ "§6/___\\___|_| \\___/_|_\\\\_,_|_\\___/__/\n" + "§cZero§6Rules "
         	   	    + "§8by " + "SampleAuthor (DEVTEAM)" + " | Version " + getDescription().getVersion()
	    	    	+ " | "+ "Spigot/Bukkit: " + getServer().getBukkitVersion() + "\n";
	    // Sending the prepared banner to the console.
	    getServer().getConsoleSender().sendMessage(wordMark);
	    getServer().getConsoleSender().sendMessage("§L§8[§c§LZero§6§LRules§8] " + "§aPlugin enabled");
	    getServer().getConsoleSender().sendMessage("§L§8[§c§LZero§6§LRules§8] " +
	    										   "§aVisit www.spigotmc.org/resources/zerorules.85671/" +
	    										   " to more information");
	    // Registration of events
	    getServer().getPluginManager().registerEvents(new Handler(this), this);
	    // Get the config file and create new if not found
	    File config = new File(this.getDataFolder() + File.separator + "config.yml");
	    if (!config.exists()) {
	    	// create a new config
	    	getServer().getConsoleSender().sendMessage("§L§8[§c§LZero§6§LRules§8] " + "§aCreating new config file...");
	    	// Copies the packaged defaults so getConfig keeps every key the commands read, such as
	    	// settings.permissionError.
	    	getConfig().options().copyDefaults(true);
	    	// Writes the bundled config.yml only when it is absent, so an edited config is never
	    	// overwritten.
	    	this.saveDefaultConfig();
	    }
	    // Get the ban list file and create new if not found
	    File bans = new File(this.getDataFolder() + File.separator + "banned_players.yml");
	    if (!bans.exists()) {
	    	// create an empty ban list file
	    	try {
				// An empty file loads as an empty configuration, so the ban list then reads as
				// empty rather than failing.
				bans.createNewFile();
			} catch (IOException e) {
				e.printStackTrace();
			}
	    }
	    // Runs after the config is prepared, because each executor reads settings from it when a
	    // command is used.
	    register_commands();
    }

	@Override
    public void onDisable() {
		getServer().getConsoleSender().sendMessage("§L§8[§c§LZero§6§LRules§8] " + "§cPlugin disabled");
    }
	// Function for registering commands
	public void register_commands() {
		// getCommand returns null for a name not declared in the plugin description, so each name
		// must be declared there.
		getCommand("leaveban").setExecutor(new LeaveBan(this));
		getCommand("zr").setExecutor(new ZR(this));
		getCommand("prefix").setExecutor(new Prefix(this));
	}
}
