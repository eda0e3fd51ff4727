/*
 * Declares, without any body, each drawing call a toolkit must answer. A concrete class
 * implementing it must also supply NativeControl's members, so any method added here has to be
 * added to every toolkit class as well. Many creation calls come in groups with one parameter
 * list, for example createTarget, newTarget, allocateTarget, makeTarget and openTarget. The
 * objects some of them return are handed back to matching consumer calls such as bindTarget or
 * releaseOverlay, while Sprite, Surface and RendererBase values are only returned and never taken
 * by any call here.
 */
package unnamed;

/**
 * The whole drawing interface of a toolkit, as the native software toolkit (SwRenderer) offers it:
 * frames, viewport, 2-D primitives, sprites, text, terrain, lights, particles, render targets,
 * projection, and what the toolkit supports. Names of two letters are the toolkit's native calls.
 */
public interface RenderApi extends NativeControl {
	/**
	 * startFrame, prepareFrame and resetFrame take the same single colour; which one a caller
	 * needs depends on what each toolkit does in it.
	 */
	void beginFrame(int colour);

	/**
	 * makeTextRenderer takes the same five arguments and also returns a TextRenderer.
	 */
	TextRenderer createTextRenderer(GlyphMetrics metrics, int offset, int count, int spacing, int flags);

	boolean isSoftwareRenderer();

	/**
	 * In this interface request comes only from createTextureRequest or newTextureRequest, the
	 * calls that return a TextureRequest; the same holds for every textured draw below.
	 */
	void drawTexturedRect(int x, int y, int width, int height, int colour, int mode, TextureRequest request, int offsetX, int offsetY);

	void setFogRange(int x, int y, int width, int height);

	void setViewport(int x, int y, int width, int height);

	/**
	 * The overlay returned is given back through releaseOverlay, disposeOverlay or removeOverlay;
	 * createOverlayAt and createOverlayRegion take the same arguments and return the same type.
	 */
	DialogController createOverlay(int x, int y, int width, int height, int colour, int flags);

	boolean supportsClipping();

	void m(int index, float x, float y, float z, float range, float intensity);

	RendererInfo getRendererInfo();

	void qa(int[] values);

	/**
	 * heights and colours are two-dimensional int grids passed with their width and length;
	 * newHeightMap takes the same seven arguments.
	 */
	HeightMap createHeightMap(int width, int length, int[][] heights, int[][] colours, int tileSize, int flags, int scale);

	Light getCurrentLight();

	/**
	 * newComposite takes the same source, layers and blended flag.
	 */
	Composite createComposite(CompositeSource compositeSource, CompositeLayer[] layers, boolean blended);

	boolean supportsSprites();

	void endFrame();

	boolean supportsShaders();

	boolean supportsAlpha();

	boolean supportsFog();

	boolean supportsTransparency();

	boolean supportsLighting();

	boolean supportsParticles();

	int getMaxLights();

	int[] ae(int x, int y, int width, int height);

	void resetViewport();

	void releaseOverlay(DialogController overlay);

	void GA(float near, float far);

	void L();

	void o(int x, int y, int width, int height);

	int[] kl(int x, int y, int width, int height);

	void ba(int x, int y);

	void drawRectOutline(int x, int y, int width, int height, int colour, int mode);

	void B(int x1, int y1, int x2, int y2, int colour, int mode);

	void N(int x, int y, int width, int height, int colour, int mode, byte[] mask, int maskX, int maskY);

	void flushState();

	void XA(int x, int y, int length, int colour, int mode);

	void G(int x, int y, int length, int colour, int mode);

	/**
	 * newSprite takes the same six arguments; no call in this interface takes a Sprite as an
	 * argument.
	 */
	Sprite createSprite(int[] pixels, int offset, int scanWidth, int width, int height, boolean shared);

	/**
	 * setPointLight, setLightPosition, placeLight, setLightColour, moveLight and tintLight all
	 * take a slot index and a Renderer.
	 */
	void setPointLight(int index, Renderer light);

	void drawPrimitive(int x1, int y1, int x2, int y2, int colour, int mode, int flags);

	void resetState();

	void setViewportArea(int x, int y, int width, int height);

	/**
	 * The matrices the get calls return are Material values; setViewMatrix, applyViewMatrix,
	 * useViewMatrix and assignViewMatrix are the calls that take one back.
	 */
	Material getViewMatrix();

