package unnamed;

import java.awt.Canvas;

/**
 * Stand-in for the software toolkit's canvas surface (not rebuilt): the canvas and its size; the
 * native stand-in keeps no pixels for it.
 */
public class SwDrawSurface extends DrawSurface {
	final SwRenderer renderer;
	final Canvas canvas;

	SwDrawSurface(SwRenderer renderer, Canvas canvas, int width, int height) {
		super(width, height);
		this.renderer = renderer;
		this.canvas = canvas;
	}

	void setSize(int width, int height) {
		this.width = width;
		this.height = height;
	}
}
