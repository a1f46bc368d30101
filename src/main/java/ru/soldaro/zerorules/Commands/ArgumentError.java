package ru.soldaro.zerorules.Commands;

import org.bukkit.command.CommandSender;

public class ArgumentError {
	//Class - error send to player, missing argument in command.
	public ArgumentError(CommandSender p, String use) {
		// The usage text is appended as given, after the red bold prefix.
		p.sendMessage("§c§lMissing argument | Use: " + use);
	}
}
