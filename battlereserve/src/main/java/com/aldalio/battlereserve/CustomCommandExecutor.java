package com.aldalio.battlereserve;

import com.aldalio.battlereserve.debugging.DumpFile;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.reflect.Method;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

/**
 * Runs the subclass method marked with MCCommand: it gets the sender, then one argument per
 * further parameter, a String as typed or a Boolean from true or false.
 */
public abstract class CustomCommandExecutor implements CommandExecutor {
	/**
	 * With op set, only ops and holders of perm may use the command.
	 */
	@Retention(RetentionPolicy.RUNTIME)
	public @interface MCCommand {
		boolean op();

		String perm();
	}

	public boolean onCommand(CommandSender sender, Command command, String label, String[] args)
	{
		for (Method method : getClass().getMethods())
		{
			MCCommand mcCommand = method.getAnnotation(MCCommand.class);
			if (mcCommand == null)
				continue;
			if (mcCommand.op() && !sender.isOp() && !sender.hasPermission(mcCommand.perm()))
			{
				sender.sendMessage(ChatColor.RED + "[BattleReserve] You may not use this command.");
				return true;
			}
			// A wrong number of arguments or a word that is not true or false shows the usage.
			Class<?>[] types = method.getParameterTypes();
			if (args.length != types.length - 1)
				return false;
			Object[] values = new Object[types.length];
			values[0] = sender;
			for (int i = 1; i < types.length; i++)
			{
				String arg = args[i - 1];
				if (types[i] != Boolean.class)
					values[i] = arg;
				else if (arg.equalsIgnoreCase("true") || arg.equalsIgnoreCase("false"))
					values[i] = Boolean.valueOf(arg);
				else
					return false;
			}
			try
			{
				method.invoke(this, values);
			}
			catch (Exception e)
			{
				new DumpFile("command" + label, e, "Error running command " + label);
			}
			return true;
		}
		return false;
	}
}
