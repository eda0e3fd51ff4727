/*
 * Implements the renderer interface on a CPU path where most drawing is declared as native methods
 * of the library loaded as "sw3d". The Java side keeps the view, projection and combined matrices,
 * the viewport centre and half sizes, a list of render targets and a small set of per-thread
 * contexts. The constructor loads the library, builds the matrices, creates and binds one context
 * and registers every texture entry of the screen state. Frame starts flush the bridge and refresh
 * every registered target, and destroy or release tear everything down once. Many interface
 * methods share one body, so several names reach the same native call or factory. Point projection
 * and clip tests run in Java on the combined matrix, which every light or view-matrix setter
 * recomputes. Static buffers are shared by all instances, and three int buffers alias one array,
 * so each fill must be consumed by its native call before the next one.
 */
package unnamed;

import java.awt.Canvas;

public class SwRenderer extends Canvas3 implements RenderApi {
	/**
	 * Size handed to each new NativeDecoder. The constructor sets both to 4096 and the
	 * framebuffer-size setters set both to one value, so in the shown code they stay equal.
	 */
	int fbHeight, fbWidth;
	/**
	 * The length is the largest of the three capacities, 24573, so this one array can serve as
	 * intScratch, intBuffer and vertexInts alike. 24573 is three ints for each of 8191 particle
	 * slots, which matches the 8191-long per-particle buffers.
	 */
	static int[] sharedInts = new int[Math.max(Math.max(104, 20), 24573)];
	/**
	 * Read by the native-release methods, which schedule a free through NativeBridge only when it
	 * is non-zero; no shown Java code writes it.
	 */
	long nativeid = 0L;

	/**
	 * Set by the bind, use, select and activate calls. The factory methods pass it to every text
	 * renderer, composite, height map and texture request they create, and teardown sets it to
	 * null.
	 */
	ContextTarget currentTarget;
	/**
	 * Holds one context per entry; currentContext and its copies pick the entry whose thread field
	 * is the calling thread. The array is rebuilt by createContexts and allocateContexts and set
	 * to null by destroy and release.
	 */
	NativeDecoder[] contexts;
	int contextCount;

	/**
	 * True from the constructor's acquireRef call until the matching releaseRef in destroy or
	 * release, so the reference is released at most once.
	 */
	boolean contextCreated;

	/**
	 * Viewport mapping used by the projection methods: screen x = centerX + halfWidth * clipX /
	 * clipW, and y is mapped the same way with centerY and halfHeight.
	 */
	float centerX, centerY, halfWidth, halfHeight;
	/**
	 * Every light and view-matrix setter rebuilds combinedMatrix as projectionMatrix times
	 * viewMatrix. stateMatrix is what the world, model and transform getters return.
	 */
	Material viewMatrix, projectionMatrix, combinedMatrix, stateMatrix;
	/**
	 * currentLight feeds the projection matrix through setProjection; defaultLight is built once
	 * in the constructor and is only returned afterwards.
	 */
	Light currentLight, defaultLight;

	/**
	 * Lets destroy and release run their teardown once; any later call returns at once.
	 */
	boolean destroyed = false;
	/**
	 * Holds every ContextTarget made by the target factories, so that frame starts can refresh
	 * them and teardown can dispose them.
	 */
	RecordCache resourceList;

	/**
	 * Equals the length of sharedInts: three ints per particle for 8191 particles.
	 */
	static final int VERTEX_INT_CAPACITY = 24573;
	static final int LIGHT_CAPACITY = 20;
	static final int CORE_LIMIT = 4;
	static final int LIGHT_FLOAT_CAPACITY = 20;
	/**
	 * 104 ints hold five ints per light for 20 lights (100 ints) with room to spare.
	 */
	static final int LIGHT_INT_CAPACITY = 104;

	/**
	 * intScratch, vertexInts and intBuffer all point to sharedInts, so light setup and particle
	 * fills overwrite each other's data. In the shown methods each fill is passed to its native
	 * call before anything else writes the array.
	 */
	static int[] intScratch, indexBuffer, depthBuffer, tmpInts, vertexInts, intBuffer;
	static short[] shortBuffer;
	static byte[] byteBuffer;
	static float[] floatBuffer, scratchFloats;

	static {
		// The aliases are references, not copies: a write through any of the three names lands in
		// sharedInts.
		intScratch = sharedInts;
		// The per-particle buffers hold 8191 entries, which caps one particle batch at 8191 nodes.
		// A larger cache fails in fillVertexBuffers with ArrayIndexOutOfBoundsException.
		indexBuffer = new int[8191];
		depthBuffer = new int[8191];
		shortBuffer = new short[8191];
		byteBuffer = new byte[8191];
		// floatBuffer and its alias scratchFloats take one intensity per light, so at most 20
		// lights fit in one setLights call.
		floatBuffer = new float[20];
		scratchFloats = floatBuffer;
		tmpInts = new int[6];
		intBuffer = sharedInts;
		vertexInts = sharedInts;
	}

	/**
	 * Flushes the native bridge, calls Y with the frame colour, then refreshes every registered
	 * target in list order. startFrame, prepareFrame and resetFrame run the same steps.
	 */
	@Override
	public void beginFrame(int colour) {
		NativeBridge.flush(-1279341728);
		this.Y(colour);
		// The walk uses the list's own first/next cursor, so nothing inside the loop should start
		// another walk of resourceList.
		for (ContextTarget target = (ContextTarget) this.resourceList.first((byte) 89); target != null; target = (ContextTarget) this.resourceList.next(-514088434)) {
			target.refresh();
		}
	}

	/**
	 * The new text renderer is tied to whatever target is current, or to null if no target has
	 * been set yet; makeTextRenderer does the same.
	 */
	@Override
	public TextRenderer createTextRenderer(GlyphMetrics metrics, int offset, int count, int spacing, int flags) {
		return new SwTextRenderer(this, this.currentTarget, metrics, offset, count, spacing, flags);
	}

	@Override
	public TextRenderer buildTextModel(FontMetrics metrics, IndexedSprite[] glyphs, boolean shadowed) {
		return new NativeLayer(this, this.currentTarget, metrics, glyphs, null);
	}

	native void YA(int x, int y, int width, int height, int colour, int mode);

	native void R(int x, int y, int width, int height, int colour, int mode, TextureRequest request, int offsetX,
			int offsetY);

	native void da();

	/**
	 * Requires an active draw surface: without one it throws IllegalStateException before any size
	 * changes. The inherited source is notified only when it is set.
	 */
	@Override
	void resizeSurface(int width, int height) throws RenderException {
		SwDrawSurface surface = (SwDrawSurface) this.getActiveSurface(-16711936);
		if (surface == null) {
			throw new IllegalStateException();
		}
		surface.setSize(width, height);
		if (source != null) {
			source.update(1983996784);
		}
	}

	@Override
	public boolean isSoftwareRenderer() {
		return true;
	}

	/**
	 * Passes its nine arguments to R unchanged; drawTexturedArea, drawTexturedRegion,
	 * blitTextured, renderTextured and paintTextured do the same.
	 */
	@Override
	public void drawTexturedRect(int x, int y, int width, int height, int colour, int mode, TextureRequest request,
			int offsetX, int offsetY) {
		this.R(x, y, width, height, colour, mode, request, offsetX, offsetY);
	}

	/**
	 * Same steps as resizeSurface: the surface is resized first and the source is notified
	 * afterwards.
	 */
	@Override
	void setSurfaceSize(int width, int height) throws RenderException {
		SwDrawSurface surface = (SwDrawSurface) this.getActiveSurface(-16711936);
		if (surface == null) {
			throw new IllegalStateException();
		}
		surface.setSize(width, height);
		if (source != null) {
			source.update(1335395442);
		}
	}

	/**
	 * Fog is reported as unsupported, and the fog setters have empty bodies.
	 */
	@Override
	public void setFogRange(int x, int y, int width, int height) {
	}

	native void V(short id, short colour, int format, byte brightness, byte contrast, int animation, boolean opaque,
			byte speedU, byte speedV, byte wrapU, byte wrapV, boolean skyBox, boolean mipmapped, boolean alphaBlended,
			boolean lit, boolean repeated, byte blendMode, boolean filtered, boolean shaded, int size);

	native void F(short id, int[] pixels, short colour, int format, byte brightness, byte contrast, int animation,
			boolean opaque, byte speedU, byte speedV, byte wrapU, byte wrapV, boolean skyBox, boolean mipmapped,
			boolean alphaBlended, boolean lit, boolean repeated, byte blendMode, boolean filtered, boolean shaded,
			int size);

	/**
	 * Dividing by 2.0F keeps half pixels: x=10, y=20, width=641, height=480 gives halfWidth 320.5,
	 * halfHeight 240, centerX 330.5 and centerY 260. The Java fields are set first, then A
	 * receives the same rectangle. setViewportArea repeats this exactly.
	 */
	@Override
	public void setViewport(int x, int y, int width, int height) {
		this.halfWidth = width / 2.0F;
		this.halfHeight = height / 2.0F;
		this.centerX = x + this.halfWidth;
		this.centerY = y + this.halfHeight;
		this.A(x, y, width, height);
	}

	/**
	 * No overlay is created: this and the other overlay factories return null, so callers must
	 * handle null.
	 */
	@Override
	public DialogController createOverlay(int x, int y, int width, int height, int colour, int flags) {
		return null;
	}

	@Override
	public boolean supportsClipping() {
		return true;
	}

