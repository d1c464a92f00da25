// Bukkit API stand-in.
package org.bukkit.block;

public class Block {
	public String[] lines;

	public BlockState getState() {
		// Gives a Sign whenever lines is non-null, unlike Bukkit, where the block's type decides
		// the state.
		return lines == null ? new BlockState() : new Sign(this);
	}
}
