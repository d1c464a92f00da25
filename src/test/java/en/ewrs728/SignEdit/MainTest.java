/*
 * Loads the SignEdit plug-in into the stub Bukkit server, with a fresh temporary plug-ins folder
 * for each test, then types commands and checks the sign lines and each sender's messages. Every
 * test starts after one onEnable call, with four empty lines on the sign the player looks at.
 */
package en.ewrs728.SignEdit;

import static org.junit.Assert.*;

import java.nio.file.*;
import java.util.List;
import org.bukkit.Server;
import org.junit.*;
import org.junit.rules.TemporaryFolder;

public class MainTest {
	@Rule
	public TemporaryFolder plugins = new TemporaryFolder();
	private Server server;

	@Before
	public void start() throws Exception {
		server = new Server(getClass().getClassLoader(), plugins.getRoot());
	}

	@Test
	public void enablesAndKeepsEditedConfig() throws Exception {
		assertEquals(List.of("§aSignEdit§f enabled!"), server.console.messages);
		Path config = Path.of(plugins.getRoot() + "/SignEdit/config.yml");
		assertArrayEquals(getClass().getResourceAsStream("/config.yml").readAllBytes(), Files.readAllBytes(config));
		Files.writeString(config, "Prefix: New");
		// Builds a second server on the same folder, so the plug-in is enabled again, finds
		// config.yml already there and reads the edited prefix.
		start();
		server.dispatch("/se 5 x");
		assertEquals(List.of("New§cLines are 1-4."), server.player.messages);
		assertEquals("Prefix: New", Files.readString(config));
	}

	@Test
	public void editsLookedAtSign() {
		server.dispatch("/se 2 Hello &aworld");
		server.dispatch("/signedit 1 Top");
		// Each line that is set ends with a space, and &a becomes §a.
		assertArrayEquals(new String[] {"Top ", "Hello §aworld ", "", ""}, server.sign.lines);
		assertEquals(List.of("§6[SE] §aLine 2 set.", "§6[SE] §aLine 1 set."), server.player.messages);
	}

	@Test
	public void answersMistakesAndLeavesSign() {
		server.dispatch("/se 5 x");
		server.dispatch("/se x y");
		server.dispatch("/se 2");
		// Without a leading slash the stub dispatches the command as the console, and the plug-in
		// refuses the console.
		server.dispatch("se 2 a");
		assertArrayEquals(new String[] {"", "", "", ""}, server.sign.lines);
		// With no lines, the block the player looks at gives a plain BlockState instead of a Sign.
		server.sign.lines = null;
		server.dispatch("/se 2 a");
		server.player.op = false;
		server.dispatch("/se 2 a");
		assertEquals(List.of("§6[SE] §cLines are 1-4.", "§6[SE] §cx is no number.", "§6[SE] §c/se <line> <text>",
				"§6[SE] §c/se <line> <text>", "§6[SE] §cLook at a sign.", "§6[SE] §cNo permission.", "/se <line> <text>"), server.player.messages);
		assertEquals(List.of("§aSignEdit§f enabled!", "§cOnly for player!", "/se <line> <text>"), server.console.messages);
	}
}