	@Override
	public native void m(int index, float x, float y, float z, float range, float intensity);

	/**
	 * Each call builds a new RendererInfo with fixed values; getDeviceInfo returns the same
	 * values.
	 */
	@Override
	public RendererInfo getRendererInfo() {
		return new RendererInfo(0, "SSE", 1, "CPU", 0L);
	}

	native void nk(short id, int[] pixels, short colour, int format, byte brightness, byte contrast, int animation,
			boolean opaque, byte speedU, byte speedV, byte wrapU, byte wrapV, boolean skyBox, boolean mipmapped,
			boolean alphaBlended, boolean lit, boolean repeated, byte blendMode, boolean filtered, boolean shaded,
			int size);

	@Override
	public native void qa(int[] values);

	/**
	 * Teardown order: drop the contexts, target and state matrix; dispose every registered target;
	 * clear the list; call da; release the native reference only if the constructor acquired it;
	 * collect garbage; then shut the bridge down. The destroyed flag is set last, so a failure
	 * partway leaves it false and a later call runs the steps again.
	 */
	@Override
	void destroy() {
		if (this.destroyed) {
			return;
		}
		this.contexts = null;
		this.currentTarget = null;
		this.stateMatrix = null;
		for (ContextTarget target = (ContextTarget) this.resourceList.first((byte) 83); target != null; target = (ContextTarget) this.resourceList.next(-167616422)) {
			target.dispose();
		}
		this.resourceList.clear(1308568373);
		this.da();
		if (this.contextCreated) {
			NativeRefRelease.releaseRef(false, true, 2041341039);
			this.contextCreated = false;
		}
		// Garbage collection and pending finalizers run before NativeBridge.shutdown, so the
		// objects dropped above are finalized while the bridge is still up.
		this.collectGarbage();
		NativeBridge.shutdown((byte) -38);
		this.destroyed = true;
	}

	/**
	 * Hands every argument unchanged to NativeModel along with the current target; newHeightMap
	 * does the same.
	 */
	@Override
	public HeightMap createHeightMap(int width, int length, int[][] heights, int[][] colours, int tileSize,
			int flags, int scale) {
		return new NativeModel(this, this.currentTarget, width, length, heights, colours, tileSize, flags, scale);
	}

	/**
	 * getCurrentLight, getLight, getActiveLight and fetchLight all return the field that the light
	 * setters write.
	 */
	@Override
	public Light getCurrentLight() {
		return this.currentLight;
	}

	/**
	 * The class is chosen from two facts: whether blended is set, and whether any layer has a
	 * mask. Blended with one masked layer gives SwMaskedComposite, and blended with no masks gives
	 * SwComposite. Not blended with no masks gives SwFlatComposite, and not blended with any mask
	 * throws IllegalArgumentException. An empty layer array counts as unmasked. newComposite
	 * repeats this logic.
	 */
	@Override
	public Composite createComposite(CompositeSource compositeSource, CompositeLayer[] layers, boolean blended) {
		int[] textureIds = new int[layers.length];
		int[] blendModes = new int[layers.length];
		int masked = 0;
		for (int index = 0; index < layers.length; index++) {
			textureIds[index] = layers[index].textureId;
			blendModes[index] = layers[index].blendMode;
			if (layers[index].mask != null) {
				masked = 1;
			}
		}
		if (blended) {
			if (masked != 0) {
				return new SwMaskedComposite(this, this.currentTarget, compositeSource, layers, null);
			}
			return new SwComposite(this, this.currentTarget, compositeSource, layers, null);
		}
		// Masks are accepted only together with blending; the flat composite path rejects them.
		if (masked != 0) {
			throw new IllegalArgumentException("");
		}
		return new SwFlatComposite(this, this.currentTarget, compositeSource, layers, null);
	}

	@Override
	public boolean supportsSprites() {
		return true;
	}

	@Override
	public void endFrame() {
	}

	/**
	 * Used by both teardown paths just before NativeBridge.shutdown. The flush comes after
	 * finalization, so it follows anything those finalizers did.
	 */
	void collectGarbage() {
		System.gc();
		System.runFinalization();
		NativeBridge.flush(-1279341728);
	}

	@Override
	public boolean supportsShaders() {
		return false;
	}

	@Override
	public boolean supportsAlpha() {
		return true;
	}

	@Override
	public boolean supportsFog() {
		return false;
	}

	@Override
	public boolean supportsTransparency() {
		return true;
	}

	@Override
	public boolean supportsLighting() {
		return true;
	}

	@Override
	public boolean supportsParticles() {
		return true;
	}

	/**
	 * Reports four lights, the same value getLightLimit returns.
	 */
	@Override
	public int getMaxLights() {
		return 4;
	}

	/**
	 * Same steps as resizeSurface and setSurfaceSize.
	 */
	@Override
	void updateSurfaceSize(int width, int height) throws RenderException {
		SwDrawSurface surface = (SwDrawSurface) this.getActiveSurface(-16711936);
		if (surface == null) {
			throw new IllegalStateException();
		}
		surface.setSize(width, height);
		if (source != null) {
			source.update(-1293332699);
		}
	}

	@Override
	public native int[] ae(int x, int y, int width, int height);

	/**
	 * The size fields are set before any context exists because createContexts reads them.
	 * contextCreated starts false, so a failure before acquireRef leaves nothing for teardown to
	 * release.
	 */
	public SwRenderer(Canvas canvas, ScreenState screenState, int width, int height) {
		super(screenState);
		this.resourceList = new RecordCache();
		this.fbWidth = 4096;
		this.fbHeight = 4096;
		this.contextCreated = false;
		try {
			// A false result from the loader is thrown inside the try, so it takes the same
			// cleanup path as any other failure: shutdownNative, then a new RuntimeException.
			if (!NativeLoader.getInstance(-76575010).load("sw3d", 1814551031)) {
				throw new RuntimeException("");
			} else {
				NativeBridge.initialize(1370302329);
				// q gets the screen state and its entry count before the loop below passes each
				// entry to V.
				q(source, source.getEntryCount(-1094054437), 0);
				NativeRefAcquire.acquireRef(false, true, -2127310795);
				this.contextCreated = true;
				this.stateMatrix = new Material();
				new Vector3();
				this.defaultLight = new Light();
				new Rotation();
				// The projection, view and combined matrices must exist before setCurrentLight and
				// setViewMatrix, which read all three; calling either setter earlier would throw
				// NullPointerException.
				this.projectionMatrix = new Material();
				this.viewMatrix = new Material();
				this.combinedMatrix = new Material();
				this.setCurrentLight(new Light());
				this.setViewMatrix(new Material());
				// Creates one context of fbWidth by fbHeight (4096 square here) and then binds
				// index 0. bindContext indexes the new array, so the two calls cannot be swapped.
				this.createContexts(1);
				this.bindContext(0);
				if (canvas != null) {
					this.addCanvas(canvas, width, height, (short) -26368);
					this.setCanvas(canvas, -1574601544);
				}

				int count = source.getEntryCount(-1094054437);

				// Registers each texture entry that exists and skips ids whose entry is null. The
				// format, animation and size fields are each multiplied by a fixed constant before
				// being passed, using the same factors as SA.
				for (short id = 0; id < count; id++) {
					ColourConfig entry = source.getEntry(id, -1990307384);
					if (entry != null) {
						this.V(id, entry.colour, entry.format * 187683655, entry.brightness, entry.contrast,
								entry.animation * -2024453303, entry.opaque, entry.speedU, entry.speedV, entry.wrapU,
								entry.wrapV, entry.skyBox, entry.mipmapped, entry.alphaBlended, entry.lit,
								entry.repeated, entry.blendMode, entry.filtered, entry.shaded,
								entry.size * 2013717385);
					}
				}
				return;
			}
		} catch (Throwable e) {
			this.shutdownNative(2147147021);
			throw new RuntimeException();
		}
	}

	/**
	 * Each call wraps the canvas in a new SwDrawSurface of the given size; newDrawSurface is
	 * identical.
	 */
	@Override
	DrawSurface createDrawSurface(Canvas canvas, int width, int height) {
		return new SwDrawSurface(this, canvas, width, height);
	}

	native void PA(SwDrawSurface surface);

	native void d(long sourceHandle, long targetHandle);

	/**
	 * Resets the viewport to the whole active surface. For an 800 by 600 surface the half sizes
	 * are 400 and 300, and because the origin is 0 the centre equals the half size.
	 * restoreViewport repeats this.
	 */
	@Override
	public void resetViewport() {
		this.halfWidth = getActiveSurface(1224271103).getWidth() / 2.0F;
		this.halfHeight = getActiveSurface(-70719438).getHeight() / 2.0F;
		this.centerX = this.halfWidth;
		this.centerY = this.halfHeight;
		this.k();
	}

	native void k();

	@Override
	public void releaseOverlay(DialogController overlay) {
	}

	native void A(int x, int y, int width, int height);

	@Override
	public native void GA(float near, float far);

	@Override
	public native void L();

	@Override
	native void CA(int x, int y, int width, int height, int colour);

	@Override
	public native void o(int x, int y, int width, int height);

	@Override
	public native int[] kl(int x, int y, int width, int height);

	@Override
	public native void ba(int x, int y);

