// Stand-in for the Bukkit API's plugin; its config.yml holds key=value lines.
package org.bukkit.plugin.java;

import java.io.*;
import java.util.Properties;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;

public class JavaPlugin {
	public File dataFolder;
	private Config config;

	public void onEnable() {
	}

	public void onDisable() {
	}

	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		return false;
	}

	public Config getConfig() {
		if (config == null) {
			reloadConfig();
		}
		return config;
	}

	/**
	 * Unlike Bukkit, this stub takes no defaults from a config.yml inside the plugin jar; a
	 * missing or unreadable file leaves the config empty.
	 */
	public void reloadConfig() {
		config = new Config();
		try (InputStream in = new FileInputStream(new File(dataFolder, "config.yml"))) {
			config.load(in);
		} catch (IOException e) {
			// no file yet
		}
	}

	public void saveConfig() {
		dataFolder.mkdirs();
		try (OutputStream out = new FileOutputStream(new File(dataFolder, "config.yml"))) {
			config.store(out, config.header);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public static class Config extends Properties {
		private String header;

		{
			defaults = new Properties();
		}

		public void addDefault(String path, String value) {
			defaults.setProperty(path, value);
		}

		public String getString(String path) {
			return getProperty(path);
		}

		public Config options() {
			return this;
		}

		public void header(String header) {
			this.header = header;
		}

		public void copyDefaults(boolean copy) {
			if (copy) {
				defaults.forEach(this::putIfAbsent);
			}
		}
	}
}
