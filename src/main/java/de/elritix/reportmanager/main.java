/*
 * Handles the /report command as a Bukkit plugin: it checks a per-sender cooldown and permission,
 * confirms the named target is online and is not the sender, joins the remaining arguments into a
 * reason, then shows the report to every online player holding the see permission. The cooldown
 * list is shared between command calls and a delayed scheduler task that clears the sender's
 * entry. The config is loaded at enable, before onCommand reads its prefix.
 */
package de.elritix.reportmanager;

import java.util.ArrayList;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class main extends JavaPlugin{
	
	/**
	 * Names of senders in cooldown; an entry is added on a successful report and removed by the
	 * scheduled task.
	 */
	ArrayList<String> spamschutz = new ArrayList<String>();
	/**
	 * Cooldown in seconds, turned into ticks at 20 per second, so 15 gives 300 ticks.
	 */
	private int sekunden = 15;

	@Override
	public void onEnable() {
		loadConfig();
		System.out.println("[ReportManager] Geladen !");
	}
	
	@Override
	public void onDisable() {
		System.out.println("[ReportManager] Beendet !");		
	}

	@Override
	public boolean onCommand(final CommandSender sender, Command command, String label, String[] args) {	
		String prefix = getConfig().getString("Prefix");
		// Turns & colour codes into §, so "&8[&4Report&8]" becomes "§8[§4Report§8]".
		prefix = prefix.replaceAll("&", "§");
		
		String message = "";
		
		if(command.getName().equalsIgnoreCase("report")) {
			if(spamschutz.contains(sender.getName())) {
				sender.sendMessage(prefix + " §cBitte warte kurz!");
				return true;
			}
			if(sender.hasPermission("ReportManager.use")) {
				if(args.length == 0) {
					sender.sendMessage(prefix + " §cSyntax: §7/report <Spieler> <Grund>");
					sender.sendMessage(prefix + " §4Der Missbrauch wird bestraft !");
					return true;
				}
				if(args.length == 1) {
					sender.sendMessage(prefix + " §cSyntax: §7/report <Spieler> <Grund>");
					sender.sendMessage(prefix + " §4Der Missbrauch wird bestraft !");
					return true;
				}				
				if(args.length >= 2) {
					final Player target = Bukkit.getPlayerExact(args[0]);
					// Joins args from index 1 with a trailing space each, so "Max spam bot" gives
					// "spam bot ".
					for(int i = 1;i < args.length;i++) {
						message = message + args[i] + " ";
					}
					
					if(Bukkit.getPlayerExact(args[0]) == null) {
						sender.sendMessage(prefix + " §cDieser Spieler ist nicht Online ! Melde ihn bitte im Forum !");
						return true;
					}
					// Compares by reference with the sender object.
					if(Bukkit.getPlayerExact(args[0]) == sender) {
						sender.sendMessage(prefix + " §cDu kannst dich nicht selber melden !");
					return true;
					}
					sender.sendMessage(prefix + " §3Du hast erfolgreich§e " + target.getName() + " §3gemeldet !");
					// The cooldown starts only after every check passes, so rejected attempts can
					// be retried at once.
					spamschutz.add(sender.getName());
					Bukkit.getScheduler().runTaskLater(this, new Runnable() {
						
						@Override
						public void run() {
							spamschutz.remove(sender.getName());
							
						}
					}, sekunden * 20L);
					for(Player pp : Bukkit.getOnlinePlayers()) {
						if(pp.hasPermission("ReportManager.see")) {
							pp.sendMessage(" ");
							pp.sendMessage(prefix + " §7Von:§3 " + sender.getName());
							pp.sendMessage(prefix + " §7Spieler:§3 " + target.getName());
							pp.sendMessage(prefix + " §7Grund:§3 " + message);
							pp.sendMessage(" ");
						}
					}
					return true;
				}
			} else {
				sender.sendMessage(prefix + " §cDu hast keine Rechte hierfür !");
			}
		}
		// Also reached when the permission is missing, which makes Bukkit show the command's usage
		// text.
		return false;
	}
	
	private void loadConfig() {
		getConfig().addDefault("Prefix", "&8[&4Report&8]");
		getConfig().options().header("Plugin by FelixKrause");
		// Defaults are copied and saved so a missing Prefix is written to the file before it is
		// read back.
		getConfig().options().copyDefaults(true);
		saveConfig();
		reloadConfig();
	}
}