	/**
	 * For x=10, y=20, width=5, height=4, XA gets (10,20,5) and (10,23,5), and G gets (10,21,3) and
	 * (14,21,3). The G calls start one row below y and span height-1 rows, so their last row is
	 * y+height-1, the same row as the second XA call. With height 1 both XA calls use the same row
	 * and the G calls get length 0. drawBorder and drawFrame are identical.
	 */
	@Override
	public void drawRectOutline(int x, int y, int width, int height, int colour, int mode) {
		this.XA(x, y, width, colour, mode);
		this.XA(x, y + height - 1, width, colour, mode);
		this.G(x, y + 1, height - 1, colour, mode);
		this.G(x + width - 1, y + 1, height - 1, colour, mode);
	}

	@Override
	public native void B(int x1, int y1, int x2, int y2, int colour, int mode);

	@Override
	public native void N(int x, int y, int width, int height, int colour, int mode, byte[] mask, int maskX, int maskY);

	@Override
	public void flushState() {
	}

	@Override
	public native void XA(int x, int y, int length, int colour, int mode);

	@Override
	public native void G(int x, int y, int length, int colour, int mode);

	/**
	 * The sprite reads pixels from offset with row stride scanWidth, and the last constructor
	 * argument is always false whatever shared holds; newSprite is identical.
	 */
	@Override
	public Sprite createSprite(int[] pixels, int offset, int scanWidth, int width, int height, boolean shared) {
		return new SwSprite(this, pixels, offset, scanWidth, width, height, false);
	}

	@Override
	public native void ma(boolean enabled);

	/**
	 * Multiplies each coordinate of light by its own fixed int constant, with int overflow
	 * wrapping, and passes the results with the index to JA. placeLight, setLightPosition and
	 * moveLight pass the same values; setLightColour and tintLight send them to M instead.
	 */
	@Override
	public final void setPointLight(int index, Renderer light) {
		this.JA(index, light.x * 1101014255, light.y * 1112013715, light.z * 1003329677);
	}

	/**
	 * Needs a context owned by the calling thread. Otherwise currentContext returns null and this
	 * call throws NullPointerException; drawPrimitiveAt has the same requirement.
	 */
	@Override
	public void drawPrimitive(int x1, int y1, int x2, int y2, int colour, int mode, int flags) {
		this.currentContext().drawBlock(this, x1, y1, x2, y2, colour, mode, flags);
	}

	@Override
	public void resetState() {
	}

	@Override
	public void setViewportArea(int x, int y, int width, int height) {
		this.halfWidth = width / 2.0F;
		this.halfHeight = height / 2.0F;
		this.centerX = x + this.halfWidth;
		this.centerY = y + this.halfHeight;
		this.A(x, y, width, height);
	}

	/**
	 * getViewMatrix, getCameraMatrix and getCurrentViewMatrix return the stored reference, so a
	 * caller can change the matrix without a setter rebuilding the combined matrix.
	 */
	@Override
	public Material getViewMatrix() {
		return this.viewMatrix;
	}

	@Override
	public void setWireframe(boolean enabled) {
	}

	// Copies the particles of the cache into the shared vertex buffers.
	void fillVertexBuffers(ModelCache cache, boolean withFlags) {
		// The five cursors advance together: vertexIndex moves by three per node and the others by
		// one. Node i therefore sits at vertexInts[3i..3i+2] and at index i of the other buffers;
		// two nodes fill vertexInts[0..5] and slots 0 and 1 of the rest.
		int vertexIndex = 0;
		int colourIndex = 0;
		int scaleIndex = 0;
		int angleIndex = 0;
		int flagIndex = 0;
		// Walks the cache's entry list with its own first/next cursor; more than 8191 nodes run
		// past the end of the 8191-long buffers.
		for (ParticleNode node = (ParticleNode) cache.entries.first((byte) -45); node != null; node = (ParticleNode) cache.entries.next(1372858618)) {
			vertexInts[vertexIndex++] = node.x;
			vertexInts[vertexIndex++] = node.y;
			vertexInts[vertexIndex++] = node.z;
			indexBuffer[colourIndex++] = node.colour;
			// The cast to short keeps only the low 16 bits of the angle.
			shortBuffer[angleIndex++] = (short) node.angle;
			depthBuffer[scaleIndex++] = node.scale;
			// byteBuffer is written only when withFlags is true, and only then does flagIndex
			// advance.
			if (withFlags) {
				byteBuffer[flagIndex++] = node.flags;
			}
		}
	}

	/**
	 * Adding the target to resourceList is what lets frame starts refresh it and teardown dispose
	 * it. newTarget, allocateTarget, makeTarget and openTarget do the same.
	 */
	@Override
	public TargetHandle createTarget(int size) {
		ContextTarget target = new ContextTarget(this, size);
		this.resourceList.add(target, 127002625);
		return target;
	}

	/**
	 * The cast accepts only a ContextTarget; any other TargetHandle throws ClassCastException
	 * before anything changes. currentTarget is set before n is called. useTarget, selectTarget
	 * and activateTarget are identical.
	 */
	@Override
	public void bindTarget(TargetHandle target) {
		this.currentTarget = (ContextTarget) target;
		this.n(target);
	}

	@Override
	public Sprite createBlankSprite(int width, int height, boolean clear, boolean alpha) {
		return new SwSprite(this, width, height, alpha);
	}

	/**
	 * Both inputs are cut to their low 20 bits. Because & binds tighter than ^, the result is (low
	 * & mask) ^ mask, which is the bits of mask not set in low. For first 12 (1100) and second 10
	 * (1010): 12 & 10 = 8, and 8 ^ 10 = 2. Bits 20 and above are always clear. maskFlags and
	 * clearMaskBits compute the same value.
	 */
	@Override
	public int combineMask(int first, int second) {
		int low = first & 0xfffff;
		int mask = second & 0xfffff;
		return low & mask ^ mask;
	}

	/**
	 * The row stride is the image width and the offset is 0, so the pixel array is read as tightly
	 * packed rows; the four offsets are copied after construction. newSpriteFromImage,
	 * spriteFromImage, imageToSprite and convertImage share this body.
	 */
	@Override
	public Sprite createSpriteFromImage(PixelBase image, boolean retain) {
		Sprite sprite = new SwSprite(this, image.getPixels(false), 0, image.getWidth(), image.getWidth(),
				image.getHeight(), false);
		sprite.setOffsets(image.getOffsetLeft(), image.getTopOffset(), image.getOffsetRight(), image.getBottomOffset());
		return sprite;
	}

	/**
	 * Passes the inverse of alpha as the sprite's last argument; grabSprite and copySprite do the
	 * same.
	 */
	@Override
	public Sprite captureSprite(int x, int y, int width, int height, boolean alpha) {
		return new SwSprite(this, x, y, width, height, !alpha);
	}

	/**
	 * The request is tied to the current target; newTextureRequest is identical.
	 */
	@Override
	public TextureRequest createTextureRequest(int width, int height, int[] colours, int[] alphas) {
		return new SwTextureRequest(this, this.currentTarget, width, height, colours, alphas);
	}

	@Override
	public native void DA(int index, TextureRequest request, int x, int y);

	/**
	 * getStateMatrix, getModelMatrix, currentStateMatrix, getTransformMatrix and getWorldMatrix
	 * all return this field, which is null after destroy or release.
	 */
	@Override
	public Material getStateMatrix() {
		return this.stateMatrix;
	}

	/**
	 * The new size is stored before the check. With more than one context the fields therefore
	 * change and then IllegalStateException is thrown, leaving the old contexts in place.
	 * Otherwise the contexts are rebuilt at the same count and context 0 is bound again; size 2048
	 * with one context yields a single 2048 by 2048 context. resizeFramebuffer behaves the same.
	 */
	@Override
	public void setFramebufferSize(int size) {
		this.fbHeight = this.fbWidth = size;
		if (this.contextCount > 1) {
			throw new IllegalStateException();
		} else {
			this.createContexts(this.contextCount);
			this.bindContext(0);
		}
	}

	@Override
	public TextRenderer makeTextRenderer(GlyphMetrics metrics, int offset, int count, int spacing, int flags) {
		return new SwTextRenderer(this, this.currentTarget, metrics, offset, count, spacing, flags);
	}

	@Override
	public final void setLightPosition(int index, Renderer light) {
		this.JA(index, light.x * 1101014255, light.y * 1112013715, light.z * 1003329677);
	}

	/**
	 * A plain union with no 20-bit cut, unlike combineMask; for example 12 | 10 is 14. unionFlags
	 * and orFlags match.
	 */
	@Override
	public int mergeFlags(int first, int second) {
		return first | second;
	}

	@Override
	public native void fk(int x, int y);

	@Override
	public Material getModelMatrix() {
		return this.stateMatrix;
	}

	/**
	 * Returns before touching the buffers or the context when the cache is empty, so an empty
	 * cache works even on a thread with no context. Otherwise the buffers are filled without
	 * flags, and decodeRow gets the position, colour, scale and angle buffers plus the entry
	 * count. renderParticles repeats this.
	 */
	@Override
	public void drawParticles(ModelCache cache) {
		if (cache.entries.size(-868043681) == 0) {
			return;
		}

		this.fillVertexBuffers(cache, false);
		NativeDecoder context = this.currentContext();
		context.decodeRow(this, SwRenderer.vertexInts, SwRenderer.indexBuffer, SwRenderer.depthBuffer,
				SwRenderer.shortBuffer, cache.entries.size(1792459147));
	}

	@Override
	public void useTarget(TargetHandle target) {
		this.currentTarget = (ContextTarget) target;
		this.n(target);
	}

