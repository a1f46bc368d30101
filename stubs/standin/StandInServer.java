// Stand-in for a Minecraft server, which no registry serves: it loads the plugin that plugin.yml names,
// takes console lines for players to join and type commands, and prints all that the plugin sends.
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.io.Reader;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.bukkit.Server;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class StandInServer implements Server, PluginManager, ConsoleCommandSender {
    public final List<String> said = new ArrayList<>();
    final Map<String, Player> online = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
    private final List<Listener> listeners = new ArrayList<>();
    public JavaPlugin plugin;

    public static void main(String[] args) throws Exception {
        StandInServer server = new StandInServer();
        server.enable(new File("plugins"));
        BufferedReader console = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = console.readLine()) != null && !line.trim().equals("stop");) {
            server.handle(line);
        }
        server.plugin.onDisable();
    }

    /** Loads the plugin that plugin.yml names, with its data folder in pluginsFolder, and enables it. */
    public void enable(File pluginsFolder) throws Exception {
        PluginDescriptionFile description;
        try (Reader yml = new InputStreamReader(getClass().getClassLoader().getResourceAsStream("plugin.yml"), StandardCharsets.UTF_8)) {
            description = new PluginDescriptionFile(yml);
        }
        plugin = (JavaPlugin) Class.forName(description.getMain()).getDeclaredConstructor().newInstance();
        plugin.init(this, description, new File(pluginsFolder, description.getName()));
        plugin.onEnable();
    }

    /** One console line: "join NAME [PERMISSION ...]" or "NAME /COMMAND [ARGS ...]"; NAME console is the console. */
    public void handle(String line) throws Exception {
        String[] words = line.trim().split("\\s+");
        String[] rest = Arrays.copyOfRange(words, Math.min(2, words.length), words.length);
        if (words[0].equals("join") && words.length > 1) {
            Player player = new StandInPlayer(this, words[1], rest);
            // A join under a name that is already online replaces that entry without kicking the
            // earlier player.
            online.put(words[1], player);
            PlayerJoinEvent event = new PlayerJoinEvent(player);
            for (Listener listener : listeners) {
                // Only public methods are scanned, with no priority order; Bukkit also finds
                // non-public handlers and runs them by priority.
                for (Method method : listener.getClass().getMethods()) {
                    if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0].isInstance(event)) {
                        method.invoke(listener, event);
                    }
                }
            }
        } else if (words.length > 1 && words[1].startsWith("/")) {
            String label = words[1].substring(1);
            PluginCommand command = plugin.getCommand(label);
            CommandSender sender = words[0].equals("console") ? this : getPlayer(words[0]);
            if (sender == null) {
                say("[server] No player online named " + words[0]);
            } else if (command == null) {
                say("[server] Unknown command /" + label);
            } else {
                // The executor's return value is dropped, and plugin.yml's command permission is
                // not checked; Bukkit checks that permission first and sends the usage message
                // when the executor returns false.
                command.execute(sender, label, rest);
            }
        } else {
            say("[server] Type join NAME [PERMISSION ...], NAME /COMMAND [ARGS ...] (NAME console for the console) or stop");
        }
    }

    void say(String line) {
        said.add(line);
        System.out.println(line);
    }

    @Override
    public String getBukkitVersion() {
        return "1.15.2 (stand-in)";
    }

    @Override
    public ConsoleCommandSender getConsoleSender() {
        return this;
    }

    @Override
    public PluginManager getPluginManager() {
        return this;
    }

    @Override
    public Player getPlayer(String name) {
        // Only a case-insensitive exact name matches here, whereas Bukkit's getPlayer also accepts
        // a unique name prefix.
        return online.get(name);
    }

    @Override
    public void registerEvents(Listener listener, Plugin plugin) {
        listeners.add(listener);
    }

    @Override
    public void sendMessage(String message) {
        say("[console] " + message);
    }

    @Override
    public boolean hasPermission(String permission) {
        return true;
    }

    @Override
    public String getName() {
        return "CONSOLE";
    }
}
