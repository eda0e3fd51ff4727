package unnamed;

import java.awt.Color;
import java.awt.Component;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;

/**
 * The game client: its settings, its window and the game loop, plus the client-wide state that
 * the other files read and write as client.*.
 */
public final class client extends Component implements Runnable {
	/** Logic ticks a second: every timeout and counter in the code counts 20 ms ticks. */
	static final int TICKS_PER_SECOND = 50;

	/** Settings, from the command line as name=value (see main). */
	static String host = "127.0.0.1";
	static int gamePort = 43594;
	static int updatePort = 43595;
	static File cacheDirectory = new File(System.getProperty("java.io.tmpdir"), "client-cache");
	static String toolkit = "java";
	static String password = "";
	static String loginName = "";
	static int worldId = 1 * 1301820411;

	static Frame frame;
	static WrappingCanvas canvas;
	static client instance;
	static volatile boolean running;
	static Thread loopThread;

	/** The state the loop dispatches on (stored encoded: read it as gameState * -157648817). */
	static int gameState;
	/** Logic ticks since start (stored encoded: read it as cycle * 1538580569). */
	static int cycle;
	/** Frames drawn since start. */
	static int loopFrame;
	static int canvasWidth = 765 * -126174953;
	static int canvasHeight = 503 * 1214573953;

	public static void main(String[] args) {
		try {
			for (String arg : args) {
				int split = arg.indexOf('=');
				if (split < 0) {
					throw new IllegalArgumentException("settings are name=value: " + arg);
				}
				applySetting(arg.substring(0, split), arg.substring(split + 1));
			}
			start();
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "client.main(" + ')');
		}
	}

	static void applySetting(String name, String value) {
		switch (name) {
			case "host": host = value; break;
			case "gamePort": gamePort = Integer.parseInt(value); break;
			case "updatePort": updatePort = Integer.parseInt(value); break;
			case "world": worldId = Integer.parseInt(value) * 1301820411; break;
			case "cache": cacheDirectory = new File(value); break;
			case "toolkit": toolkit = value; break;
			case "user": loginName = value; break;
			case "password": password = value; break;
			default: throw new IllegalArgumentException("unknown setting: " + name);
		}
	}

	/** Opens the window and starts the game loop on its own thread. */
	static void start() {
		instance = new client();
		canvas = new WrappingCanvas(instance);
		canvas.setSize(canvasWidth * -67236185, canvasHeight * 730944129);
		canvas.setBackground(Color.black);
		frame = new Frame("client");
		frame.add(canvas);
		frame.pack();
		frame.setResizable(false);
		frame.addWindowListener(new WindowAdapter() {
			@Override
			public void windowClosing(WindowEvent event) {
				stop();
			}
		});
		frame.setVisible(true);
		running = true;
		loopThread = new Thread(instance, "client");
		loopThread.start();
	}

	/** Ends the loop and closes the window. */
	static void stop() {
		running = false;
		if (loopThread != null && loopThread != Thread.currentThread()) {
			try {
				loopThread.join(5000);
			} catch (InterruptedException ignored) {
			}
		}
		if (frame != null) {
			frame.dispose();
		}
	}

	/** The game loop: logic at a fixed 50 ticks a second, a frame drawn after each catch-up. */
	@Override
	public void run() {
		long tickNanos = 1_000_000_000L / TICKS_PER_SECOND;
		long next = System.nanoTime();
		while (running) {
			int ticks = 0;
			while (System.nanoTime() - next >= 0 && ticks < 10) {
				tick();
				next += tickNanos;
				++ticks;
			}
			if (ticks == 10) {
				next = System.nanoTime();
			}
			if (ticks > 0) {
				draw();
			} else {
				try {
					Thread.sleep(1);
				} catch (InterruptedException e) {
					running = false;
				}
			}
		}
	}

	/** One logic tick, by game state. */
	static void tick() {
		cycle += -277059607;
	}

	/** Draws one frame, by game state. */
	static void draw() {
		++loopFrame;
	}

	@Override
	public void paint(Graphics graphics) {
		graphics.setColor(Color.black);
		graphics.fillRect(0, 0, canvas.getWidth(), canvas.getHeight());
	}

	@Override
	public void update(Graphics graphics) {
		paint(graphics);
	}
}
