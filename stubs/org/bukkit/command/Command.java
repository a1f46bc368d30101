// Stand-in for the Bukkit API, which no registry serves: only the members called here.
package org.bukkit.command;

public abstract class Command {
}
