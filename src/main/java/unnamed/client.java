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
	/**
	 * gamePort=, updatePort= and the other names in applySetting override these defaults.
	 */
	static int gamePort = 43594;
	static int updatePort = 43595;
	/**
	 * By default under the system temp directory; cache=path replaces it.
	 */
	static File cacheDirectory = new File(System.getProperty("java.io.tmpdir"), "client-cache");
	static String toolkit = "java";
	static String password = "";
	static String loginName = "";
	/**
	 * World 1 by default, stored encoded the same way the world setting is.
	 */
	static int worldId = 1 * 1301820411;

	static Frame frame;
	static WrappingCanvas canvas;
	static client instance;
	/**
	 * volatile, so a stop from the window thread is seen by the loop thread.
	 */
	static volatile boolean running;
	static Thread loopThread;

	/** The state the loop dispatches on (stored encoded: read it as gameState * -157648817). */
	static int gameState;
	/** Logic ticks since start (stored encoded: read it as cycle * 1538580569). */
	static int cycle;
	/** Frames drawn since start. */
	static int loopFrame;
	/**
	 * 765 by 503, stored encoded; start decodes them for setSize.
	 */
	static int canvasWidth = 765 * -126174953;
	static int canvasHeight = 503 * 1214573953;

	public static void main(String[] args) {
		try {
			for (String arg : args) {
				// Splits at the first '=', so a value may itself contain '='. An argument with no
				// '=' stops start-up.
				int split = arg.indexOf('=');
				if (split < 0) {
					throw new IllegalArgumentException("settings are name=value: " + arg);
				}
				applySetting(arg.substring(0, split), arg.substring(split + 1));
			}
			start();
		} catch (RuntimeException e) {
			// Wrapped with the method name for the error report.
			throw ErrorWrapper.wrap(e, "client.main(" + ')');
		}
	}

	static void applySetting(String name, String value) {
		switch (name) {
			case "host": host = value; break;
			// A port that is not a number throws NumberFormatException, which main wraps.
			case "gamePort": gamePort = Integer.parseInt(value); break;
			case "updatePort": updatePort = Integer.parseInt(value); break;
			case "world": worldId = Integer.parseInt(value) * 1301820411; break;
			case "cache": cacheDirectory = new File(value); break;
			case "toolkit": toolkit = value; break;
			case "user": loginName = value; break;
			case "password": password = value; break;
			// Unknown names stop start-up instead of being ignored.
			default: throw new IllegalArgumentException("unknown setting: " + name);
		}
	}

	/** Opens the window and starts the game loop on its own thread. */
	static void start() {
		instance = new client();
		canvas = new WrappingCanvas(instance);
		canvas.setSize(canvasWidth * -67236185, canvasHeight * 730944129);
		canvas.setBackground(Color.black);
		// Needs the canvas made just above.
		addInputListeners();
		frame = new Frame("client");
		frame.add(canvas);
		frame.pack();
		// Fixed size, since every toolkit draws at canvasWidth by canvasHeight.
		frame.setResizable(false);
		frame.addWindowListener(new WindowAdapter() {
			@Override
			public void windowClosing(WindowEvent event) {
				stop();
			}
		});
		// The window shows before the cache, toolkit and audio start; createToolkit draws onto
		// this canvas.
		frame.setVisible(true);
		startCache();
		createToolkit();
		startAudio();
		// Set before the thread starts, so its first check sees true.
		running = true;
		loopThread = new Thread(instance, "client");
		loopThread.start();
	}

	/** Ends the loop and closes the window. */
	static void stop() {
		running = false;
		// The loop thread must not join itself, or it would just wait out the timeout.
		if (loopThread != null && loopThread != Thread.currentThread()) {
			try {
				// Waits at most 5 s; the window closes even if the loop is still busy.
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
		// 20,000,000 ns, so one tick every 20 ms.
		long tickNanos = 1_000_000_000L / TICKS_PER_SECOND;
		long next = System.nanoTime();
		while (running) {
			int ticks = 0;
			// Runs overdue ticks, at most 10 a pass. Comparing the difference with 0 keeps working
			// when nanoTime wraps.
			while (System.nanoTime() - next >= 0 && ticks < 10) {
				tick();
				next += tickNanos;
				++ticks;
			}
			// After 10 ticks still behind, the backlog is dropped and the clock restarts now,
			// rather than catching up forever.
			if (ticks == 10) {
				next = System.nanoTime();
			}
			// A frame is drawn only after logic ran; otherwise the loop sleeps 1 ms instead of
			// spinning.
			if (ticks > 0) {
				draw();
			} else {
				try {
					Thread.sleep(1);
				} catch (InterruptedException e) {
					// An interrupt ends the loop.
					running = false;
				}
			}
		}
	}

	/** One logic tick, by game state. */
	static void tick() {
		// Counts this tick on the encoded counter before any state work reads it.
		cycle += -277059607;
		// The cache runs in every state, so archives load before login.
		tickCache();
		// Decoded before the switch. Unknown states run only the cache and audio.
		switch (gameState * -157648817) {
			case STATE_LOADING:
				tickLoading();
				break;
			case STATE_LOGIN:
			// A failed login still goes through tickLogin, which reports its result once.
			case STATE_LOGIN_FAILED:
				tickLogin();
				break;
			case STATE_GAME:
				tickGame();
				break;
			default:
				break;
		}
		// Audio runs last, after this tick's state work.
		tickAudio();
	}

	/** Draws one frame, by game state. */
	static void draw() {
		// Counts every frame drawn, whatever the game state.
		++loopFrame;
		drawFrame();
	}

	/** The game states the loop knows (Window sets 12 on a good login and 17 when it gives up). */
	static final int STATE_LOADING = 0;
	/**
	 * These are compared decoded; gameState stores them encoded.
	 */
	static final int STATE_LOGIN = 3;
	static final int STATE_GAME = 12;
	static final int STATE_LOGIN_FAILED = 17;

	/**
	 * Connects to the update service and opens the disk cache: one data file of
	 * 520-byte sectors shared by an index file per archive (cache.idxN) and the file of the
	 * archives' indexes (cache.idx255); asks for the master table; reads the preferences.
	 */
	static void startCache() {
		cacheDirectory.mkdirs();
		try {
			// A 5200-byte buffer holds ten 520-byte sectors.
			BufferedWindowStream data = openCacheFile("cache.dat", 5200);
			Key[] keys = new Key[FileKind.COUNT];
			for (int id = 0; id < keys.length; id++) {
				// cache.idx0 up to cache.idx(COUNT-1), all sharing the one data file.
				keys[id] = new Key(id, data, openCacheFile("cache.idx" + id, 6000), 1000000);
			}
			VarpStore.masterKey = new Key(255, data, openCacheFile("cache.idx255", 6000), 1000000);
			// Set only after every index file opened, so any failure leaves keys null.
			VarpStore.keys = keys;
		} catch (java.io.IOException e) {
			// Any IO failure falls back to the update service alone.
			System.out.println("cache: no disk cache in " + cacheDirectory + " (" + e + "): every archive comes from the update service");
		}
		// The update connection is made even when there is no disk cache.
		VarpStore.storage = new Storage(host, updatePort);
		VarpStore.worker = new KeyedLoader();
		// Asked for before anything waits on it; tickCache polls it.
		masterRequest = VarpStore.storage.request(255, 255, (byte) 0, true, 0);
		cacheFiles = new LoadContext(new File(cacheDirectory, "preferences.dat"));
		config = StateLoader.loadArchive((byte) 0);
	}

	static BufferedWindowStream openCacheFile(String name, int bufferSize) throws java.io.IOException {
		return new BufferedWindowStream(new LimitedRandomAccessFile(new File(cacheDirectory, name), "rw", -1L), bufferSize, 0);
	}

	/** The update service's master table, asked for at start; each archive's index is checked against it. */
	static TempEntry masterRequest;

	/** The groups each open archive (by FileKind code) had checked when last logged; -1 before its index is in. */
	static int[] archivesLogged;

	/**
	 * Per tick: the update connection, then each open archive's background pass (its groups read
	 * from the disk cache and checked, those missing or bad fetched and written back). Logs each
	 * archive once its index is in and again once all its groups are checked.
	 */
	static void tickCache() {
		// Nothing to do until startCache has made the connection.
		if (VarpStore.storage == null) {
			return;
		}
		VarpStore.storage.process(0);
		if (VarpStore.masterIndex == null) {
			// Waits for the whole master table before decompressing it.
			if (masterRequest.incomplete) {
				return;
			}
			VarpStore.masterIndex = Decompressor.decompress(masterRequest.getData(0), 0);
			// -1 marks archives whose index has not arrived yet.
			archivesLogged = new int[FileKind.COUNT];
			java.util.Arrays.fill(archivesLogged, -1);
			// Each archive has a 72-byte entry, so length / 72 is the archive count.
			System.out.println("cache: master table from " + host + ":" + updatePort + ", " + VarpStore.masterIndex.length / 72 + " archives");
		}
		for (int id = 0; id < Network.archives.length; id++) {
			ArchiveLoader loader = Network.archives[id];
			if (loader == null) {
				continue;
			}
			loader.processArchives();
			// Skips archives whose index has not arrived.
			if (loader.header == null) {
				continue;
			}
			// The first tick with the index logs once and queues the flush.
			if (archivesLogged[id] < 0) {
				archivesLogged[id] = 0;
				loader.queueFlush((byte) 0);
				System.out.println("cache: archive " + id + ": index version " + loader.header.version * 1984645619 + ", " + loader.header.groupCount * 9569091 + " groups, checked against the master table");
			}
			int checked = loader.dirtyCount * -938001181;
			// Logs progress only when the queue is empty and the count changed, not on every tick.
			if (loader.pendingQueue == null && checked != archivesLogged[id]) {
				archivesLogged[id] = checked;
				System.out.println("cache: archive " + id + ": " + checked + " of " + loader.header.groupCount * 9569091 + " groups checked and in the disk cache");
			}
		}
	}

	/** The loading step and its percentage last shown (tickLoading). */
	static LoginState loadingStep;
	static int loadingPercent = -1;

	/**
	 * Per tick while loading, once the master table is in: one step of the start-up
	 * load (StateLoader.processState; its step G polls GraphicsLoader.getLoadProgress, the native
	 * libraries and the first archives), its percentage shown; after the last step the client
	 * moves to its login state.
	 */
	static void tickLoading() {
		// Loading waits for the master table, which the steps read.
		if (VarpStore.masterIndex == null) {
			return;
		}
		LoginState step = ActionHandler.current;
		int percent = StateLoader.processState(0);
		// Steps are shown numbered from 1.
		int number = step.index * 14052245 + 1;
		// Runs on every tick spent in step H.
		if (step == LoginStates.LOAD_H) {
			// The archives the interfaces' setup takes the fonts and sprites from (EntryGroup.initCaches).
			FontStore.context = new FontContext(CameraState.sharedLoader, AssetTable.cache);
		}
		// The menu font, once on hand, measures the menu and draws the loading box (over each new toolkit).
		Font font = Renderer.main == null || DefaultModel.fallback != null && DefaultModel.fallback.renderer == Renderer.main ? null
				: FontStore.get(ConfigKeys.modelId * 693396785, 0);
		// The font is null when there is no toolkit or the box model already belongs to this
		// toolkit, so the model is rebuilt only for a new toolkit.
		if (font != null) {
			Layout.metrics = font;
			DefaultModel.fallback = Renderer.main.buildTextModel(font, font.glyphs, font.shadowed);
		}
		// Logs and redraws the box only when the step or the percentage changes.
		if (step != loadingStep || percent != loadingPercent) {
			loadingStep = step;
			loadingPercent = percent;
			System.out.println("loading: step " + number + " of " + Session.states.length + ": " + percent + "%");
			if (Renderer.main != null && Layout.metrics != null && DefaultModel.fallback != null) {
				GraphicsLoader.drawMessageBox("Loading - " + percent + "%", true, Renderer.main, DefaultModel.fallback, Layout.metrics, 0);
			}
		}
		// Only the last step at 100% ends loading; the state is stored encoded.
		if (step == LoginStates.WAIT_FOR && percent == 100) {
			gameState = STATE_LOGIN * 917085871;
			System.out.println("loading: done, login state " + STATE_LOGIN);
		}
	}

	/**
	 * Per tick at the login state: the login handshake. With no attempt made yet it starts
	 * one with the account and password of the settings, the way the login screen's script op would
	 * (Window.resetState); then Window.processLoginStep runs each tick until Window has a result: a
	 * success moves the game state on (tickGame), a refusal or giving up is shown, and no attempt
	 * follows.
	 */
	static void tickLogin() {
		// NONE means no attempt has been made yet, so one starts with the settings' credentials.
		if (Window.getLoginResult() == DateFormatter.NONE) {
			Config.clientKey = password;
			Window.resetState();
			System.out.println("client: logging in as " + loginName + " to " + ServerInfo.current.host + ":" + ServerInfo.current.port);
		}
		// With no attempt in progress the last result stands and nothing is retried.
		if (!Window.hasState()) {
			return;
		}
		Window.processLoginStep();
		// The attempt just finished, so its result is reported once.
		if (!Window.hasState()) {
			DateFormatter result = Window.getLoginResult();
			System.out.println("client: login " + (result == DateFormatter.SUCCESS ? "accepted: in game"
					: result == DateFormatter.INVALID_CREDENTIALS ? "refused: invalid account or password"
					: result == DateFormatter.FAILED ? "failed: no answer from the game service after " + retries() + " attempts"
					: "answered " + result.id));
		}
	}

	/** The login attempts made so far. */
	static int retries() {
		// Stored encoded; +1 counts the first attempt.
		return Window.retryCount * 304871587 + 1;
	}

	/**
	 * Per tick in game: the server's packets and the per-tick work. The dispatch
	 * (ServerPacket.read) hands each packet that came in whole to its handler, and a line says what
	 * it changed; then the input and camera updates are queued (DataStore.sendUpdates), the kept
	 * connections (the game connection) flushed and kept alive (ObjectDef.sendKeepAlives), and,
	 * once the local player is known, the frame's client work done (NodeIterator.updateClientFrame).
	 */
	static void tickGame() {
		// Set up on the first game tick, so the keep-alives include the game connection.
		if (connections.length == 0) {
			connections = new Packet[] {connection};
		}
		try {
			// Reads until no whole packet is left.
			for (String line = ServerPacket.read(connection); line != null; line = ServerPacket.read(connection)) {
				System.out.println("client: " + line);
			}
		} catch (java.io.IOException e) {
			// The session is reset and the rest of this tick still runs.
			System.out.println("client: game connection lost: " + e);
			ConnectionHandler.reset(false, (byte) 0);
		}
		tickInterfaces();
		DataStore.sendUpdates((byte) -1);
		ObjectDef.sendKeepAlives(false, -1710932681);
		// The frame work waits until the local player is known.
		if (Config.localPlayer != null) {
			NodeIterator.updateClientFrame(System.currentTimeMillis());
		}
		tickServerScripts();
		tickCutscene();
	}

	/**
	 * Creates the toolkit the settings name, over the texture source (ModelLoader) that
	 * loading makes, none before; the toolkit in use is shut down first. toolkit=java is the
	 * pure-Java toolkit (RendererBase.createRenderer), sw the native software toolkit (SwRenderer,
	 * library sw3d), gl the GL toolkit (GlContextFactory, library jaggl). The software toolkit
	 * registers every texture of its source as it is made, so it waits for the source (drawFrame
	 * makes the toolkit again once loading has made it).
	 */
	static void createToolkit() {
		if (Renderer.main != null) {
			// The old toolkit is shut down before the new one is made on the same canvas.
			Renderer.main.shutdownNative(0);
			Renderer.main = null;
		}
		ScreenState textures = ColourConfig.modelLoader;
		int width = canvasWidth * -67236185;
		int height = canvasHeight * 730944129;
		switch (toolkit) {
			case "java":
				Renderer.main = RendererBase.createRenderer(canvas, textures, width, height, (byte) 0);
				break;
			case "sw":
				// sw registers textures as they are made, so it waits for a source; drawFrame
				// tries again once there is one.
				if (textures == null) {
					System.out.println("render: toolkit sw waits for the texture source");
					return;
				}
				Renderer.main = new SwRenderer(canvas, textures, width, height);
				break;
			case "gl":
				Renderer.main = GlContextFactory.createContext(canvas, textures, ByteStore.create(0), 0);
				break;
			default:
				// An unknown toolkit name stops start-up.
				throw new IllegalArgumentException("toolkit is java, sw or gl: " + toolkit);
		}
		System.out.println("render: toolkit " + toolkit + " (" + Renderer.main.getClass().getSimpleName() + ") made, "
				+ (textures == null ? "no texture source yet" : textures.getEntryCount(0) + " textures"));
	}

	/**
	 * Draws a frame through the toolkit, made again first when loading has made a new
	 * texture source. At the login state nothing else draws: the frame begins (the native toolkit
	 * clears to black and frees what was released) and is shown. While loading, the message box
	 * tickLoading draws shows as it is drawn; in game the frame began with the client's frame work
	 * (NodeIterator.updateClientFrame, which draws the root interface), the open right-click menu is
	 * drawn over it (ModelHolder2.renderWidget) and the frame is shown here.
	 */
	static void drawFrame() {
		// Remade whenever loading produced a new texture source, including the first.
		if (ColourConfig.modelLoader != null && (Renderer.main == null || Renderer.main.source != ColourConfig.modelLoader)) {
			createToolkit();
		}
		Canvas3 toolkit = Renderer.main;
		int state = gameState * -157648817;
		// Nothing draws here while loading; the message box shows as tickLoading draws it.
		if (toolkit == null || state == STATE_LOADING) {
			return;
		}
		// In game the client's frame work already began the frame, and beginning it again could
		// clear what it drew.
		if (state != STATE_GAME) {
			toolkit.begin();
			if (toolkit instanceof RenderApi) {
				((RenderApi) toolkit).beginFrame(0);
			}
		}
		// The menu is drawn over everything else in the frame.
		if (Widget.open) {
			ModelHolder2.renderWidget(toolkit, 0);
		}
		if (toolkit instanceof RenderApi) {
			((RenderApi) toolkit).endFrame();
		}
		try {
			// flush shows the frame; if that fails, the next frame is shown instead.
			toolkit.flush(0);
		} catch (RenderException e) {
			// The surface could not be shown this frame; the next frame draws it again.
		}
	}

	/** Opens the audio device. */
	static void startAudio() {
		// The device mixes the player handed to it; a new one has channel 9 on the drum bank.
		StateSync.update(false, TextUtils.cloneOrNew(null, 0), (byte) 0);
	}

	/**
	 * Per tick: the music player mixes into the device. ConfigLoader.checkPendingReturn
	 * runs GameContext.update (a waiting track starts, the device takes the tick's mix) and applies
	 * a requested scene mode; nothing else calls it, so the mix runs once a tick.
	 */
	static void tickAudio() {
		ConfigLoader.checkPendingReturn(1760156093);
	}

	@Override
	public void paint(Graphics graphics) {
		graphics.setColor(Color.black);
		// AWT only paints black here; the toolkit draws the game itself.
		graphics.fillRect(0, 0, canvas.getWidth(), canvas.getHeight());
	}

	@Override
	public void update(Graphics graphics) {
		// Paints directly, skipping the default clear done before paint.
		paint(graphics);
	}

	/** The world the zone updates change: made while loading (Scene.create), placed by the game service (ServerPacket.SCENE). */
	static Scene world;

	/** The layer of each location shape (WidgetType): walls, wall decorations, scenery, ground decorations. */
	static final int[] locTypeToLayer = { 0, 0, 0, 0, 1, 1, 1, 1, 1, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 3 };

	/** The ground item piles (GroundItemPile), keyed plane << 28 | world y << 14 | world x. */
	static NodeTable groundItems = new NodeTable(4096);

	/** The spot animations on the scene (SpotAnimNode), keyed x << 16 | y by tile. */
	static NodeTable spotAnims = new NodeTable(16);

	/** The projectiles in flight (ProjectileNode). */
	static LinkedQueue projectiles = new LinkedQueue();

	/** The local player's index among the players (read as localPlayerIndex * 616197913). */
	static int localPlayerIndex;

	/** The game mode's files: the name of the preferences file (indexFile), and the context the definition loaders are built for. */
	static LoadContext cacheFiles;

	/** The client's preferences (StateLoader.loadArchive). */
	static ArchiveHolder config;

	/** The start-up arguments. */
	static String[] chars;

	/** Set when an argument asks for safe mode. */
	static boolean ready;

	static LoginSession loginSession;

	/** How many groups a loading task asks for at a time. */
	static int progressLimit = 16;

	/** Stored encoded: read it as mapKeyA * -67236185. */
	static int mapKeyA;

	/** Stored encoded: read it as mapEntry * -809988291. */
	static int mapEntry;

	/** The client's hub of handlers (set up by Registry.setup). */
	static Registry hub;

	/** Stored encoded: read it as pendingBytes * -1707937977. */
	static int pendingBytes;

	static boolean dirty;

	/** Set at the end of loading when the preferences asked for safe mode. */
	static boolean fromCache;

	static int loadState;

	/** The change flags of the global slots written since the last flush. */
	static int changedSlotFlags;

	static int entryCount;


	/** The scene mode last applied (read as appliedMode * -1697879107; see ModeState.requestedMode). */
	static int appliedMode;

	/** The plane the local player is on (read as plane * -1716329421). */
	static int plane;

	/** The scene the client shows (read as sceneId * 1926718595). */
	static int sceneId;

	/** The camera position, sent at one-eighth resolution by DataStore.sendUpdates. */
	static float cameraX;
	static float cameraY;

	/** Set when the camera moved and its position is to be sent. */
	static boolean sendFlag;

	/** Whether the settings record has been sent this session (DataStore.sendUpdates). */
	static boolean initSent;

	/** The input events of the next update sent, at most 32 (pendingCount read as pendingCount * 692297869). */
	static PendingUpdate[] pendingUpdates = new PendingUpdate[32];
	/**
	 * Entries of pendingUpdates in use, at most 32; stored encoded.
	 */
	static int pendingCount;

	/** Whether client scripts may print to the console. */
	static boolean consoleEnabled;

	/** The tasks repeated on a timer (EntryCache.processPendingLinks). */
	static java.util.ArrayList<PendingLink> linkList = new java.util.ArrayList<PendingLink>();

	/** Scene flags (ComponentReader.clearSceneFlags sets the first 110). */
	static boolean[] sceneFlags = new boolean[110];

	/** The client's options (sound volume, the option scripts set, ...). */
	static OptionManager options = new OptionManager();

	/** The open interfaces (OpenInterface nodes), each open inside a component of another. */
	static LinkedQueue openInterfaces = new LinkedQueue();

	/** The modal interface waiting to be opened, or null. */
	static OpenInterface pendingInterface;

	/** The connections kept alive (ObjectDef.sendKeepAlives), client.connection among them. */
	static Packet[] connections = new Packet[0];

	/** The friend server's state: 0 not connected, 1 connecting, 2 lists loaded (read as layoutMode * -1824601713). */
	static int layoutMode;

	/** The ignore list: its size (read as otherListSize * 1713689855) and entries. */
	static int otherListSize;

	/**
	 * The ignore list holds at most 100 entries.
	 */
	static FriendEntry[] otherListEntries = new FriendEntry[100];

	/**
	 * The settings the component acts with (its events mask and target): those it was decoded
	 * with, the server having set no others.
	 */
	static LocFlags resolveDefinition(ObjectDefinition definition) {
		// Hands back the decoded settings object itself, so a change to it changes the component.
		return definition.visualSettings;
	}

	/** Set while a value sent to the platform (ObjectList.sendOpValue) waits to be applied. */
	static boolean updatePending;

	/** Finds the groups the scene entries name in the sprite archive. */
	static ImageLookup imageLookup;

	/** Scene cycles since the map was built (read as gameCycle * -1973300881). */
	static int gameCycle;

	/** The friend list: its size (read as listSize * -1509447937), its entries, and whether members may list more than 200. */
	static int listSize;

	/**
	 * At most 400 friends; extendedLimit decides whether more than 200 may be listed.
	 */
	static PlayerEntry[] listEntries = new PlayerEntry[400];

	static boolean extendedLimit;

	/** Set when a scripted camera move placed the camera, so the camera update takes it up. */
	static boolean cameraMoved;

	/** The margins around the game's view in the window (read as leftMargin * 1417799311, topMargin * -43970915, canvasOffsetY * -443327873). */
	static int leftMargin;

	static int topMargin;

	static int canvasOffsetY;

	/** Set when the screen must be drawn again in full. */
	static boolean needsRedraw;

	static int rootInterfaceId = 1568819263; // the root interface group, -1 for none (read as rootInterfaceId * -1318430655)

	static int zoomLevel; // read as zoomLevel * 1492155665

	static int mouseButtonMode; // read as mouseButtonMode * -442844335

	static int soundDelta; // sound time passed since the last frame (read as soundDelta * -483849647)

	static int componentCount; // components drawn this frame (read as componentCount * -500626237)

	static int lastCycle;

	static int fallbackId = 1845449419; // read as fallbackId * -1163657955 (-1: none)

	static int currentCycle; // read as currentCycle * -1905798405

	static int cameraTargetX; // read as cameraTargetX * -1800240645

	static int cameraTargetY; // read as cameraTargetY * 1948358119

	static float cameraYaw;

	static float cameraPitch;

	static float yawSpeed;

	static float pitchSpeed;

	static ObjectDefinition draggedComponent; // the component being dragged, its parent, the component under it

	static ObjectDefinition dragParent;

	static ObjectDefinition dropTarget;

	static boolean dragStarted;

	static boolean draggingComponent;

	static boolean dragAreaKnown;

	static int dragAreaX; // the drag area, read as dragAreaX * 622392415, dragAreaY * -1539980819, dragAreaWidth * 1622698809, dragAreaHeight * 191927513

	static int dragAreaY;

	static int dragAreaWidth;

	static int dragAreaHeight;

	static int dragStartX; // read as dragStartX * 342650395, dragStartY * -1246224575, dragGrabOffsetX * -670743645, dragGrabOffsetY * -522483673

	/** The coordinates a script set (RenderOp2.popClientCoords; stored encoded: read coordX * -1163657955, coordY * 964258061). */
	static int coordX;
	static int coordY;
	/** The id and value of the last script request (RenderOp.sendLogin; read requestedId * 1217871007, requestedValue * -672999717). */
	static int requestedId;
	static int requestedValue;

	static int dragStartY;

	static int dragGrabOffsetX;

	static int dragGrabOffsetY;

	/**
	 * One slot per player index, 0 to 2047.
	 */
	static Player[] players = new Player[2048];

	static Packet connection = new Packet(); // the game connection; activePacket in game, idlePacket before

	/**
	 * All three name the same Packet at first; reassigning one leaves the others unchanged.
	 */
	static Packet activePacket = connection;

	static Packet idlePacket = connection;

	static boolean statusFlag;

	static boolean scriptFlag;

	static boolean optionsChanged;

	static NodeTable entryTable = new NodeTable(64); // the marked entries, by index (entryIndices, entryIndexCount read as entryIndexCount * -1043684301)

	static int entryIndexCount;

	/** The components drawn this frame. */
	static boolean[] componentFlags = new boolean[100];

	/** Last frame's componentFlags. */
	static boolean[] previousComponentFlags = new boolean[100];

	/** The component slots to redraw (set when a changed component was drawn this cycle). */
	static boolean[] dirtyFlags = new boolean[100];

	/** The client values scripts read by index. */
	static int[] valueTable = new int[2000];

	/** The eight walking directions, in 1/16384 turns. */
	static int[] turnAngles = { 0, 2048, 4096, 6144, 8192, 10240, 12288, 14336 };

	/** The indices of the marked entries in entryTable. */
	static int[] entryIndices = new int[2048];

	static WindowManager windowManager = new WindowManager();

	static ViewState mainView = new ViewState();

	static UiRefresher panel = new UiRefresher(); // refreshes the interface when the world list changes

	static ObjectDefinition activeDialog; // the open dialog component, or null

	static Object messageTarget; // where MessageDisplay draws its message, and with what

	static Object messageContext;

	static Object interactionSource; // what the player interacts with now

	/** The client's component slots scripts test by index. */
	static ObjectDefinition[] components = new ObjectDefinition[0];

	/** The session id sent in the login block (read as sessionId * -8113304112968940147L). */
	static long sessionId;

	/** The referrer named at start, sent in the login block; null for none. */
	static String referral;

	/** The game the client is built for (its id is sent in the login block). */
	static BuildInfo buildInfo = new BuildInfo(1);

	/** Set once account credentials went out (Window.sendCredentials). */
	static boolean loginFlag;

	/** The reserve byte tables kept outside the standard mode (read as byteTableCount * -1727418833). */
	static int byteTableCount;

	/** The public chat filter: overhead text shows in 0 and 3, in 1 for friends only (read as loginState * 1217871007). */
	static int loginState;

	/** The hint arrows: tag 1 an npc, 2 a tile with a range, 10 a player (Player.buildRenderable). */
	static CacheUtil[] entries = new CacheUtil[8];

	/** The component being dragged, -1 for none (read as dragWidgetIndex * 1280894069). */
	static int dragWidgetIndex = -1 * -1502426147;

	/** The queued mouse clicks (ByteSource events: readInt x, peekInt y). */
	static LinkedQueue inputEvents = new LinkedQueue();

	/** The component of a pending targeted action, and the targeting mode (read as targetMode * 1769276299, 0 none). */
	static ObjectDefinition pendingTarget;
	static int targetMode;

	/** Whether a left click with no menu entry runs the fallback action (FallbackAction.run). */
	static boolean fallbackEnabled;

	/** Ticks since the last packet came in. */
	static int networkTicks;

	/** The hint marker's tile and plane, and the entity it points at. */
	static int hintX;
	static int hintY;
	static int hintPlane;
	static Renderable hintTarget;

	/** The local player's 25 skills: current and base levels and experience. */
	static int[] currentLevels = new int[25];
	static int[] baseLevels = new int[25];
	static int[] experience = new int[25];

	/** Session state the logout reset (ClientReset.resetClientState) clears: queued events and lists, the entities' appearance buffers, the open entries and the slot entries. */
	static NodeTable pendingEvents = new NodeTable(16);
	static NodeTable pendingList = new NodeTable(16);
	static NodeTable messageTable = new NodeTable(16);
	static NodeTable updateList = new NodeTable(16);
	static NodeTable stateTable = new NodeTable(16);
	static NodeTable eventList = new NodeTable(16);
	static NodeTable openEntries = new NodeTable(8);
	static Node[] activeEntries = new Node[32];
	/**
	 * One appearance buffer per player slot, matching the 2048 entries of players.
	 */
	static ByteStream[] entitySlots = new ByteStream[2048];
	static Javascript focusedEntry;
	static Javascript[] slotEntries = new Javascript[8];
	static boolean[] slotFlags = new boolean[8];
	static int[] slotIds = new int[8];
	static int queueSize;
	static int queueOffset;
	static int cycleCount;
	static boolean inputActive;
	static boolean refreshPending;

	/** The camera's random offsets, drawn afresh each session (ClientReset.resetClientState writes them encoded). */
	static int jitterX;
	static int jitterY;
	static int jitterZ;
	static int jitterYaw;
	static int jitterPitch;

	/** The six status slots (StatusSlot.getState: 2 done). */
	static StatusSlot[] statusSlots = new StatusSlot[] {new StatusSlot(), new StatusSlot(), new StatusSlot(), new StatusSlot(), new StatusSlot(), new StatusSlot()};

	/** The loading state holder (its current state is reset at logout). */
	static LoadingState stateHolder = new LoadingState();

	/** Whether the client runs in its secondary display mode (ClientReset.getDisplayMode gives 2). */
	static boolean secondaryMode;

	/** The game view (the local player's moves mark it for drawing again). */
	static ClientWindow widgets = new ClientWindow();

	/** The tint the locations of tinted types are drawn with (SceneTile). */
	static ColorSettings tintConfig = new ColorSettings();


	/** The settings record the game service sent (ServerPacket SETTINGS_RECORD); its deltas change it. */
	static RecordStore settingsRecord;


	/** Per tick in game: the running cutscene's scene actions. */
	static void tickCutscene() {
		// When tick returns false the cutscene is dropped, and later ticks do nothing until a new
		// one is set.
		if (SceneActionList.current != null && !SceneActionList.current.tick()) {
			SceneActionList.current = null;
		}
	}


	/** The mouse and the modifier keys over the canvas (MouseInput, InputState), for the menu and dragging. */
	static void addInputListeners() {
		// The same listener handles both button and movement events.
		canvas.addMouseListener(MouseInput.instance);
		canvas.addMouseMotionListener(MouseInput.instance);
		canvas.addKeyListener(InputState.instance);
	}

	/**
	 * Per tick in game: the interface the game service opened is shown once it is in and
	 * its components' load scripts run (InterfaceSession); the mouse drives the right-click menu and
	 * dragging (MenuInput).
	 */
	static void tickInterfaces() {
		// Interfaces are handled before the menu, so a click sees this tick's components.
		InterfaceSession.tick(0);
		MenuInput.tick(0);
	}


	/** Per tick in game: the client scripts the server asked to run whose data has come. */
	static void tickServerScripts() {
		ServerScript.tick();
	}
}
