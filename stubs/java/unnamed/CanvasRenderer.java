/*
 * Every drawing call here, including shapes, rectangle outlines and the three short-named fills,
 * becomes a solid AWT rectangle fill on the canvas. Surfaces, sprites and fonts keep only sizes,
 * offsets and metrics, and the frustum and release calls do nothing.
 */
package unnamed;

import java.awt.Canvas;
import java.awt.Color;
import java.awt.Graphics;

/**
 * Stand-in for the pure-Java toolkit (not rebuilt; RendererBase.createRenderer makes it): it fills
 * the canvas, or a rectangle of it, with a colour and draws nothing else.
 */
public class CanvasRenderer extends Canvas3 {
	final Canvas canvas;

	CanvasRenderer(Canvas canvas, ScreenState source, int width, int height) {
		super(source);
		this.canvas = canvas;
		this.addCanvas(canvas, width, height, (short) 0);
		this.setCanvas(canvas, 0);
	}

	/** Fills the rectangle of the canvas with the RGB colour. */
	void fill(int x, int y, int width, int height, int colour) {
		Graphics graphics = this.canvas.getGraphics();
		if (graphics != null) {
			graphics.setColor(new Color(colour & 0xffffff));
			graphics.fillRect(x, y, width, height);
			graphics.dispose();
		}
	}

	/** A frame starts: the canvas is cleared to black. */
	@Override
	void begin() {
		super.begin();
		this.fill(0, 0, this.canvas.getWidth(), this.canvas.getHeight(), 0);
	}

	@Override
	DrawSurface createDrawSurface(Canvas canvas, int width, int height) {
		return new DrawSurface(width, height) {
		};
	}

	@Override
	DrawSurface newDrawSurface(Canvas canvas, int width, int height) {
		return this.createDrawSurface(canvas, width, height);
	}

	@Override
	void resizeSurface(int width, int height) {
		this.getActiveSurface(0).width = width;
		this.getActiveSurface(0).height = height;
	}

	@Override
	void setSurfaceSize(int width, int height) {
		this.resizeSurface(width, height);
	}

	@Override
	void updateSurfaceSize(int width, int height) {
		this.resizeSurface(width, height);
	}

	@Override
	void CA(int x, int y, int width, int height, int colour) {
		this.fill(x, y, width, height, colour);
	}

	@Override
	void fv(int x, int y, int width, int height, int colour) {
		this.fill(x, y, width, height, colour);
	}

	@Override
	void fo(int x, int y, int width, int height, int colour) {
		this.fill(x, y, width, height, colour);
	}

	@Override
	void destroy() {
	}

	@Override
	void release() {
	}

	@Override
	void disposeNative() {
	}

	@Override
	void freeNative() {
	}

	@Override
	void releaseNative() {
	}

	@Override
	void setFrustum(float left, float right, float bottom, float top, float near, float far) {
	}

	@Override
	void setOrthoFrustum(float left, float right, float bottom, float top, float near, float far) {
	}

	@Override
	void setPerspectiveFrustum(float left, float right, float bottom, float top, float near, float far) {
	}

	@Override
	public Sprite createSpriteFromImage(PixelBase image, boolean retain) {
		Sprite sprite = new PlainSprite(image.getWidth(), image.getHeight());
		sprite.setOffsets(image.getOffsetLeft(), image.getTopOffset(), image.getOffsetRight(), image.getBottomOffset());
		return sprite;
	}

	@Override
	public void drawShape(int x, int y, int width, int height, int colour, int mode) {
		this.fill(x, y, width, height, colour);
	}

	@Override
	public void drawRectOutline(int x, int y, int width, int height, int colour, int mode) {
		this.fill(x, y, width, 1, colour);
		this.fill(x, y + height - 1, width, 1, colour);
		this.fill(x, y + 1, 1, height - 2, colour);
		this.fill(x + width - 1, y + 1, 1, height - 2, colour);
	}

	@Override
	public TextRenderer buildTextModel(FontMetrics metrics, IndexedSprite[] glyphs, boolean shadowed) {
		return new PlainFont(this, metrics);
	}
}
