// Stand-in for the Bukkit API, which no registry serves: only the members called here.
package org.bukkit;

public class Location {
    private final double x, y, z;

    public Location(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    @Override
    public String toString() {
        // Bukkit's text also names the world, pitch and yaw.
        return "Location{x=" + x + ",y=" + y + ",z=" + z + "}";
    }
}
