package unnamed;

import java.awt.Canvas;
import java.awt.Container;

/**
 * The client's window: the canvas a toolkit draws on, the container that holds it and the game
 * view drawn in it; also reads an appearance slot's item customisation.
 */
public class ClientWindow {

	static Canvas canvas;

	/** The game view (client.widgets): marked dirty, it is drawn again in full. */
	ClientWindow get(byte guard) {
		// Returns itself, so get and markDirty act on the same view.
		return this;
	}

	void markDirty(int guard) {
		// A shared flag: marking any view dirty redraws the whole view.
		RedrawState.pending = true;
	}

	/** Takes the canvas a toolkit is about to draw on, making sure it has its native window. */
	static void initialize(Canvas target, int guard) {
		canvas = target;
		// addNotify gives the canvas its native peer, which a toolkit needs before it draws.
		if (!target.isDisplayable()) {
			target.addNotify();
		}
	}

	/** The top-level container the canvas sits in (the frame, once it is open). */
	static Container getContainer(short guard) {
		// Prefer the frame; before it opens, fall back to the canvas's parent, or null without a
		// canvas.
		if (client.frame != null) {
			return client.frame;
		}
		return canvas == null ? null : canvas.getParent();
	}

	/**
	 * Reads a worn item's customisation: a mask byte; with bit 0 a count byte and that many
	 * (from, to) colour shorts, with bit 1 a count byte and that many (from, to) texture shorts.
	 */
	static Layer make(ItemDefinitions item, ByteStream stream, int guard) {
		Layer layer = new Layer();
		int mask = stream.readUnsignedByte(0);
		// Colours come before textures in the stream; a count of 0 gives empty arrays.
		if ((mask & 1) != 0) {
			int count = stream.readUnsignedByte(0);
			layer.recolourFrom = new short[count];
			layer.recolourTo = new short[count];
			for (int i = 0; i < count; ++i) {
				// Unsigned shorts cast to short, so values above 32767 read back negative.
				layer.recolourFrom[i] = (short) stream.readUnsignedShort(0);
				layer.recolourTo[i] = (short) stream.readUnsignedShort(0);
			}
		}
		if ((mask & 2) != 0) {
			int count = stream.readUnsignedByte(0);
			layer.retextureFrom = new short[count];
			layer.retextureTo = new short[count];
			for (int i = 0; i < count; ++i) {
				layer.retextureFrom[i] = (short) stream.readUnsignedShort(0);
				layer.retextureTo[i] = (short) stream.readUnsignedShort(0);
			}
		}
		return layer;
	}
}