	/**
	 * Calls resetThread on the chosen context; the index must be below contextCount.
	 */
	void bindContext(int index) {
		this.contexts[index].resetThread();
	}

	/**
	 * Matches contexts by thread identity, scanning in index order, and returns null when the
	 * calling thread owns none. findContext and lookupContext are identical.
	 */
	NativeDecoder currentContext() {
		for (int index = 0; index < this.contextCount; index++) {
			if (this.contexts[index].thread == Thread.currentThread()) {
				return this.contexts[index];
			}
		}
		return null;
	}

	native void me();

	/**
	 * The light becomes the source of the projection matrix, AA receives its values, and the
	 * combined matrix is then rebuilt as projection times view. The rebuild must follow
	 * setProjection, or the projection and clip methods would use the old matrix. applyLight,
	 * useLight, assignLight and changeLight repeat these steps.
	 */
	@Override
	public void setCurrentLight(Light light) {
		this.currentLight = light;
		this.projectionMatrix.setProjection(this.currentLight);
		this.AA(this.projectionMatrix.values);
		this.combinedMatrix.multiply(this.projectionMatrix, this.viewMatrix);
	}

	@Override
	public Light getLight() {
		return this.currentLight;
	}

	native void AA(float[] matrix);

	/**
	 * Stores the matrix by reference, passes its values to wa, then rebuilds the combined matrix.
	 * applyViewMatrix, useViewMatrix and assignViewMatrix are identical.
	 */
	@Override
	public void setViewMatrix(Material matrix) {
		this.viewMatrix = matrix;
		this.wa(this.viewMatrix.values);
		this.combinedMatrix.multiply(this.projectionMatrix, this.viewMatrix);
	}

	native void wa(float[] matrix);

	@Override
	public int maskFlags(int first, int second) {
		int low = first & 0xfffff;
		int mask = second & 0xfffff;
		return low & mask ^ mask;
	}

	@Override
	public native void IA(float value);

	/**
	 * Passes its arguments to YA unchanged; drawShapeAt is identical.
	 */
	@Override
	public void drawShape(int x, int y, int width, int height, int colour, int mode) {
		this.YA(x, y, width, height, colour, mode);
	}

	@Override
	public native void J(int value);

	@Override
	public native void c(int x, int y, int colour);

	@Override
	public native void RA(boolean enabled);

	@Override
	public int clearMaskBits(int first, int second) {
		int low = first & 0xfffff;
		int mask = second & 0xfffff;
		return low & mask ^ mask;
	}

	@Override
	public void setFogEnabled(boolean enabled) {
	}

	@Override
	public DialogController createOverlayAt(int x, int y, int width, int height, int colour, int flags) {
		return null;
	}

	@Override
	public DialogController blendOverlays(DialogController first, DialogController second, float ratio,
			DialogController target) {
		return null;
	}

	/**
	 * Reports false; setFramebufferSize also refuses to rebuild when more than one context exists.
	 */
	@Override
	public boolean supportsMultithreading() {
		return false;
	}

	/**
	 * Every call throws IllegalStateException, as do drawTriangleAt and renderTriangle.
	 */
	@Override
	public void drawTriangle(int x1, int y1, float z1, int x2, int y2, float z2, int x3, int y3, float z3,
			int colour1, int colour2, int colour3, int mode) {
		throw new IllegalStateException();
	}

	@Override
	public void resetOverlays() {
	}

	@Override
	public boolean supportsDepthBuffer() {
		return false;
	}

	native void nv(SwDrawSurface surface);

	@Override
	public boolean supportsStencil() {
		return false;
	}

	@Override
	void setFrustum(float left, float right, float bottom, float top, float near, float far) {
	}

	@Override
	public final void placeLight(int index, Renderer light) {
		this.JA(index, light.x * 1101014255, light.y * 1112013715, light.z * 1003329677);
	}

	native void mk();

	@Override
	public native void O();

	@Override
	public final void setLightColour(int index, Renderer light) {
		this.M(index, light.x * 1101014255, light.y * 1112013715, light.z * 1003329677);
	}

	native void nc(float[] matrix);

	/**
	 * Each call builds a fresh SwRendererState; createStateObject, newStateObject, makeState,
	 * buildState and snapshotState are the same.
	 */
	@Override
	public RendererBase createState() {
		return new SwRendererState(this);
	}

	/**
	 * Returns a new SwSurface of the given size that is not added to resourceList; newSurface and
	 * allocateSurface are identical.
	 */
	@Override
	public Surface createSurface(int width, int height) {
		return new SwSurface(width, height);
	}

	@Override
	public void drawQuad(int x, int y, int width, int height, int fromColour, int toColour, int mode, int angle,
			int flags) {
	}

	@Override
	public RendererInfo getDeviceInfo() {
		return new RendererInfo(0, "SSE", 1, "CPU", 0L);
	}

	/**
	 * Each call returns a new SwSync bound to this renderer.
	 */
	Object WA() {
		return new SwSync(this);
	}

	// Projects a point to screen space; all three outputs are NaN when it lies outside the view volume.
	@Override
	public void projectClipped(float x, float y, float z, float[] out) {
		// The tests check -w <= z <= w first, then x, then y, so a point outside the depth range
		// is rejected before x and y are computed. With an identity combined matrix, half sizes
		// 320 and 240 and centre (320,240), the point (0.5, -0.5, 0) has w 1, x 0.5 and y -0.5, so
		// out becomes (480, 120, depth).
		float clipZ = this.combinedMatrix.values[14] + this.combinedMatrix.values[2] * x
				+ this.combinedMatrix.values[6] * y + this.combinedMatrix.values[10] * z;
		float clipW = this.combinedMatrix.values[15] + this.combinedMatrix.values[3] * x
				+ this.combinedMatrix.values[7] * y + this.combinedMatrix.values[11] * z;
		if (!(clipZ < -clipW) && !(clipZ > clipW)) {
			float clipX = this.combinedMatrix.values[12] + this.combinedMatrix.values[0] * x
					+ this.combinedMatrix.values[4] * y + this.combinedMatrix.values[8] * z;
			if (!(clipX < -clipW) && !(clipX > clipW)) {
				float clipY = this.combinedMatrix.values[13] + this.combinedMatrix.values[1] * x
						+ this.combinedMatrix.values[5] * y + this.combinedMatrix.values[9] * z;
				if (!(clipY < -clipW) && !(clipY > clipW)) {
					// Depth applies only the projection matrix's third row to the input point,
					// without the view transform and without dividing by w.
					float depth = this.projectionMatrix.values[14] + this.projectionMatrix.values[2] * x
							+ this.projectionMatrix.values[6] * y + this.projectionMatrix.values[10] * z;
					out[0] = this.centerX + this.halfWidth * clipX / clipW;
					out[1] = this.centerY + this.halfHeight * clipY / clipW;
					out[2] = depth;
				} else {
					out[0] = out[1] = out[2] = Float.NaN;
				}
			} else {
				out[0] = out[1] = out[2] = Float.NaN;
			}
		} else {
			out[0] = out[1] = out[2] = Float.NaN;
		}
	}

	@Override
	public void beginScene() {
	}

	@Override
	public void endScene() {
	}

	@Override
	public void beginBatch() {
	}

	@Override
	public void endBatch() {
	}

	@Override
	public void flushBatch() {
	}

	/**
	 * Runs the same sequence as destroy and checks the same flag, so whichever of the two runs
	 * first does the work and the other returns.
	 */
	@Override
	void release() {
		if (this.destroyed) {
			return;
		}
		this.contexts = null;
		this.currentTarget = null;
		this.stateMatrix = null;
		for (ContextTarget target = (ContextTarget) this.resourceList.first((byte) 43); target != null; target = (ContextTarget) this.resourceList.next(-1690399796)) {
			target.dispose();
		}
		this.resourceList.clear(1308568373);
		this.da();
		if (this.contextCreated) {
			NativeRefRelease.releaseRef(false, true, 2107207299);
			this.contextCreated = false;
		}
		this.collectGarbage();
		NativeBridge.shutdown((byte) -69);
		this.destroyed = true;
	}

	/**
	 * Same steps as beginFrame.
	 */
	@Override
	public void startFrame(int colour) {
		NativeBridge.flush(-1279341728);
		this.Y(colour);
		for (ContextTarget target = (ContextTarget) this.resourceList.first((byte) 86); target != null; target = (ContextTarget) this.resourceList.next(2039513809)) {
			target.refresh();
		}
	}

	/**
	 * Same steps as beginFrame.
	 */
	@Override
	public void prepareFrame(int colour) {
		NativeBridge.flush(-1279341728);
		this.Y(colour);
		for (ContextTarget target = (ContextTarget) this.resourceList.first((byte) 120); target != null; target = (ContextTarget) this.resourceList.next(924264130)) {
			target.refresh();
		}
	}

	/**
	 * Same steps as beginFrame.
	 */
	@Override
	public void resetFrame(int colour) {
		NativeBridge.flush(-1279341728);
		this.Y(colour);
		for (ContextTarget target = (ContextTarget) this.resourceList.first((byte) 81); target != null; target = (ContextTarget) this.resourceList.next(-264888534)) {
			target.refresh();
		}
	}

	@Override
	public boolean supportsBilinear() {
		return true;
	}

	@Override
	public boolean supportsMipmaps() {
		return true;
	}

	@Override
	public boolean supportsTextures() {
		return true;
	}

