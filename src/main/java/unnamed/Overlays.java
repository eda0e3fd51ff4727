package unnamed;

/** Marks a screen area drawn over (the loading message box); nothing redraws by area, so nothing is kept. */
public class Overlays {
	static void highlight(int x, int y, int width, int height, byte guard) {
	}
}
