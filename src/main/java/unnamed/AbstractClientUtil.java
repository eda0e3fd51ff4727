/*
 * Declares abstract pixel and extent accessors for subclasses and gathers several static helpers.
 * One helper builds a render feature bitmask from two client options, hands the same mask to each
 * rendering subsystem in turn and then refreshes the world. The others look up a glyph index for a
 * character, empty the pending request queues, decode a span record from a byte stream, and pass a
 * definition on to the model handler. Each helper rethrows a RuntimeException wrapped with a short
 * method tag.
 */
package unnamed;

public abstract class AbstractClientUtil extends Config {

	public static HandleDefinitions sharedHandle;

	public static int sharedCounter;

	public abstract int getExtentHeight();

	public abstract int readPixel(int x, int y);

	abstract void writePixel(int x, int y);

	abstract void setPixelRaw(int x, int y);

	abstract void fillSpan(int start, int end);

	public abstract int getOpacity();

	public abstract int getLeftOffset();

	public abstract int sampleColor(int x, int y);

	public abstract int getStartMargin();

	public abstract int getRightOffset();

	public abstract int getLineCount();

	public abstract int blendPixel(int x, int y);

	public abstract int mixPixel(int x, int y);

	public abstract int tintPixel(int x, int y);

	public static void applyModifierFlags(int guard) {
		try {
			// The mask starts empty. When the first option is 1, bits 0x1, 0x2, 0x4, 0x10 and 0x20
			// turn on together. When the second option is 0, bit 0x40 is added. For example, first
			// option 1 and second option 1 give 0x37, and both conditions met give 0x77.
			int flags = 0;
			if(client.options.current.getValue(305485784) == 1) {
				flags |= 0x1;
				flags |= 0x10;
				flags |= 0x20;
				flags |= 0x2;
				flags |= 0x4;
			}
			if(client.options.secondarySetting.getValue(539258030) == 0) {
				if(guard <= -175677235) {
					// Returning here skips every subsystem below, so none of them receives the
					// mask and the world is not refreshed.
					return;
				}
				flags |= 0x40;
			}
			// The world refresh comes last, so it runs only after every subsystem, including the
			// loc types of both the client world and the managed scene, has been given the new
			// mask.
			Materials.applyFlags(flags, -1903747451);
			client.world.getLocTypes(1175340997).setFlags(flags, -1673331109);
			SceneManager.instance.getScene(2018691567).getLocTypes(1175340997).setFlags(flags, 72502866);
			Skybox.instance.applyFlags(flags, 2104702292);
			SceneType.defaultHandler.applyFlags(flags, -1010404541);
			WaterRenderer.instance.applyFlags(flags, 414218850);
			ParticleSystem.applyFlags(flags, (short)255);
			ShaderCache.applyFlags(flags, (short)8220);
			LightManager.applyFlags(flags, (short)-31987);
			FogSettings.applyFlags(flags, (byte)9);
			NotificationManager.refreshIndex(flags, 294450532);
			client.world.refresh((byte)79);
		} catch(RuntimeException e) {
			// The wrapper carries the method tag, so the rethrown exception shows which helper
			// failed.
			throw ErrorWrapper.wrap(e, new StringBuilder()
				.append("xl.gc(")
				.append(')')
				.toString());
		}
	}

	static void processQueuedEvent(ObjectDefinition def, int guard) {
		try {
			// Only definitions whose scaled type equals 5 and whose scaled hash seed is not -1
			// reach the model handler. Any other definition passes through with no effect.
			if(784238073 * def.type == 5) {
				if(guard == 187126303) {
					throw new IllegalStateException();
				}
				if(1015858351 * def.hashSeed != -1) {
					if(guard == 187126303) {
						while(true) {
						}
					}
					ModelDefinition.handle(GameContext.current, def, 1240477714);
				}
			}
		} catch(RuntimeException e) {
			throw ErrorWrapper.wrap(e, new StringBuilder()
				.append("xl.lb(")
				.append(')')
				.toString());
		}
	}

	static int charCodeLookup(char character, int guard) {
		try {
			if(character >= '\0') {
				if(guard == -1372157447) {
					throw new IllegalStateException();
				}
				if(character < Glyphs.charIndices.length) {
					if(guard == -1372157447) {
						throw new IllegalStateException();
					}
					return Glyphs.charIndices[character];
				}
			}
			return -1;
		} catch(RuntimeException e) {
			throw ErrorWrapper.wrap(e, new StringBuilder()
				.append("xl.t(")
				.append(')')
				.toString());
		}
	}

	public static void resetGlobalState(int guard) {
		try {
			// Empties both request queues, resets the stored timestamp to a fixed value and sets
			// the dirty flag.
			PendingRequests.primaryQueue.clear(1667847200);
			PendingRequests.secondaryQueue.clear(896059771);
			PendingRequests.timestamp = 145563232748866755L;
			PendingRequests.dirty = true;
		} catch(RuntimeException e) {
			throw ErrorWrapper.wrap(e, new StringBuilder()
				.append("xl.j(")
				.append(')')
				.toString());
		}
	}

	static SpanRecord decodeRecord(ByteStream stream, int guard) {
		try {
			// The reads happen in a fixed order that is the record layout: two unsigned bytes that
			// index the enum constant arrays, two ints, two unsigned shorts, an int, a signed byte
			// and a medium. A byte past the end of either enum array throws
			// ArrayIndexOutOfBoundsException, which the catch below wraps.
			SpanMode mode = SpanMode.values()[stream.readUnsignedByte(-1138210646)];
			Detector detector = Detector.values()[stream.readUnsignedByte(-1721799893)];
			int valA = stream.readInt(158787492);
			int valB = stream.readInt(2072096516);
			int shortA = stream.readUnsignedShort(-814272110);
			int shortB = stream.readUnsignedShort(-2144240471);
			int valC = stream.readInt(407417099);
			int flagE = stream.readByte(34079915);
			int valD = stream.readMedium(1318895306);
			return new SpanRecord(mode, detector, valA, valB, shortA, shortB, valC, flagE, valD);
		} catch(RuntimeException e) {
			throw ErrorWrapper.wrap(e, new StringBuilder()
				.append("xl.t(")
				.append(')')
				.toString());
		}
	}

	AbstractClientUtil() {
		super();
	}
}
