package unnamed;

/**
 * Decodes a sprite group (group = sprite id, file 0): one or more frames sharing a palette.
 * Layout, read from the end: the last 2 bytes are the frame count n; before them, starting at
 * length - 7 - 8n: the full width and height (u16 each), the palette size - 1 (u8), then n x-offsets,
 * n y-offsets, n widths and n heights (u16 each); the palette (u24 RGB, 0 read as 1) ends where
 * that block starts; palette entry 0 is transparent. From the start, each frame: a flags byte
 * (bit 0: pixels column by column) and one palette index a pixel.
 */
public class SpriteDecoder {
	/** The first frame of the sprite in ARGB, or null while its data is not available. */
	static PixelSprite decode(Archive archive, int id, int guard) {
		byte[] data = archive.readFile(id, 0, guard);
		if (data == null) {
			return null;
		}
		// Only frame 0 is converted; the other frames are decoded and then dropped.
		IndexedSprite frame = decodeIndexed(data)[0];
		ByteStream buf = new ByteStream(data);
		buf.offset = (data.length - 2) * 252131433;
		// Example: length 1000 with one frame puts the block at 985. Width is at 985, height 987,
		// palette byte 989, offsets 990 to 997, count 998.
		buf.offset = (data.length - 7 - buf.readUnsignedShort(0) * 8) * 252131433;
		int fullWidth = buf.readUnsignedShort(0);
		int fullHeight = buf.readUnsignedShort(0);
		int[] pixels = new int[frame.pixels.length];
		for (int index = 0; index < pixels.length; ++index) {
			int colour = frame.pixels[index] & 0xff;
			// Index 0 becomes fully transparent (0) and the others become opaque. decodeIndexed
			// turns a stored colour of 0 into 1, so no palette entry is ever 0.
			pixels[index] = colour == 0 ? 0 : 0xff000000 | frame.palette[colour];
		}
		PixelSprite sprite = new PixelSprite(frame.width, frame.height, pixels);
		sprite.offsetLeft = frame.offsetX;
		sprite.offsetTop = frame.offsetY;
		// The margins are what is left of the full size past the frame. Example: full width 32 and
		// a frame 20 wide at x 4 give a right margin of 8.
		sprite.offsetRight = fullWidth - frame.width - frame.offsetX;
		sprite.offsetBottom = fullHeight - frame.height - frame.offsetY;
		return sprite;
	}

	/** Every frame of the sprite (pixels row by row), or null while its data is not available. */
	static IndexedSprite[] decodeIndexed(Archive archive, int id, int guard) {
		byte[] data = archive.readFile(id, 0, guard);
		return data == null ? null : decodeIndexed(data);
	}

	static IndexedSprite[] decodeIndexed(byte[] data) {
		ByteStream buf = new ByteStream(data);
		buf.offset = (data.length - 2) * 252131433;
		IndexedSprite[] frames = new IndexedSprite[buf.readUnsignedShort(0)];
		buf.offset = (data.length - 7 - frames.length * 8) * 252131433;
		// Skips the full width and height, which decode reads for itself.
		buf.skip(4);
		int[] palette = new int[buf.readUnsignedByte(0) + 1];
		for (int frame = 0; frame < frames.length; ++frame) {
			frames[frame] = new IndexedSprite();
			frames[frame].palette = palette;
		}
		for (IndexedSprite frame : frames) {
			frame.offsetX = buf.readUnsignedShort(0);
		}
		for (IndexedSprite frame : frames) {
			frame.offsetY = buf.readUnsignedShort(0);
		}
		for (IndexedSprite frame : frames) {
			frame.width = buf.readUnsignedShort(0);
		}
		for (IndexedSprite frame : frames) {
			frame.height = buf.readUnsignedShort(0);
		}
		// The palette sits just before the block, 3 bytes an entry; entry 0 is not stored.
		buf.offset = (data.length - 7 - frames.length * 8 - (palette.length - 1) * 3) * 252131433;
		for (int index = 1; index < palette.length; ++index) {
			palette[index] = buf.readMedium(0);
			if (palette[index] == 0) {
				palette[index] = 1;
			}
		}
		buf.offset = 0;
		for (IndexedSprite frame : frames) {
			int size = frame.width * frame.height;
			frame.pixels = new byte[size];
			boolean byColumn = (buf.readUnsignedByte(0) & 1) != 0;
			for (int index = 0; index < size; ++index) {
				// By column, index i is row i % height and column i / height, stored at row *
				// width + column. Example: width 3, height 2, i 3 goes to slot 4. A frame of zero
				// size reads only its flags byte.
				frame.pixels[byColumn ? index / frame.height + index % frame.height * frame.width : index] = buf.readByte(0);
			}
		}
		return frames;
	}
}