	void setWireframe(boolean enabled);

	/**
	 * A target from createTarget, newTarget, allocateTarget, makeTarget or openTarget is put to
	 * use by bindTarget, useTarget, selectTarget or activateTarget; each maker takes only a size.
	 */
	TargetHandle createTarget(int size);

	void bindTarget(TargetHandle target);

	/**
	 * newBlankSprite and blankSprite take the same width, height and two flags.
	 */
	Sprite createBlankSprite(int width, int height, boolean clear, boolean alpha);

	/**
	 * combineMask, mergeFlags, maskFlags, clearMaskBits, unionFlags and orFlags each take two ints
	 * and return one; how the two are combined is left to the toolkit.
	 */
	int combineMask(int first, int second);

	/**
	 * PixelBase declares only abstract methods, so what is read from image depends on its
	 * subclass; newSpriteFromImage, spriteFromImage, imageToSprite and convertImage take the same
	 * image and retain flag.
	 */
	Sprite createSpriteFromImage(PixelBase image, boolean retain);

	/**
	 * grabSprite and copySprite take the same rectangle and alpha flag.
	 */
	Sprite captureSprite(int x, int y, int width, int height, boolean alpha);

	TextureRequest createTextureRequest(int width, int height, int[] colours, int[] alphas);

	void DA(int index, TextureRequest request, int x, int y);

	Material getStateMatrix();

	/**
	 * resizeFramebuffer also takes a single size.
	 */
	void setFramebufferSize(int size);

	TextRenderer makeTextRenderer(GlyphMetrics metrics, int offset, int count, int spacing, int flags);

	void setLightPosition(int index, Renderer light);

	int mergeFlags(int first, int second);

	void fk(int x, int y);

	Material getModelMatrix();

	/**
	 * renderParticles takes the same ModelCache argument.
	 */
	void drawParticles(ModelCache cache);

	void useTarget(TargetHandle target);

	void setCurrentLight(Light light);

	/**
	 * getLight, getCurrentLight, getDefaultLight, getFallbackLight, getActiveLight and fetchLight
	 * each return a Light; setCurrentLight, applyLight, useLight, assignLight and changeLight take
	 * one.
	 */
	Light getLight();

	void setViewMatrix(Material matrix);

	int maskFlags(int first, int second);

	void IA(float value);

	void drawShape(int x, int y, int width, int height, int colour, int mode);

	void J(int value);

	void c(int x, int y, int colour);

	void RA(boolean enabled);

	int clearMaskBits(int first, int second);

	void setFogEnabled(boolean enabled);

	DialogController createOverlayAt(int x, int y, int width, int height, int colour, int flags);

	/**
	 * blendOverlays and mixOverlays both take two overlays, a float ratio and a target overlay,
	 * and return a DialogController.
	 */
	DialogController blendOverlays(DialogController first, DialogController second, float ratio, DialogController target);

	boolean supportsMultithreading();

	/**
	 * Each vertex has int x and y but a float z, and its own colour; drawTriangleAt and
	 * renderTriangle take the same thirteen arguments.
	 */
	void drawTriangle(int x1, int y1, float z1, int x2, int y2, float z2, int x3, int y3, float z3, int colour1, int colour2, int colour3, int mode);

	void resetOverlays();

	boolean supportsDepthBuffer();

	boolean supportsStencil();

	void placeLight(int index, Renderer light);

	void O();

	void setLightColour(int index, Renderer light);

	/**
	 * createState, createStateObject, newStateObject, makeState, buildState and snapshotState each
	 * return a RendererBase, and no call here takes one back.
	 */
	RendererBase createState();

	/**
	 * newSurface and allocateSurface take the same width and height; no call here takes a Surface.
	 */
	Surface createSurface(int width, int height);

	void drawQuad(int x, int y, int width, int height, int fromColour, int toColour, int mode, int angle, int flags);

	/**
	 * getDeviceInfo returns the same RendererInfo type as getRendererInfo.
	 */
	RendererInfo getDeviceInfo();

	/**
	 * The result goes into the caller's out array, as for projectPoint, project and
	 * projectUnclipped, so one array can be reused across calls; its needed length is set by the
	 * toolkit.
	 */
	void projectClipped(float x, float y, float z, float[] out);

	void beginScene();

	void endScene();

