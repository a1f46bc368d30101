package ru.soldaro.zerorules.Commands;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

import ru.soldaro.zerorules.Main;

/**
 *
 * System commands of the plugin
 *
 */

public class ZR implements CommandExecutor {
	  public Main plugin;
	  public ZR(Main plugin) { this.plugin = plugin; }
	  /**
	   * Players and the server console alike may run it.
	   */
	  public boolean onCommand(CommandSender p, Command cmd, String label, String[] args) {
	      if (!p.hasPermission("zerorules.plugin")){
	    	  String permissionErrorString = plugin.getConfig().getString("settings.permissionError");
	    	  permissionErrorString = permissionErrorString.replace("&", "§");
	    	  p.sendMessage("§L§8[§c§LZero§6§LRules§8] " + permissionErrorString);
	    	  return true;
	      }
	      if (args.length == 0) {
	    	  new ArgumentError(p, "/zr <args>");
	    	  return true;
	      }
	      // Only the main config is reloaded; the ban list is read from disk on each use anyway.
	      if (args[0].equals("reload")){
	    	  // Sending message to player about reload of the plugin
	    	  new SystemSend(p, "§6Reloading plugin...");
	    	  // reload plugin's config
	    	  plugin.reloadConfig();
	    	  // sending message to player that reload was done and finished
	    	  new SystemSend(p, "§aPlugin reloaded!");
	      }
		    // Checked independently of reload, so an unknown subcommand simply produces no reply.
		    if (args[0].equals("version")){
		    	  new SystemSend(p, "Version 0.1.12 | For minecraft 1.15.2");
		    	  new SystemSend(p, "Plugin by DevTeam (SampleAuthor)");
		    	  new SystemSend(p, "Development Version");
		      }
	    return true;
    }
}
