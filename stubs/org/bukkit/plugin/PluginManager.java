// Stand-in for the Bukkit API, which no registry serves: only the members called here.
package org.bukkit.plugin;

import org.bukkit.event.Listener;

public interface PluginManager {
    void registerEvents(Listener listener, Plugin plugin);
}
