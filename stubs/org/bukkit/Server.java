// Stand-in for the Bukkit API, which no registry serves: only the members called here.
package org.bukkit;

import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;

public interface Server {
    String getBukkitVersion();
    ConsoleCommandSender getConsoleSender();
    PluginManager getPluginManager();
    Player getPlayer(String name);
}