	@Override
	public boolean supportsVertexBuffers() {
		return false;
	}

	@Override
	public boolean supportsZBuffer() {
		return true;
	}

	@Override
	public boolean supportsAlphaTest() {
		return true;
	}

	@Override
	public void clearOverlays() {
	}

	@Override
	public void disposeOverlay(DialogController overlay) {
	}

	@Override
	public boolean supportsHardwareLighting() {
		return false;
	}

	@Override
	public boolean supportsCubeMaps() {
		return false;
	}

	@Override
	public boolean supportsRenderTargets() {
		return false;
	}

	@Override
	public boolean supportsAntialiasing() {
		return false;
	}

	/**
	 * Identical to projectClipped: all three outputs are NaN when any of the six plane tests
	 * fails; otherwise it writes pixel x, pixel y and the projection-only depth.
	 */
	@Override
	public void projectPoint(float x, float y, float z, float[] out) {
		float clipZ = this.combinedMatrix.values[14] + this.combinedMatrix.values[2] * x
				+ this.combinedMatrix.values[6] * y + this.combinedMatrix.values[10] * z;
		float clipW = this.combinedMatrix.values[15] + this.combinedMatrix.values[3] * x
				+ this.combinedMatrix.values[7] * y + this.combinedMatrix.values[11] * z;
		if (!(clipZ < -clipW) && !(clipZ > clipW)) {
			float clipX = this.combinedMatrix.values[12] + this.combinedMatrix.values[0] * x
					+ this.combinedMatrix.values[4] * y + this.combinedMatrix.values[8] * z;
			if (!(clipX < -clipW) && !(clipX > clipW)) {
				float clipY = this.combinedMatrix.values[13] + this.combinedMatrix.values[1] * x
						+ this.combinedMatrix.values[5] * y + this.combinedMatrix.values[9] * z;
				if (!(clipY < -clipW) && !(clipY > clipW)) {
					float depth = this.projectionMatrix.values[14] + this.projectionMatrix.values[2] * x
							+ this.projectionMatrix.values[6] * y + this.projectionMatrix.values[10] * z;
					out[0] = this.centerX + this.halfWidth * clipX / clipW;
					out[1] = this.centerY + this.halfHeight * clipY / clipW;
					out[2] = depth;
				} else {
					out[0] = out[1] = out[2] = Float.NaN;
				}
			} else {
				out[0] = out[1] = out[2] = Float.NaN;
			}
		} else {
			out[0] = out[1] = out[2] = Float.NaN;
		}
	}

	@Override
	public boolean supportsShadows() {
		return false;
	}

	@Override
	public native void if__2(float value);

	@Override
	public boolean supportsWater() {
		return false;
	}

	@Override
	public DialogController createOverlayRegion(int x, int y, int width, int height, int colour, int flags) {
		return null;
	}

	@Override
	public boolean supportsBloom() {
		return false;
	}

	@Override
	public boolean supportsFlatShading() {
		return true;
	}

	@Override
	public boolean supportsGouraud() {
		return true;
	}

	@Override
	public boolean supportsTexturedModels() {
		return true;
	}

	@Override
	public void setAntialiasing(boolean enabled) {
	}

	@Override
	DrawSurface newDrawSurface(Canvas canvas, int width, int height) {
		return new SwDrawSurface(this, canvas, width, height);
	}

	@Override
	public native void hg(int index, TextureRequest request, int x, int y);

	native void ny(int count, int[] values, float[] factors);

	@Override
	public void syncState() {
	}

	native void Y(int colour);

	@Override
	public RendererBase createStateObject() {
		return new SwRendererState(this);
	}

	@Override
	public native void ee(boolean enabled);

	@Override
	public native void el(boolean enabled);

	/**
	 * Same steps as resetViewport.
	 */
	@Override
	public void restoreViewport() {
		this.halfWidth = getActiveSurface(1329467006).getWidth() / 2.0F;
		this.halfHeight = getActiveSurface(566422105).getHeight() / 2.0F;
		this.centerX = this.halfWidth;
		this.centerY = this.halfHeight;
		this.k();
	}

	@Override
	public int unionFlags(int first, int second) {
		return first | second;
	}

	@Override
	public native void fx(float near, float far);

	@Override
	public Material getCameraMatrix() {
		return this.viewMatrix;
	}

	@Override
	public native void ft();

	@Override
	public native void fc();

	@Override
	public void finishFrame() {
	}

	@Override
	public native void fg(int x, int y, int width, int height);

	@Override
	public native void fn(int x, int y, int width, int height);

	@Override
	public native void fj(int x, int y, int width, int height);

	@Override
	public boolean supportsOrtho() {
		return true;
	}

	@Override
	public native void fl(int x, int y, int width, int height);

	@Override
	public native void fw(int[] values);

	@Override
	public native void fr(int x, int y);

	@Override
	public native void fb(int x, int y);

	/**
	 * Same four calls as drawRectOutline.
	 */
	@Override
	public void drawBorder(int x, int y, int width, int height, int colour, int mode) {
		this.XA(x, y, width, colour, mode);
		this.XA(x, y + height - 1, width, colour, mode);
		this.G(x, y + 1, height - 1, colour, mode);
		this.G(x + width - 1, y + 1, height - 1, colour, mode);
	}

	/**
	 * Same four calls as drawRectOutline.
	 */
	@Override
	public void drawFrame(int x, int y, int width, int height, int colour, int mode) {
		this.XA(x, y, width, colour, mode);
		this.XA(x, y + height - 1, width, colour, mode);
		this.G(x, y + 1, height - 1, colour, mode);
		this.G(x + width - 1, y + 1, height - 1, colour, mode);
	}

	@Override
	public void setShadowsEnabled(boolean enabled) {
	}

	@Override
	public native void fy(int x1, int y1, int x2, int y2, int colour, int mode);

	@Override
	public native void fm(int x, int y, int width, int height, int colour, int mode, byte[] mask, int maskX,
			int maskY);

	@Override
	native void fv(int x, int y, int width, int height, int colour);

	@Override
	native void fo(int x, int y, int width, int height, int colour);

	@Override
	public native void fd(int x, int y, int width, int height, int colour);

	@Override
	public void drawShapeAt(int x, int y, int width, int height, int colour, int mode) {
		this.YA(x, y, width, height, colour, mode);
	}

	@Override
	public void drawQuadAt(int x, int y, int width, int height, int fromColour, int toColour, int mode, int angle,
			int flags) {
	}

	@Override
	public void drawTexturedArea(int x, int y, int width, int height, int colour, int mode, TextureRequest request,
			int offsetX, int offsetY) {
		this.R(x, y, width, height, colour, mode, request, offsetX, offsetY);
	}

	@Override
	public void drawTexturedRegion(int x, int y, int width, int height, int colour, int mode, TextureRequest request,
			int offsetX, int offsetY) {
		this.R(x, y, width, height, colour, mode, request, offsetX, offsetY);
	}

	@Override
	public void blitTextured(int x, int y, int width, int height, int colour, int mode, TextureRequest request,
			int offsetX, int offsetY) {
		this.R(x, y, width, height, colour, mode, request, offsetX, offsetY);
	}

	@Override
	public void renderTextured(int x, int y, int width, int height, int colour, int mode, TextureRequest request,
			int offsetX, int offsetY) {
		this.R(x, y, width, height, colour, mode, request, offsetX, offsetY);
	}

	@Override
	public void paintTextured(int x, int y, int width, int height, int colour, int mode, TextureRequest request,
			int offsetX, int offsetY) {
		this.R(x, y, width, height, colour, mode, request, offsetX, offsetY);
	}

	@Override
	public void drawTexturedQuad(int x, int y, int width, int height, int colour, int mode, TextureRequest request,
			int offsetX, int offsetY, int scaleX, int scaleY, int flags) {
	}

	/**
	 * getDefaultLight and getFallbackLight return the light built in the constructor, not the
	 * current one.
	 */
	@Override
	public Light getDefaultLight() {
		return this.defaultLight;
	}

	native void Q(int count, int[] values, float[] factors);

	@Override
	public void drawPrimitiveAt(int x1, int y1, int x2, int y2, int colour, int mode, int flags) {
		this.currentContext().drawBlock(this, x1, y1, x2, y2, colour, mode, flags);
	}