	void beginBatch();

	void endBatch();

	void flushBatch();

	void startFrame(int colour);

	void prepareFrame(int colour);

	void resetFrame(int colour);

	boolean supportsBilinear();

	boolean supportsMipmaps();

	boolean supportsTextures();

	boolean supportsVertexBuffers();

	boolean supportsZBuffer();

	boolean supportsAlphaTest();

	void clearOverlays();

	void disposeOverlay(DialogController overlay);

	boolean supportsHardwareLighting();

	boolean supportsCubeMaps();

	boolean supportsRenderTargets();

	boolean supportsAntialiasing();

	void projectPoint(float x, float y, float z, float[] out);

	boolean supportsShadows();

	void if__2(float value);

	boolean supportsWater();

	DialogController createOverlayRegion(int x, int y, int width, int height, int colour, int flags);

	boolean supportsBloom();

	boolean supportsFlatShading();

	boolean supportsGouraud();

	boolean supportsTexturedModels();

	void setAntialiasing(boolean enabled);

	void hg(int index, TextureRequest request, int x, int y);

	void syncState();

	RendererBase createStateObject();

	void ee(boolean enabled);

	void el(boolean enabled);

	void restoreViewport();

	int unionFlags(int first, int second);

	void fx(float near, float far);

	Material getCameraMatrix();

	void ft();

	void fc();

	void finishFrame();

	void fg(int x, int y, int width, int height);

	void fn(int x, int y, int width, int height);

	void fj(int x, int y, int width, int height);

	boolean supportsOrtho();

	void fl(int x, int y, int width, int height);

	void fw(int[] values);

	void fr(int x, int y);

	void fb(int x, int y);

	void drawBorder(int x, int y, int width, int height, int colour, int mode);

	void drawFrame(int x, int y, int width, int height, int colour, int mode);

	void setShadowsEnabled(boolean enabled);

	void fy(int x1, int y1, int x2, int y2, int colour, int mode);

	void fm(int x, int y, int width, int height, int colour, int mode, byte[] mask, int maskX, int maskY);

	void fd(int x, int y, int width, int height, int colour);

	void drawShapeAt(int x, int y, int width, int height, int colour, int mode);

	void drawQuadAt(int x, int y, int width, int height, int fromColour, int toColour, int mode, int angle, int flags);

	void drawTexturedArea(int x, int y, int width, int height, int colour, int mode, TextureRequest request, int offsetX, int offsetY);

	void drawTexturedRegion(int x, int y, int width, int height, int colour, int mode, TextureRequest request, int offsetX, int offsetY);

	void blitTextured(int x, int y, int width, int height, int colour, int mode, TextureRequest request, int offsetX, int offsetY);

	void renderTextured(int x, int y, int width, int height, int colour, int mode, TextureRequest request, int offsetX, int offsetY);

	void paintTextured(int x, int y, int width, int height, int colour, int mode, TextureRequest request, int offsetX, int offsetY);

	/**
	 * Adds scaleX, scaleY and flags to the textured-draw parameters; blitTexturedQuad,
	 * drawTexturedQuadAt and renderTexturedQuad take the same twelve.
	 */
	void drawTexturedQuad(int x, int y, int width, int height, int colour, int mode, TextureRequest request, int offsetX, int offsetY, int scaleX, int scaleY, int flags);

	Light getDefaultLight();

	void drawPrimitiveAt(int x1, int y1, int x2, int y2, int colour, int mode, int flags);

	/**
	 * Takes two 3-D int points and returns an int; clipFlags has the same signature.
	 */
	int computeClipFlags(int x1, int y1, int z1, int x2, int y2, int z2);

	TargetHandle newTarget(int size);

	TargetHandle allocateTarget(int size);

	TargetHandle makeTarget(int size);

	TargetHandle openTarget(int size);

	void selectTarget(TargetHandle target);

	void activateTarget(TargetHandle target);

	void is(int x, int y, int colour);

	Sprite newBlankSprite(int width, int height, boolean clear, boolean alpha);

	Sprite newSprite(int[] pixels, int offset, int scanWidth, int width, int height, boolean shared);

	Sprite newSpriteFromImage(PixelBase image, boolean retain);

	Sprite spriteFromImage(PixelBase image, boolean retain);

	HeightMap newHeightMap(int width, int length, int[][] heights, int[][] colours, int tileSize, int flags, int scale);

