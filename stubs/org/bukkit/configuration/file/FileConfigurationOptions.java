// Stand-in for the Bukkit API, which no registry serves: only the members called here.
package org.bukkit.configuration.file;

public class FileConfigurationOptions {
    boolean copyDefaults;

    public FileConfigurationOptions copyDefaults(boolean value) {
        copyDefaults = value;
        return this;
    }
}
