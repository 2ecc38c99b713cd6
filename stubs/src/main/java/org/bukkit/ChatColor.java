// Stand-in for the Bukkit API: only the members BattleReserve calls.
package org.bukkit;

public enum ChatColor {
	RED('c'), YELLOW('e');

	private final char code;

	ChatColor(char code) {
		this.code = code;
	}

	@Override
	public String toString() {
		return "\u00a7" + code;
	}
}
