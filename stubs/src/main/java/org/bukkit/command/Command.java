// Stand-in for the Bukkit API: only the members BattleReserve calls.
package org.bukkit.command;

public abstract class Command {
}
