package com.zentelio;

import java.util.List;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.TabCompleter;

/**
 * Handles "/<command> reload" for both command names; any other arguments return false so the
 * server shows the usage.
 */
public final class ReloadCommand implements CommandExecutor, TabCompleter {
	private final ConfigManager configManager;

	public ReloadCommand(ConfigManager configManager) {
		this.configManager = configManager;
	}

	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		if (args.length != 1 || !args[0].equalsIgnoreCase("reload")) return false;
		// Permission is checked only after the arguments match, so any sender gets the usage for a
		// wrong argument.
		if (!mayReload(sender)) {
			sender.sendMessage(configManager.settings().noPermissionMessage());
			return true;
		}
		configManager.reload();
		// Sent from the new settings, so an edited message shows at once.
		sender.sendMessage(configManager.settings().reloadMessage());
		return true;
	}

	@Override
	public List<String> onTabComplete(CommandSender sender, Command command, String alias, String[] args) {
		// Senders who cannot reload get no suggestions.
		if (args.length != 1 || !mayReload(sender)) return List.of();
		// Prefix match ignoring case; an empty argument offers reload.
		return "reload".startsWith(args[0].toLowerCase()) ? List.of("reload") : List.of();
	}

	private boolean mayReload(CommandSender sender) {
		return sender.hasPermission("zentelio.reload")
        || sender.hasPermission("windchargestop.reload");
	}
}
