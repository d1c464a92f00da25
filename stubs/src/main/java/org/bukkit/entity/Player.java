// Bukkit API stand-in.
package org.bukkit.entity;

import java.util.*;
import org.bukkit.block.Block;
import org.bukkit.command.CommandSender;

public class Player extends CommandSender {
	private final Block[] row = new Block[20];

	public Player(Block sign) {
		Arrays.setAll(row, i -> i == 3 ? sign : new Block());
	}

	/**
	 * Ignores the transparent set and counts the first block with lines as hit, unlike Bukkit's
	 * line-of-sight trace.
	 */
	public Block getTargetBlock(Set<?> transparent, int maxDistance) {
		int i = 0;
		while (i < Math.min(maxDistance, row.length) - 1 && row[i].lines == null) {
			i++;
		}
		return row[i];
	}
}
