package unnamed;

import java.awt.Canvas;

/**
 * Stand-in for the software toolkit's canvas surface (not rebuilt): the canvas's size; the native
 * stand-in keeps no pixels for it.
 */
public class SwDrawSurface extends DrawSurface {
	SwDrawSurface(SwRenderer renderer, Canvas canvas, int width, int height) {
		super(width, height);
	}

	void setSize(int width, int height) {
		this.width = width;
		this.height = height;
	}
}
