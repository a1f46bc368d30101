// Stand-in for the Bukkit API, which no registry serves: only the members called here.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.Server;
import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;

public class JavaPlugin implements Plugin {
    private final Map<String, PluginCommand> commands = new HashMap<>();
    private Server server;
    private PluginDescriptionFile description;
    private File dataFolder;
    private FileConfiguration config;

    /** Called by the server that loads the plugin, before onEnable. */
    public final void init(Server server, PluginDescriptionFile description, File dataFolder) {
        this.server = server;
        this.description = description;
        this.dataFolder = dataFolder;
        for (String name : description.getCommands()) {
            commands.put(name, new PluginCommand());
        }
    }

    public void onEnable() {
    }

    public void onDisable() {
    }

    public Server getServer() {
        return server;
    }

    public PluginDescriptionFile getDescription() {
        return description;
    }

    public File getDataFolder() {
        return dataFolder;
    }

    /** The command that plugin.yml declares under this name, else null. */
    public PluginCommand getCommand(String name) {
        // Aliases declared in plugin.yml are not found here, unlike Bukkit.
        return commands.get(name.toLowerCase());
    }

    public FileConfiguration getConfig() {
        if (config == null) {
            reloadConfig();
        }
        return config;
    }

    /** Loads the data folder's config.yml, with the config.yml packed in the plugin as its defaults. */
    public void reloadConfig() {
        config = YamlConfiguration.loadConfiguration(new File(dataFolder, "config.yml"));
        // A plugin packed without config.yml fails here; Bukkit then loads no defaults.
        try (Reader packed = new InputStreamReader(packedConfig(), StandardCharsets.UTF_8)) {
            config.setDefaults(YamlConfiguration.loadConfiguration(packed));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Copies the packed config.yml into the data folder, only when it is absent there. */
    public void saveDefaultConfig() {
        File file = new File(dataFolder, "config.yml");
        if (file.exists()) {
            return;
        }
        dataFolder.mkdirs();
        try (InputStream packed = packedConfig()) {
            Files.copy(packed, file.toPath());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private InputStream packedConfig() {
        return getClass().getClassLoader().getResourceAsStream("config.yml");
    }
}
