/*
 * Lists the calls a renderer makes on its procedural texture source: counts, readiness checks by
 * id, colour entries by id, pixel arrays rendered to order, and lifecycle calls. It holds no
 * state; an implementation decides how pixels are produced and whether they are kept.
 */
package unnamed;

/**
 * The texture source a renderer draws its procedural textures from (ModelLoader): entry count,
 * readiness and the rendered pixels of texture id, at a brightness, a size and a flip.
 */
public interface ScreenState {
	/**
	 * Every pixel getter takes the same five values in the same order: texture id, brightness,
	 * width, height, flip; some add a trailing guard.
	 */
	int[] renderPixels(int id, float brightness, int width, int height, boolean flip);

	int getEntryCount(int guard);

	boolean checkFlags(int id, int guard);

	ColourConfig getEntry(int id, int guard);

	void update(int guard);

	int[] getArgbPixels(int id, float brightness, int width, int height, boolean flip, int guard);

	int[] getTransparentPixels(int id, float brightness, int width, int height, boolean flip, byte guard);

	boolean isEnabled(int id);

	boolean isActive(int id);

	boolean isReady(int id);

	int getSize();

	int[] getPixels(int id, float brightness, int width, int height, boolean flip);

	int[] fetchPixels(int id, float brightness, int width, int height, boolean flip);

	ColourConfig getEntryAt(int id);

	int[] readPixels(int id, float brightness, int width, int height, boolean flip);

	/**
	 * The float[] getters take the same arguments as the int[] ones and differ only in the element
	 * type they return.
	 */
	float[] getFloatPixels(int id, float brightness, int width, int height, boolean flip);

	float[] loadFloatPixels(int id, float brightness, int width, int height, boolean flip, int guard);

	void reset();

	void clear();

	void release();

	float[] fetchFloatPixels(int id, float brightness, int width, int height, boolean flip);

	int getCount();

	ColourConfig getEntryOf(int id);

	float[] readFloatPixels(int id, float brightness, int width, int height, boolean flip);

	ColourConfig getEntryRaw(int id);

	int[] fetchArgbPixels(int id, float brightness, int width, int height, boolean flip);

	int[] resolvePixels(int id, float brightness, int width, int height, boolean flip);
}
