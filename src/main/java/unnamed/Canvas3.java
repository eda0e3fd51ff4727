package unnamed;

import java.awt.Canvas;
import java.util.Hashtable;

/**
 * Base of the toolkits (software, GL, pure Java). It holds the texture source and the draw surface
 * of each canvas it was given, one of them active; a toolkit makes the surfaces and tears itself
 * down through the methods below.
 */
public abstract class Canvas3 extends ByteSource2 {
	/** The texture source the toolkit takes its textures from. */
	ScreenState source;
	final Hashtable<Canvas, DrawSurface> surfaces = new Hashtable<Canvas, DrawSurface>();
	DrawSurface activeSurface;
	boolean shutDown;

	Canvas3(ScreenState source) {
		this.source = source;
	}

	/** Makes a draw surface of the given size for the canvas and keeps it. */
	void addCanvas(Canvas canvas, int width, int height, short guard) {
		// A canvas added again replaces its earlier surface, and the old one is no longer held
		// here.
		this.surfaces.put(canvas, this.createDrawSurface(canvas, width, height));
	}

	/** Draws to the canvas's surface from now on; a canvas never added leaves no surface active. */
	void setCanvas(Canvas canvas, int guard) {
		// A canvas never added leaves activeSurface null, and getActiveSurface returns null.
		this.activeSurface = this.surfaces.get(canvas);
	}

	DrawSurface getActiveSurface(int guard) {
		return this.activeSurface;
	}

	/** Tears the toolkit down once: surfaces are dropped and the toolkit destroyed. */
	void shutdownNative(int guard) {
		if (this.shutDown) {
			return;
		}
		// The flag is set before destroy runs, so a call that reaches this again during teardown
		// returns at once.
		this.shutDown = true;
		// The surfaces are dropped before destroy, so destroy never finds one still active.
		this.surfaces.clear();
		this.activeSurface = null;
		this.destroy();
	}

	abstract void resizeSurface(int width, int height) throws RenderException;

	abstract void setSurfaceSize(int width, int height) throws RenderException;

	abstract void destroy();

	abstract void updateSurfaceSize(int width, int height) throws RenderException;

	abstract DrawSurface createDrawSurface(Canvas canvas, int width, int height);

	abstract void CA(int x, int y, int width, int height, int colour);

	abstract void setFrustum(float left, float right, float bottom, float top, float near, float far);

	abstract void release();

	abstract DrawSurface newDrawSurface(Canvas canvas, int width, int height);

	abstract void fv(int x, int y, int width, int height, int colour);

	abstract void fo(int x, int y, int width, int height, int colour);

	abstract void disposeNative();

	abstract void setOrthoFrustum(float left, float right, float bottom, float top, float near, float far);

	abstract void setPerspectiveFrustum(float left, float right, float bottom, float top, float near, float far);

	abstract void freeNative();

	abstract void releaseNative();
}
