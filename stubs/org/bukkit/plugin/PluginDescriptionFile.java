// Stand-in for the Bukkit API, which no registry serves: only the members called here.
package org.bukkit.plugin;

import java.io.Reader;
import java.util.Collections;
import java.util.Map;
import java.util.Set;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

/** The plugin.yml that a plugin is packed with. */
public final class PluginDescriptionFile {
    private final FileConfiguration yaml;

    /**
     * Unlike Bukkit, a missing name, version or main is not rejected.
     */
    public PluginDescriptionFile(Reader reader) {
        yaml = YamlConfiguration.loadConfiguration(reader);
    }

    public String getName() {
        return yaml.getString("name");
    }

    public String getVersion() {
        return yaml.getString("version");
    }

    public String getMain() {
        return yaml.getString("main");
    }

    @SuppressWarnings("unchecked")
    public Set<String> getCommands() {
        Object commands = yaml.get("commands");
        return commands instanceof Map ? ((Map<String, ?>) commands).keySet() : Collections.<String>emptySet();
    }
}
