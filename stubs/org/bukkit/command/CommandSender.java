// Stand-in for the Bukkit API, which no registry serves: only the members called here.
package org.bukkit.command;

public interface CommandSender {
    void sendMessage(String message);
    boolean hasPermission(String permission);
    String getName();
}
