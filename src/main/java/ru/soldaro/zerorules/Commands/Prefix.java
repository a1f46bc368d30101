package ru.soldaro.zerorules.Commands;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

import ru.soldaro.zerorules.Main;

public class Prefix implements CommandExecutor {
	//future prefix system
	  public Main plugin;
	  public Prefix(Main plugin) { this.plugin = plugin; }
	  /**
	   * Same sender and permission pattern as the other commands; every argument leads to the
	   * same notice.
	   */
	  public boolean onCommand(CommandSender p, Command cmd, String label, String[] args) {
	      if (!p.hasPermission("zerorules.prefix.use")){
	    	  String permissionErrorString = plugin.getConfig().getString("settings.permissionError");
	    	  permissionErrorString = permissionErrorString.replace("&", "§");
	    	  p.sendMessage("§L§8[§c§LZero§6§LRules§8] " + permissionErrorString);
	    	  return true;
	      }
	      if (args.length == 0) {
	    	  new ArgumentError(p, "/prefix <prefix>");
	    	  return true;
	      }
	      if (args.length > 0){
	    	  //prefix change is not implemented yet
	    	  new SystemSend(p, "This command in development");
	      return true;
	      }
	    return true;
	    }
}
