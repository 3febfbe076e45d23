/*
 * Drives one report scenario through the stub server and checks the exact chat lines that the
 * reporter Alex and the moderator Mod receive.
 */
package de.elritix.reportmanager;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;

import java.nio.file.Files;

import org.bukkit.Bukkit;
import org.junit.Test;

public class mainTest {
	@Test
	public void report() throws Exception {
		Bukkit.start(Files.createTempDirectory("plugin").toFile(), "Alex:ReportManager.use", "Steve", "Mod:ReportManager.see");
		Bukkit.dispatch("Alex /report Steve fly hack");
		Bukkit.dispatch("Alex /report Steve x");
		Bukkit.dispatch("Steve /report Alex x");
		// Scheduled plugin tasks run only when a later dispatch finds them due, so this pause lets
		// any delay up to 300 ticks expire first.
		Thread.sleep(15000);
		Bukkit.dispatch("Alex /report Alex x");
		String p = "§8[§4Report§8] ";
		assertEquals(asList(p + "§3Du hast erfolgreich§e Steve §3gemeldet !", p + "§cBitte warte kurz!",
				p + "§cDu kannst dich nicht selber melden !"), Bukkit.getPlayerExact("Alex").messages);
		assertEquals(asList(" ", p + "§7Von:§3 Alex", p + "§7Spieler:§3 Steve", p + "§7Grund:§3 fly hack ", " "),
				Bukkit.getPlayerExact("Mod").messages);
	}
}
