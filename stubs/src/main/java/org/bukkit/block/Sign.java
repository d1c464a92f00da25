// Bukkit API stand-in.
package org.bukkit.block;

public class Sign extends BlockState {
	private final Block block;
	private final String[] lines;

	Sign(Block block) {
		this.block = block;
		lines = block.lines.clone();
	}

	public void setLine(int index, String line) {
		lines[index] = line;
	}

	/**
	 * Returns nothing, unlike Bukkit's update, which returns a success boolean.
	 */
	@Override
	public void update() {
		block.lines = lines.clone();
	}
}