	Sprite grabSprite(int x, int y, int width, int height, boolean alpha);

	TextureRequest newTextureRequest(int width, int height, int[] colours, int[] alphas);

	void resetTextures();

	void hf(int index, TextureRequest request, int x, int y);

	void resizeFramebuffer(int size);

	int getLightLimit();

	boolean supportsDepthQuery();

	Sprite copySprite(int x, int y, int width, int height, boolean alpha);

	int orFlags(int first, int second);

	Material currentStateMatrix();

	void drawTexturedQuadAt(int x, int y, int width, int height, int colour, int mode, TextureRequest request, int offsetX, int offsetY, int scaleX, int scaleY, int flags);

	Material getTransformMatrix();

	Light getFallbackLight();

	void ff(int x, int y, int width, int height);

	/**
	 * count is passed apart from the array's length; updateLights and loadLights take the same
	 * pair.
	 */
	void setLights(int count, TileType[] lights);

	void updateLights(int count, TileType[] lights);

	void renderParticles(ModelCache cache);

	void applyLight(Light light);

	void useLight(Light light);

	void assignLight(Light light);

	void changeLight(Light light);

	void r(int x, int y, int width, int height);

	Light getActiveLight();

	void applyViewMatrix(Material matrix);

	void useViewMatrix(Material matrix);

	void assignViewMatrix(Material matrix);

	boolean supportsInstancing();

	Sprite imageToSprite(PixelBase image, boolean retain);

	Light fetchLight();

	void ix(int x, int y, int colour);

	void ir(int x, int y, int colour);

	void io(int x, int y, int colour);

	boolean supportsGammaCorrection();

	void setGammaCorrection(boolean enabled);

	int kp();

	DialogController mixOverlays(DialogController first, DialogController second, float ratio, DialogController target);

	void removeOverlay(DialogController overlay);

	void fu();

	void beginOverlay();

	void endOverlay();

	RendererBase newStateObject();

	boolean supportsPostProcessing();

	void setFogBounds(int x, int y, int width, int height);

	void drawTriangleAt(int x1, int y1, float z1, int x2, int y2, float z2, int x3, int y3, float z3, int colour1, int colour2, int colour3, int mode);

	int clipFlags(int x1, int y1, int z1, int x2, int y2, int z2);

	void setScissorRect(int x, int y, int width, int height);

	void beginPass();

	void endPass();

	Material getWorldMatrix();

	void flushPass();

	void moveLight(int index, Renderer light);

	void jh();

	void jx();

	void renderTriangle(int x1, int y1, float z1, int x2, int y2, float z2, int x3, int y3, float z3, int colour1, int colour2, int colour3, int mode);

	void project(float x, float y, float z, float[] out);

	void projectUnclipped(float x, float y, float z, float[] out);

	void setBloom(boolean enabled);

	Surface newSurface(int width, int height);

	Surface allocateSurface(int width, int height);

	boolean supportsSoftwareBlend();

	void ih(int index, float x, float y, float z, float range, float intensity);

	void kg(int x, int y, int width, int height, int colour);

	Composite newComposite(CompositeSource compositeSource, CompositeLayer[] layers, boolean blended);

	RendererBase makeState();

	RendererBase buildState();

	void ii(int index, float x, float y, float z, float range, float intensity);

	RendererBase snapshotState();

	int[] km(int x, int y, int width, int height);

	int ks();

	boolean supportsFullscreen();

	boolean supportsWindowed();

	void tintLight(int index, Renderer light);

	void blitTexturedQuad(int x, int y, int width, int height, int colour, int mode, TextureRequest request, int offsetX, int offsetY, int scaleX, int scaleY, int flags);

	void resetPass();

	Material getCurrentViewMatrix();

	int za();

	Sprite convertImage(PixelBase image, boolean retain);

	void loadLights(int count, TileType[] lights);

	boolean supportsHdr();

	void fa(int[] values);

	Sprite blankSprite(int width, int height, boolean clear, boolean alpha);

	void renderTexturedQuad(int x, int y, int width, int height, int colour, int mode, TextureRequest request, int offsetX, int offsetY, int scaleX, int scaleY, int flags);

	void kc(int value);

	void endPassGroup();

	void fh(int x1, int y1, int x2, int y2, int colour, int mode);
}
