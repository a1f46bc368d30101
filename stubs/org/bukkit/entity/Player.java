// Stand-in for the Bukkit API, which no registry serves: only the members called here.
package org.bukkit.entity;

import java.net.InetSocketAddress;

import org.bukkit.Location;
import org.bukkit.command.CommandSender;

public interface Player extends CommandSender {
    String getDisplayName();
    void sendTitle(String title, String subtitle);
    void kickPlayer(String message);
    double getHealth();
    InetSocketAddress getAddress();
    Location getLocation();
}