	// Outcodes of the segment against the view volume, set only when both ends lie outside the same plane.
	@Override
	public int computeClipFlags(int x1, int y1, int z1, int x2, int y2, int z2) {
		// The bits follow the tests below: 1 and 2 for x outside -w and +w, 4 and 8 for y, 0x10
		// and 0x20 for z. If the ends have (x, w) of (-3, 1) and (-5, 2), both are below -w, which
		// gives 1. A non-zero result means the whole segment lies outside that plane, since x + w
		// is linear along it. Only one of the two z bits can be set because of the else-if.
		int flags = 0;
		float startZ = this.combinedMatrix.values[14] + this.combinedMatrix.values[2] * x1
				+ this.combinedMatrix.values[6] * y1 + this.combinedMatrix.values[10] * z1;
		float endZ = this.combinedMatrix.values[14] + this.combinedMatrix.values[2] * x2
				+ this.combinedMatrix.values[6] * y2 + this.combinedMatrix.values[10] * z2;
		float startW = this.combinedMatrix.values[15] + this.combinedMatrix.values[3] * x1
				+ this.combinedMatrix.values[7] * y1 + this.combinedMatrix.values[11] * z1;
		float endW = this.combinedMatrix.values[15] + this.combinedMatrix.values[3] * x2
				+ this.combinedMatrix.values[7] * y2 + this.combinedMatrix.values[11] * z2;
		if (startZ < -startW && endZ < -endW) {
			flags |= 0x10;
		} else if (startZ > startW && endZ > endW) {
			flags |= 0x20;
		}

		float startX = this.combinedMatrix.values[12] + this.combinedMatrix.values[0] * x1
				+ this.combinedMatrix.values[4] * y1 + this.combinedMatrix.values[8] * z1;
		float endX = this.combinedMatrix.values[12] + this.combinedMatrix.values[0] * x2
				+ this.combinedMatrix.values[4] * y2 + this.combinedMatrix.values[8] * z2;
		if (startX < -startW && endX < -endW) {
			flags |= 1;
		}

		if (startX > startW && endX > endW) {
			flags |= 2;
		}

		float startY = this.combinedMatrix.values[13] + this.combinedMatrix.values[1] * x1
				+ this.combinedMatrix.values[5] * y1 + this.combinedMatrix.values[9] * z1;
		float endY = this.combinedMatrix.values[13] + this.combinedMatrix.values[1] * x2
				+ this.combinedMatrix.values[5] * y2 + this.combinedMatrix.values[9] * z2;
		if (startY < -startW && endY < -endW) {
			flags |= 4;
		}

		if (startY > startW && endY > endW) {
			flags |= 8;
		}

		return flags;
	}

	/**
	 * Same as createTarget.
	 */
	@Override
	public TargetHandle newTarget(int size) {
		ContextTarget target = new ContextTarget(this, size);
		this.resourceList.add(target, 127002625);
		return target;
	}

	@Override
	public TargetHandle allocateTarget(int size) {
		ContextTarget target = new ContextTarget(this, size);
		this.resourceList.add(target, 127002625);
		return target;
	}

	@Override
	public TargetHandle makeTarget(int size) {
		ContextTarget target = new ContextTarget(this, size);
		this.resourceList.add(target, 127002625);
		return target;
	}

	@Override
	public TargetHandle openTarget(int size) {
		ContextTarget target = new ContextTarget(this, size);
		this.resourceList.add(target, 127002625);
		return target;
	}

	native void nm(int x, int y, int width, int height);

	@Override
	public void selectTarget(TargetHandle target) {
		this.currentTarget = (ContextTarget) target;
		this.n(target);
	}

	@Override
	public void activateTarget(TargetHandle target) {
		this.currentTarget = (ContextTarget) target;
		this.n(target);
	}

	@Override
	public native void is(int x, int y, int colour);

	@Override
	public Sprite newBlankSprite(int width, int height, boolean clear, boolean alpha) {
		return new SwSprite(this, width, height, alpha);
	}

	@Override
	public Sprite newSprite(int[] pixels, int offset, int scanWidth, int width, int height, boolean shared) {
		return new SwSprite(this, pixels, offset, scanWidth, width, height, false);
	}

	@Override
	public Sprite newSpriteFromImage(PixelBase image, boolean retain) {
		Sprite sprite = new SwSprite(this, image.getPixels(false), 0, image.getWidth(), image.getWidth(),
				image.getHeight(), false);
		sprite.setOffsets(image.getOffsetLeft(), image.getTopOffset(), image.getOffsetRight(), image.getBottomOffset());
		return sprite;
	}

	native void om(int x, int y, int width, int height);

	@Override
	public Sprite spriteFromImage(PixelBase image, boolean retain) {
		Sprite sprite = new SwSprite(this, image.getPixels(false), 0, image.getWidth(), image.getWidth(),
				image.getHeight(), false);
		sprite.setOffsets(image.getOffsetLeft(), image.getTopOffset(), image.getOffsetRight(), image.getBottomOffset());
		return sprite;
	}

	/**
	 * Replaces the whole array, so contexts from an earlier call are dropped without any call on
	 * them; each new context uses the current fbWidth and fbHeight. allocateContexts is identical.
	 */
	void createContexts(int count) {
		this.contextCount = count;
		this.contexts = new NativeDecoder[this.contextCount];
		for (int index = 0; index < this.contextCount; index++) {
			this.contexts[index] = new NativeDecoder(this, this.fbWidth, this.fbHeight);
		}
	}

	@Override
	public HeightMap newHeightMap(int width, int length, int[][] heights, int[][] colours, int tileSize, int flags,
			int scale) {
		return new NativeModel(this, this.currentTarget, width, length, heights, colours, tileSize, flags, scale);
	}

	@Override
	public Sprite grabSprite(int x, int y, int width, int height, boolean alpha) {
		return new SwSprite(this, x, y, width, height, !alpha);
	}

	@Override
	public TextureRequest newTextureRequest(int width, int height, int[] colours, int[] alphas) {
		return new SwTextureRequest(this, this.currentTarget, width, height, colours, alphas);
	}

	@Override
	public void resetTextures() {
	}

	@Override
	public native void hf(int index, TextureRequest request, int x, int y);

	/**
	 * Same steps as setFramebufferSize.
	 */
	@Override
	public void resizeFramebuffer(int size) {
		this.fbHeight = size;
		this.fbWidth = size;
		if (this.contextCount > 1) {
			throw new IllegalStateException();
		}
		this.createContexts(this.contextCount);
		this.bindContext(0);
	}

	@Override
	public int getLightLimit() {
		return 4;
	}

	@Override
	public boolean supportsDepthQuery() {
		return false;
	}

	/**
	 * Runs shutdownNative, then schedules a free through NativeBridge only when nativeid is
	 * non-zero. disposeNative, freeNative and releaseNative repeat this, and all four are
	 * synchronized on the renderer, so none of them can interleave with another.
	 */
	@Override
	protected synchronized void finalize() {
		this.shutdownNative(2123452790);
		if (this.nativeid != 0L) {
			NativeBridge.scheduleFree(this, (byte) 4);
		}
	}

	@Override
	public Sprite copySprite(int x, int y, int width, int height, boolean alpha) {
		return new SwSprite(this, x, y, width, height, !alpha);
	}

	@Override
	public int orFlags(int first, int second) {
		return first | second;
	}

	native void JA(int index, int x, int y, int z);

	@Override
	public Material currentStateMatrix() {
		return this.stateMatrix;
	}

	@Override
	public void drawTexturedQuadAt(int x, int y, int width, int height, int colour, int mode, TextureRequest request,
			int offsetX, int offsetY, int scaleX, int scaleY, int flags) {
	}

	@Override
	public Material getTransformMatrix() {
		return this.stateMatrix;
	}

	native void ng(float[] matrix);

	@Override
	public Light getFallbackLight() {
		return this.defaultLight;
	}

	@Override
	public native void ff(int x, int y, int width, int height);

	/**
	 * Packs each light as five ints in intScratch (x, y, z, radius, colour) plus one intensity
	 * float, then passes both arrays and the count to Q. For count 2 this fills intScratch[0..4]
	 * and [5..9] and scratchFloats[0] and [1]. The count must not exceed lights.length, and a
	 * count above 20 overflows the float array. updateLights and loadLights do the same.
	 */
	@Override
	public void setLights(int count, TileType[] lights) {
		int offset = 0;
		for (int index = 0; index < count; index++) {
			SwRenderer.intScratch[offset++] = lights[index].getX((short) 8212);
			SwRenderer.intScratch[offset++] = lights[index].getY(799934540);
			SwRenderer.intScratch[offset++] = lights[index].getZ(1827884436);
			SwRenderer.intScratch[offset++] = lights[index].getRadius((byte) -40);
			// The intensity goes into the float array at the light index, so offset does not
			// advance on this line.
			SwRenderer.scratchFloats[index] = lights[index].getIntensity(1918149973);
			SwRenderer.intScratch[offset++] = lights[index].getColour((byte) 99);
		}

		this.Q(count, SwRenderer.intScratch, SwRenderer.scratchFloats);
	}

	@Override
	public void updateLights(int count, TileType[] lights) {
		int offset = 0;
		for (int index = 0; index < count; index++) {
			SwRenderer.intScratch[offset++] = lights[index].getX((short) 8212);
			SwRenderer.intScratch[offset++] = lights[index].getY(1304831115);
			SwRenderer.intScratch[offset++] = lights[index].getZ(1968180237);
			SwRenderer.intScratch[offset++] = lights[index].getRadius((byte) -19);
			SwRenderer.scratchFloats[index] = lights[index].getIntensity(-76276119);
			SwRenderer.intScratch[offset++] = lights[index].getColour((byte) 32);
		}

		this.Q(count, SwRenderer.intScratch, SwRenderer.scratchFloats);
	}

	@Override
	public void renderParticles(ModelCache cache) {
		if (cache.entries.size(-717948162) == 0) {
			return;
		}

		this.fillVertexBuffers(cache, false);
		NativeDecoder context = this.currentContext();
		context.decodeRow(this, SwRenderer.vertexInts, SwRenderer.indexBuffer, SwRenderer.depthBuffer,
				SwRenderer.shortBuffer, cache.entries.size(-1950672429));
	}

	@Override
	public void applyLight(Light light) {
		this.currentLight = light;
		this.projectionMatrix.setProjection(light);
		this.AA(this.projectionMatrix.values);
		this.combinedMatrix.multiply(this.projectionMatrix, this.viewMatrix);
	}

