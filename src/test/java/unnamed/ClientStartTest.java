/*
 * Starts the client through main with a fresh temporary cache directory and world 1, then checks
 * that the tick counter has advanced at least 10 after half a second and that the window shows.
 */
package unnamed;

import static org.junit.Assert.assertTrue;

import java.nio.file.Files;
import org.junit.After;
import org.junit.Test;

public class ClientStartTest {
	@After
	public void stopClient() {
		client.stop();
	}

	@Test
	public void mainOpensTheWindowAndRunsTheLoop() throws Exception {
		client.main(new String[] {"cache=" + Files.createTempDirectory("cache"), "world=1"});
		int first = client.cycle * 1538580569;
		Thread.sleep(500);
		assertTrue("ticks advance", client.cycle * 1538580569 - first >= 10);
		assertTrue(client.frame.isShowing());
		assertTrue(client.canvas.isShowing());
	}
}
