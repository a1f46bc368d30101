package ru.soldaro.zerorules.Commands;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

import ru.soldaro.zerorules.Main;

/**
 * Leave Ban
 * Adds a player to the leaveban list or removes him from it.
 * Players in the list are kicked when they join the server.
 */

public class LeaveBan implements CommandExecutor {
	  public Main plugin;
	  public LeaveBan(Main plugin) { this.plugin = plugin; }
	    /**
	     * Players and the server console alike may run it.
	     */
	    public boolean onCommand(CommandSender p, Command cmd, String label, String[] args) {
	      if (!p.hasPermission("zerorules.leaveban.use.leaveban")){
	    	  String permissionErrorString = plugin.getConfig().getString("settings.permissionError");
	    	  // Converts "&" colour codes from the config into the section sign the chat client
	    	  // renders.
	    	  permissionErrorString = permissionErrorString.replace("&", "§");
	    	  p.sendMessage("§L§8[§c§LZero§6§LRules§8] " + permissionErrorString);
	    	  return true;
	      }
	      if (args.length == 0) {
	    	  new ArgumentError(p, "/leaveban <player> <reason>");
	    	  return true;
	      }
	      if (args.length > 0){
		
	    	  // Only an online player is found by this lookup, so offline names cannot be added.
	    	  Player target = plugin.getServer().getPlayer(args[0]);
	    	  // the target player must be online, but a listed one is kicked on join, so his name alone
	    	  // takes him off the list
	    	  if (target == null) {
	    		  File bans = new File(plugin.getDataFolder() + File.separator + "banned_players.yml");
	    		  FileConfiguration bannedplayers = YamlConfiguration.loadConfiguration(bans);
	    		  List<String> list = bannedplayers.getStringList("bannedplayers");
	    		  if (args.length == 1 && list.remove(args[0])) {
	    			  bannedplayers.set("bannedplayers", list);
	    			  try {
	    				  bannedplayers.save(bans);
	    			  } catch (IOException e) {
	    				  e.printStackTrace();
	    			  }
	    			  new SystemSend(p, "LeaveBan: " + args[0] + " removed from leaveban list!");
	    			  return true;
	    		  }
	    		  new SystemSend(p, "Player not found!");
	    		  return true;
	    	  }
	    	  // check if the player doesn't have bypass
	    	  if(target.hasPermission("zerorules.leaveban.bypass")) {
	    		  new SystemSend(p, "Sorry but this player bypassed!");
	    		  return true;
	    	  }
	    	  // load ban list
	    	  File bans = new File(plugin.getDataFolder() + File.separator + "banned_players.yml");
	    	  FileConfiguration bannedplayers = YamlConfiguration.loadConfiguration(bans);
	    	  // load sections
	    	  List<String> list = bannedplayers.getStringList("bannedplayers");
	    	  // getStringList gives an empty list for a missing key, so this branch only guards
	    	  // that case.
	    	  if (list == null){
	    		  list = new ArrayList<String>();
	    	  }
	    	  // if the targeted player is not in the list yet
	    	  if (!list.contains(target.getName())){
		    	  //code when player is not banned.
	    		  new SystemSend(p, "LeaveBan: " + target.getDisplayName() + " added to leaveban list!");
	    		  // Words after the name are joined with a trailing space, e.g. "a" "b" gives "a b
	    		  // "; the result is not stored or shown.
	    		  String reason = "";
	    		  // join the remaining arguments into the reason, separated by spaces
	    		  for (int i = 1; i < args.length; i++) {
	    			  reason = reason + args[i] + " ";
	    			  }
	    		  // Set player in list of leaveban players
	    		  list.add(target.getName());
	    		  // Entries are stored by name, not UUID, and the join handler matches on the same
	    		  // name.
	    		  bannedplayers.set("bannedplayers", list);  
	    		  // Save list to file
	    		  try {
	    			  // A failed save is only printed; the ban then lasts just until the file is
	    			  // next read.
	    			  bannedplayers.save(bans);
	    		  } catch (IOException e) {
	    			  e.printStackTrace();
	    		  }
	    		  // create a buffer with message from server config
                  String leavebanChatText = plugin.getConfig().getString("settings.leaveban.leavebanChatText");
                  //replace “&” to symbol for color in chat
	    		  leavebanChatText = leavebanChatText.replace("&", "§");
                  // send to another player title and subtitle notification about that his leavban
	    		  target.sendTitle("§l§cLeave§l§6Ban §7 activated!", "§cВнимание включен LeaveBan. Подробнее в чате чтобы узнать причину");
                  // send message to another player in chat who he banned and server config message
	    		  new SystemSend(target, p.getName() + ", Enabled LeaveBan for you");
	    		  new SystemSend(target, leavebanChatText);
	    	  }
	    	  else if (args.length == 1) {
	    		  //code when player is banned alredy.
                  // send message to the sender about unleavban player
	    		  new SystemSend(p, "LeaveBan: " + target.getDisplayName() + " removed from leaveban list!");
	    		  //if only the player name is given then unban
	    		  list.remove(target.getName());
	    		  bannedplayers.set("bannedplayers", list);  
	    		  try {
	    			  bannedplayers.save(bans);
	    		  } catch (IOException e) {
	    			  e.printStackTrace();
	    		  }
	    		  target.sendTitle("§l§cLeave§l§6Ban §7 disabled!", "§cВнимание LeaveBan выключен");
	    	  }
	    	  else {
	    		  new SystemSend(p, "LeaveBan: " + target.getDisplayName() + " is already in leaveban list!");
	    	  }
	    	  return true;
	      }
	    return true;
	    }
	}