	@Override
	public void useLight(Light light) {
		this.currentLight = light;
		this.projectionMatrix.setProjection(light);
		this.AA(this.projectionMatrix.values);
		this.combinedMatrix.multiply(this.projectionMatrix, this.viewMatrix);
	}

	@Override
	public void assignLight(Light light) {
		this.currentLight = light;
		this.projectionMatrix.setProjection(light);
		this.AA(this.projectionMatrix.values);
		this.combinedMatrix.multiply(this.projectionMatrix, this.viewMatrix);
	}

	@Override
	public void changeLight(Light light) {
		this.currentLight = light;
		this.projectionMatrix.setProjection(light);
		this.AA(this.projectionMatrix.values);
		this.combinedMatrix.multiply(this.projectionMatrix, this.viewMatrix);
	}

	@Override
	public native void r(int x, int y, int width, int height);

	@Override
	public Light getActiveLight() {
		return this.currentLight;
	}

	/**
	 * Same lookup as currentContext.
	 */
	NativeDecoder findContext() {
		for (int index = 0; index < this.contextCount; index++) {
			if (this.contexts[index].thread == Thread.currentThread()) {
				return this.contexts[index];
			}
		}
		return null;
	}

	@Override
	public void applyViewMatrix(Material matrix) {
		this.viewMatrix = matrix;
		this.wa(this.viewMatrix.values);
		this.combinedMatrix.multiply(this.projectionMatrix, this.viewMatrix);
	}

	@Override
	public void useViewMatrix(Material matrix) {
		this.viewMatrix = matrix;
		this.wa(this.viewMatrix.values);
		this.combinedMatrix.multiply(this.projectionMatrix, this.viewMatrix);
	}

	@Override
	public void assignViewMatrix(Material matrix) {
		this.viewMatrix = matrix;
		this.wa(this.viewMatrix.values);
		this.combinedMatrix.multiply(this.projectionMatrix, this.viewMatrix);
	}

	@Override
	public boolean supportsInstancing() {
		return false;
	}

	native void nh(short id, int[] pixels, short colour, int format, byte brightness, byte contrast, int animation,
			boolean opaque, byte speedU, byte speedV, byte wrapU, byte wrapV, boolean skyBox, boolean mipmapped,
			boolean alphaBlended, boolean lit, boolean repeated, byte blendMode, boolean filtered, boolean shaded,
			int size);

	@Override
	public Sprite imageToSprite(PixelBase image, boolean retain) {
		Sprite sprite = new SwSprite(this, image.getPixels(false), 0, image.getWidth(), image.getWidth(),
				image.getHeight(), false);
		sprite.setOffsets(image.getOffsetLeft(), image.getTopOffset(), image.getOffsetRight(), image.getBottomOffset());
		return sprite;
	}

	@Override
	synchronized void disposeNative() {
		this.shutdownNative(2132476881);
		if (this.nativeid != 0L) {
			NativeBridge.scheduleFree(this, (byte) 4);
		}
	}

	@Override
	public Light fetchLight() {
		return this.currentLight;
	}

	native void mh(int count);

	@Override
	public native void ix(int x, int y, int colour);

	@Override
	public native void ir(int x, int y, int colour);

	@Override
	public native void io(int x, int y, int colour);

	@Override
	public boolean supportsGammaCorrection() {
		return false;
	}

	@Override
	public void setGammaCorrection(boolean enabled) {
	}

	// Uploads the pixels of a loaded texture to the native renderer.
	boolean SA(short id) {
		// Holding the source monitor keeps the entry lookup, flag check and pixel fetch in one
		// block against any other code that locks source. It returns false and uploads nothing
		// when the id has no entry or checkFlags rejects it.
		synchronized (source) {
			ColourConfig entry = source.getEntry(id, 325259213);
			if (entry == null) {
				return false;
			}
			if (!source.checkFlags(id, -2139805511)) {
				return false;
			}
			int[] pixels;
			// A format of 2, after the fixed multiplier, selects the transparent-pixel path; any
			// other format uses getArgbPixels. Both paths request 128 by 128 pixels with the same
			// 0.7F argument.
			if (entry.format * 187683655 != 2) {
				pixels = source.getArgbPixels(id, 0.7F, 128, 128, true, -1123285741);
			} else {
				pixels = source.getTransparentPixels(id, 0.7F, 128, 128, true, (byte) -94);
			}
			// The upload applies the same field transforms as the constructor's V calls and adds
			// the pixel array.
			this.F(id, pixels, entry.colour, entry.format * 187683655, entry.brightness, entry.contrast,
					entry.animation * -2024453303, entry.opaque, entry.speedU, entry.speedV, entry.wrapU, entry.wrapV,
					entry.skyBox, entry.mipmapped, entry.alphaBlended, entry.lit, entry.repeated, entry.blendMode,
					entry.filtered, entry.shaded, entry.size * 2013717385);
			return true;
		}
	}

	@Override
	public native int kp();

	@Override
	public DialogController mixOverlays(DialogController first, DialogController second, float ratio,
			DialogController target) {
		return null;
	}

	native void nf(int count, int[] values, float[] factors);

	@Override
	public void removeOverlay(DialogController overlay) {
	}

	@Override
	public native void fu();

	@Override
	public void beginOverlay() {
	}

	native void ou(int x, int y, int width, int height);

	@Override
	public void endOverlay() {
	}

	@Override
	public RendererBase newStateObject() {
		return new SwRendererState(this);
	}

	@Override
	public boolean supportsPostProcessing() {
		return false;
	}

	@Override
	void setOrthoFrustum(float left, float right, float bottom, float top, float near, float far) {
	}

	@Override
	void setPerspectiveFrustum(float left, float right, float bottom, float top, float near, float far) {
	}

	native void q(ScreenState screenState, int count, int flags);

	@Override
	public void setFogBounds(int x, int y, int width, int height) {
	}

	@Override
	public void drawTriangleAt(int x1, int y1, float z1, int x2, int y2, float z2, int x3, int y3, float z3,
			int colour1, int colour2, int colour3, int mode) {
		throw new IllegalStateException();
	}

	/**
	 * Identical to computeClipFlags.
	 */
	@Override
	public int clipFlags(int x1, int y1, int z1, int x2, int y2, int z2) {
		int flags = 0;
		float startZ = this.combinedMatrix.values[14] + this.combinedMatrix.values[2] * x1
				+ this.combinedMatrix.values[6] * y1 + this.combinedMatrix.values[10] * z1;
		float endZ = this.combinedMatrix.values[14] + this.combinedMatrix.values[2] * x2
				+ this.combinedMatrix.values[6] * y2 + this.combinedMatrix.values[10] * z2;
		float startW = this.combinedMatrix.values[15] + this.combinedMatrix.values[3] * x1
				+ this.combinedMatrix.values[7] * y1 + this.combinedMatrix.values[11] * z1;
		float endW = this.combinedMatrix.values[15] + this.combinedMatrix.values[3] * x2
				+ this.combinedMatrix.values[7] * y2 + this.combinedMatrix.values[11] * z2;
		if (startZ < -startW && endZ < -endW) {
			flags |= 0x10;
		} else if (startZ > startW && endZ > endW) {
			flags |= 0x20;
		}

		float startX = this.combinedMatrix.values[12] + this.combinedMatrix.values[0] * x1
				+ this.combinedMatrix.values[4] * y1 + this.combinedMatrix.values[8] * z1;
		float endX = this.combinedMatrix.values[12] + this.combinedMatrix.values[0] * x2
				+ this.combinedMatrix.values[4] * y2 + this.combinedMatrix.values[8] * z2;
		if (startX < -startW && endX < -endW) {
			flags |= 1;
		}

		if (startX > startW && endX > endW) {
			flags |= 2;
		}

		float startY = this.combinedMatrix.values[13] + this.combinedMatrix.values[1] * x1
				+ this.combinedMatrix.values[5] * y1 + this.combinedMatrix.values[9] * z1;
		float endY = this.combinedMatrix.values[13] + this.combinedMatrix.values[1] * x2
				+ this.combinedMatrix.values[5] * y2 + this.combinedMatrix.values[9] * z2;
		if (startY < -startW && endY < -endW) {
			flags |= 4;
		}

		if (startY > startW && endY > endW) {
			flags |= 8;
		}

		return flags;
	}

	@Override
	public void setScissorRect(int x, int y, int width, int height) {
	}

	@Override
	public void beginPass() {
	}

	@Override
	public void endPass() {
	}

	@Override
	public Material getWorldMatrix() {
		return this.stateMatrix;
	}

	@Override
	public void flushPass() {
	}

	@Override
	public final void moveLight(int index, Renderer light) {
		this.JA(index, light.x * 1101014255, light.y * 1112013715, light.z * 1003329677);
	}

	@Override
	public native void jh();

	@Override
	public native void jx();

	@Override
	public void renderTriangle(int x1, int y1, float z1, int x2, int y2, float z2, int x3, int y3, float z3,
			int colour1, int colour2, int colour3, int mode) {
		throw new IllegalStateException();
	}

