// Stand-in for the Bukkit API, which no registry serves: only the members called here.
package org.bukkit.configuration.file;

public class FileConfigurationOptions {
    /** Matters only when the plugin's config is saved, which nothing here does. */
    public FileConfigurationOptions copyDefaults(boolean value) {
        return this;
    }
}
