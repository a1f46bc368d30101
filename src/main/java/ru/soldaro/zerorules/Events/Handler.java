package ru.soldaro.zerorules.Events;

import java.io.File;
import java.util.List;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

import ru.soldaro.zerorules.Commands.SystemSend;
import ru.soldaro.zerorules.Main;

/**
 *
 *  Handler class for Plugin. At the current moment it just detect if player is banned with LeaveBan function or not.
 *  If player is banned he cannot join the server
 *
 */

public class Handler implements Listener {
    private final Main plugin;
    public Handler(Main plugin) {this.plugin = plugin; }
    // function for detect is player joins
	@EventHandler
    public void join(PlayerJoinEvent e) {
		// The ban list is reloaded from disk on every join, so changes take effect without a
		// reload.
		Player p = e.getPlayer();
		// load ban list from base
		File bans = new File(plugin.getDataFolder() + File.separator + "banned_players.yml");
	    FileConfiguration bannedplayers = YamlConfiguration.loadConfiguration(bans);
	    // create loadable list section from ban config file and place here names of players
	    List<String> list = bannedplayers.getStringList("bannedplayers");
	    // if player in ban list
	    if (list.contains(p.getName())){
	        // Kicking on join means a listed player can never stay on until removed by name with
	        // /leaveban.
	        p.kickPlayer("§8 ~ ~ ~ [§c§LZero§6§LRules§8] ~ ~ ~ \n" + "§9§LYou kicked on this server\n" + "§c§LReason: Sorry but you banned on this server.\n" + "§7§o0 Impostors remain");
	  	    // Logs the refused join so operators can see attempts by banned names.
	  	    plugin.getServer().getConsoleSender().sendMessage("§L§8[§c§LZero§6§LRules§8] " + "§c" + p.getName() + ", tried to join server, but it banned!");
	    }
	    // if not
	    else {
	    	// else report to server console
	    	plugin.getServer().getConsoleSender().sendMessage("§L§8[§c§LZero§6§LRules§8] " + "§cPlayer joined! Name: " + p.getName() + " Health: " + p.getHealth() + " Address: " + p.getAddress() + " Position: " + p.getLocation());
	    }
	    // report to player send welcome message
	    new SystemSend(p, "This server using ZeroRules plugin");
    }

}