	/**
	 * The unclipped counterpart of projectClipped writes all three outputs on every call. When
	 * clipW is 0 the divisions give infinity or NaN, and when w is negative the screen offsets
	 * from the centre flip sign.
	 */
	@Override
	public void project(float x, float y, float z, float[] out) {
		float clipW = this.combinedMatrix.values[15] + this.combinedMatrix.values[3] * x
				+ this.combinedMatrix.values[7] * y + this.combinedMatrix.values[11] * z;
		float clipX = this.combinedMatrix.values[12] + this.combinedMatrix.values[0] * x
				+ this.combinedMatrix.values[4] * y + this.combinedMatrix.values[8] * z;
		float clipY = this.combinedMatrix.values[13] + this.combinedMatrix.values[1] * x
				+ this.combinedMatrix.values[5] * y + this.combinedMatrix.values[9] * z;
		float depth = this.projectionMatrix.values[14] + this.projectionMatrix.values[2] * x
				+ this.projectionMatrix.values[6] * y + this.projectionMatrix.values[10] * z;
		out[0] = this.centerX + this.halfWidth * clipX / clipW;
		out[1] = this.centerY + this.halfHeight * clipY / clipW;
		out[2] = depth;
	}

	/**
	 * Same calculation as project.
	 */
	@Override
	public void projectUnclipped(float x, float y, float z, float[] out) {
		float clipW = this.combinedMatrix.values[15] + this.combinedMatrix.values[3] * x
				+ this.combinedMatrix.values[7] * y + this.combinedMatrix.values[11] * z;
		float clipX = this.combinedMatrix.values[12] + this.combinedMatrix.values[0] * x
				+ this.combinedMatrix.values[4] * y + this.combinedMatrix.values[8] * z;
		float clipY = this.combinedMatrix.values[13] + this.combinedMatrix.values[1] * x
				+ this.combinedMatrix.values[5] * y + this.combinedMatrix.values[9] * z;
		float depth = this.projectionMatrix.values[14] + this.projectionMatrix.values[2] * x
				+ this.projectionMatrix.values[6] * y + this.projectionMatrix.values[10] * z;
		out[0] = this.centerX + this.halfWidth * clipX / clipW;
		out[1] = this.centerY + this.halfHeight * clipY / clipW;
		out[2] = depth;
	}

	@Override
	public void setBloom(boolean enabled) {
	}

	@Override
	public Surface newSurface(int width, int height) {
		return new SwSurface(width, height);
	}

	@Override
	public Surface allocateSurface(int width, int height) {
		return new SwSurface(width, height);
	}

	@Override
	public boolean supportsSoftwareBlend() {
		return true;
	}

	@Override
	public native void ih(int index, float x, float y, float z, float range, float intensity);

	native void n(TargetHandle target);

	@Override
	public native void kg(int x, int y, int width, int height, int colour);

	/**
	 * Same selection as createComposite.
	 */
	@Override
	public Composite newComposite(CompositeSource compositeSource, CompositeLayer[] layers, boolean blended) {
		int[] textureIds = new int[layers.length];
		int[] blendModes = new int[layers.length];
		int masked = 0;
		for (int index = 0; index < layers.length; index++) {
			textureIds[index] = layers[index].textureId;
			blendModes[index] = layers[index].blendMode;
			if (layers[index].mask != null) {
				masked = 1;
			}
		}
		if (blended) {
			if (masked != 0) {
				return new SwMaskedComposite(this, this.currentTarget, compositeSource, layers, null);
			}
			return new SwComposite(this, this.currentTarget, compositeSource, layers, null);
		}
		if (masked != 0) {
			throw new IllegalArgumentException("");
		}
		return new SwFlatComposite(this, this.currentTarget, compositeSource, layers, null);
	}

	@Override
	public RendererBase makeState() {
		return new SwRendererState(this);
	}

	@Override
	public RendererBase buildState() {
		return new SwRendererState(this);
	}

	@Override
	public native void ii(int index, float x, float y, float z, float range, float intensity);

	native void nw();

	@Override
	public RendererBase snapshotState() {
		return new SwRendererState(this);
	}

	@Override
	public native int[] km(int x, int y, int width, int height);

	@Override
	public native int ks();

	@Override
	synchronized void freeNative() {
		this.shutdownNative(2137558380);
		if (this.nativeid != 0L) {
			NativeBridge.scheduleFree(this, (byte) 4);
		}
	}

	native void mj(int x, int y, int width, int height, int colour, int mode, TextureRequest request, int offsetX,
			int offsetY);

	@Override
	public boolean supportsFullscreen() {
		return true;
	}

	@Override
	public native void a(boolean enabled);

	@Override
	public native void y(boolean enabled);

	@Override
	public native void x(boolean enabled);

	native void mv(int x, int y, int width, int height, int colour, int mode);

	native void no(short id, short colour, int format, byte brightness, byte contrast, int animation, boolean opaque,
			byte speedU, byte speedV, byte wrapU, byte wrapV, boolean skyBox, boolean mipmapped, boolean alphaBlended,
			boolean lit, boolean repeated, byte blendMode, boolean filtered, boolean shaded, int size);

	native void ms(int x, int y, int width, int height, int colour, int mode, TextureRequest request, int offsetX,
			int offsetY);

	@Override
	public boolean supportsWindowed() {
		return true;
	}

	native void mw();

	@Override
	public final void tintLight(int index, Renderer light) {
		this.M(index, light.x * 1101014255, light.y * 1112013715, light.z * 1003329677);
	}

	@Override
	public void blitTexturedQuad(int x, int y, int width, int height, int colour, int mode, TextureRequest request,
			int offsetX, int offsetY, int scaleX, int scaleY, int flags) {
	}

	native void mg();

	native void mf(int value);

	native void mm(int value);

	native void mp(int value);

	@Override
	public void resetPass() {
	}

	native void nz(int count, int[] values, float[] factors);

	@Override
	public Material getCurrentViewMatrix() {
		return this.viewMatrix;
	}

	@Override
	public native int za();

	@Override
	public Sprite convertImage(PixelBase image, boolean retain) {
		Sprite sprite = new SwSprite(this, image.getPixels(false), 0, image.getWidth(), image.getWidth(),
				image.getHeight(), false);
		sprite.setOffsets(image.getOffsetLeft(), image.getTopOffset(), image.getOffsetRight(), image.getBottomOffset());
		return sprite;
	}

	native void ne(short id, int[] pixels, short colour, int format, byte brightness, byte contrast, int animation,
			boolean opaque, byte speedU, byte speedV, byte wrapU, byte wrapV, boolean skyBox, boolean mipmapped,
			boolean alphaBlended, boolean lit, boolean repeated, byte blendMode, boolean filtered, boolean shaded,
			int size);

	/**
	 * Same packing as setLights.
	 */
	@Override
	public void loadLights(int count, TileType[] lights) {
		int offset = 0;
		for (int index = 0; index < count; index++) {
			SwRenderer.intScratch[offset++] = lights[index].getX((short) 8212);
			SwRenderer.intScratch[offset++] = lights[index].getY(1961718096);
			SwRenderer.intScratch[offset++] = lights[index].getZ(2055881485);
			SwRenderer.intScratch[offset++] = lights[index].getRadius((byte) -18);
			SwRenderer.scratchFloats[index] = lights[index].getIntensity(2077756044);
			SwRenderer.intScratch[offset++] = lights[index].getColour((byte) 113);
		}

		this.Q(count, SwRenderer.intScratch, SwRenderer.scratchFloats);
	}

	native void nx(SwDrawSurface surface);

	native void nd(SwDrawSurface surface);

	native void M(int index, int x, int y, int z);

	@Override
	public boolean supportsHdr() {
		return false;
	}

	native void nl(SwDrawSurface surface);

	native void nq(long sourceHandle, long targetHandle);

	native void nb(long sourceHandle, long targetHandle);

	native void ns(long sourceHandle, long targetHandle);

	native void nu(long sourceHandle, long targetHandle);

	@Override
	public native void fa(int[] values);

	native void na();

	@Override
	public Sprite blankSprite(int width, int height, boolean clear, boolean alpha) {
		return new SwSprite(this, width, height, alpha);
	}

	native void nj(int x, int y, int width, int height);

	native void nt(int x, int y, int width, int height);

	/**
	 * Same as createContexts.
	 */
	void allocateContexts(int count) {
		this.contextCount = count;
		this.contexts = new NativeDecoder[this.contextCount];
		for (int index = 0; index < this.contextCount; index++) {
			this.contexts[index] = new NativeDecoder(this, this.fbWidth, this.fbHeight);
		}
	}

	/**
	 * Same lookup as currentContext.
	 */
	NativeDecoder lookupContext() {
		for (int index = 0; index < this.contextCount; index++) {
			if (this.contexts[index].thread == Thread.currentThread()) {
				return this.contexts[index];
			}
		}
		return null;
	}

	native void mr(int x, int y, int width, int height, int colour, int mode, TextureRequest request, int offsetX,
			int offsetY);

	@Override
	public void renderTexturedQuad(int x, int y, int width, int height, int colour, int mode, TextureRequest request,
			int offsetX, int offsetY, int scaleX, int scaleY, int flags) {
	}

	native void nr(float[] matrix);

	@Override
	public native void kc(int value);

	native void ot(float[] matrix);

	@Override
	public void endPassGroup() {
	}

	native void oj(int x, int y, int width, int height);

	/**
	 * Same steps as finalize.
	 */
	@Override
	synchronized void releaseNative() {
		this.shutdownNative(2137105042);
		if (this.nativeid != 0L) {
			NativeBridge.scheduleFree(this, (byte) 4);
		}
	}

	@Override
	public native void fh(int x1, int y1, int x2, int y2, int colour, int mode);

	native void og(int x, int y, int width, int height);
}
