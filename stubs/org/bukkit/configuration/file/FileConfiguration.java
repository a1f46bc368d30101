// Stand-in for the Bukkit API, which no registry serves: only the members called here.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.Writer;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

/** Values by dotted path in nested maps; a path missing here is read from the defaults. */
@SuppressWarnings("unchecked")
public abstract class FileConfiguration {
    final Map<String, Object> root = new LinkedHashMap<>();
    private final FileConfigurationOptions options = new FileConfigurationOptions();
    private FileConfiguration defaults;

    public void setDefaults(FileConfiguration defaults) {
        this.defaults = defaults;
    }

    public FileConfigurationOptions options() {
        return options;
    }

    public Object get(String path) {
        Object value = root;
        for (String key : path.split("\\.")) {
            value = value instanceof Map ? ((Map<String, Object>) value).get(key) : null;
        }
        return value == null && defaults != null ? defaults.get(path) : value;
    }

    public String getString(String path) {
        Object value = get(path);
        return value == null ? null : value.toString();
    }

    public List<String> getStringList(String path) {
        List<String> list = new ArrayList<>();
        Object value = get(path);
        if (value instanceof List) {
            for (Object item : (List<Object>) value) {
                list.add(String.valueOf(item));
            }
        }
        return list;
    }

    /**
     * Unlike Bukkit, which removes the key when value is null, this stub stores the null.
     */
    public void set(String path, Object value) {
        Map<String, Object> map = root;
        String[] keys = path.split("\\.");
        for (int i = 0; i < keys.length - 1; i++) {
            map = (Map<String, Object>) map.computeIfAbsent(keys[i], key -> new LinkedHashMap<>());
        }
        map.put(keys[keys.length - 1], value);
    }

    public void save(File file) throws IOException {
        // Unlike Bukkit, this stub creates no missing parent folders and writes an empty
        // configuration as {} rather than an empty file.
        try (Writer out = Files.newBufferedWriter(file.toPath())) {
            new Yaml().dump(root, out);
        }
    }
}
