// Bukkit API stand-in.
package org.bukkit.command;

import java.util.*;

public class CommandSender {
	public final List<String> messages = new ArrayList<>();
	public boolean op = true;

	public void sendMessage(String message) {
		System.out.println(message);
		messages.add(message);
	}

	/**
	 * Ignores the name, so op alone decides, unlike Bukkit, which checks the named permission.
	 */
	public boolean hasPermission(String name) {
		return op;
	}
}
