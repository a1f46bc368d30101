// Stand-in for the Bukkit API, which no registry serves: only the members called here.
package org.bukkit.command;

public final class PluginCommand extends Command {
    private CommandExecutor executor;

    public void setExecutor(CommandExecutor executor) {
        this.executor = executor;
    }

    /** The server's dispatch of this command to its executor. */
    public boolean execute(CommandSender sender, String label, String[] args) {
        // Bukkit also checks permission and sends usage on false; not here.
        return executor.onCommand(sender, this, label, args);
    }
}
