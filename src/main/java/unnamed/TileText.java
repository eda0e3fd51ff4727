package unnamed;

/** A text shown over a tile of the scene, height units up, in a colour, until endCycle. */
public class TileText extends Node {
	static final LinkedQueue texts = new LinkedQueue();

	int plane;
	int x;
	int y;
	int height;
	int endCycle;
	int colour;
	String text;

	static void show(int plane, int x, int y, int height, int duration, int colour, String text, int guard) {
		TileText shown = new TileText();
		shown.plane = plane;
		shown.x = x;
		shown.y = y;
		shown.height = height;
		// client.cycle is decoded here, so endCycle is a plain tick count.
		shown.endCycle = client.cycle * 1538580569 + duration;
		shown.colour = colour;
		shown.text = text;
		// Added at the end, so the texts stay in the order they were shown.
		texts.addLast(shown, 0);
	}
}
