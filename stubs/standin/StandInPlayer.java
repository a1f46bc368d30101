// Stand-in for a player on a Minecraft server: holds the permissions given at join; spawn values.
package standin;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.Arrays;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.entity.Player;

class StandInPlayer implements Player {
    private final StandInServer server;
    private final String name;
    private final List<String> permissions;

    StandInPlayer(StandInServer server, String name, String[] permissions) {
        this.server = server;
        this.name = name;
        this.permissions = Arrays.asList(permissions);
    }

    @Override
    public void sendMessage(String message) {
        server.say("[chat " + name + "] " + message);
    }

    @Override
    public boolean hasPermission(String permission) {
        // Only the exact names given at join count; unlike Bukkit, neither op status nor
        // permission defaults grant anything.
        return permissions.contains(permission);
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getDisplayName() {
        return name;
    }

    @Override
    public void sendTitle(String title, String subtitle) {
        server.say("[title " + name + "] " + title + " | " + subtitle);
    }

    @Override
    public void kickPlayer(String message) {
        server.online.remove(name);
        server.say("[kick " + name + "] " + message);
    }

    @Override
    public double getHealth() {
        return 20;
    }

    @Override
    public InetSocketAddress getAddress() {
        return new InetSocketAddress(InetAddress.getLoopbackAddress(), 25565);
    }

    @Override
    public Location getLocation() {
        return new Location(0, 64, 0);
    }
}
