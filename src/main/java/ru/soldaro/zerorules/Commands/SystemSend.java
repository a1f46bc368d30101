package ru.soldaro.zerorules.Commands;

import org.bukkit.command.CommandSender;

public class SystemSend {
	//Class - message send to player from system (name - [ZeroRules])
	public SystemSend(CommandSender p, String msg) {
		// Every message is prefixed and coloured red; colour codes inside msg can still override
		// it.
		p.sendMessage("§L§8[§c§LZero§6§LRules§8] " + "§c" + msg);
	}
}
