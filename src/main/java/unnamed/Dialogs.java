package unnamed;

/**
 * The loading-screen loop: once shown, it repaints the client's canvas on its own thread
 * (Session.thread) every 20 ms until stopped, so the loading screen stays up while the start-up
 * load works.
 */
public class Dialogs implements Runnable {
	volatile boolean running = true;

	/** Shows the loading screen, starting the loop on first use; with now set it is repainted at once. */
	static void show(int screen, LoadTask task, boolean now, int guard) {
		// The thread is made only once; later calls only repaint. As a daemon it never keeps the
		// JVM running on its own.
		if (Session.loop == null) {
			Session.loop = new Dialogs();
			Session.thread = new Thread(Session.loop, "loading");
			Session.thread.setDaemon(true);
			Session.thread.start();
		}
		if (now && client.canvas != null) {
			client.canvas.repaint();
		}
	}

	void stop(int guard) {
		this.running = false;
	}

	@Override
	public void run() {
		// running is volatile, so a stop from another thread ends the loop within one 20 ms sleep.
		while (this.running) {
			if (client.canvas != null) {
				client.canvas.repaint();
			}
			try {
				Thread.sleep(20L);
			} catch (InterruptedException e) {
				// An interrupt ends the loop as well.
				return;
			}
		}
	}
}
