package unnamed;

import java.io.File;
import java.io.IOException;

/**
 * A hint marker drawn over a subject: its sprite (and an alternate one), its label with its font,
 * offset and colours (background and border of the label box, text), its kind, and the area it
 * covers around the subject. Stored encoded: read spriteId * 865629645, alternateSpriteId
 * * -936099637, fontId * -972233015, labelOffsetX * 1871007771, labelOffsetY * -1091484217,
 * type * 1404792535, areaMinX * -261416971, areaMaxX * 1688503927, areaMinY * -278354783,
 * areaMaxY * 984774519, backgroundColor * 282932741, borderColor * -1172982685,
 * textColor * -203049169.
 */
public class MenuEntry {
	/**
	 * Starts with an encoded default; getSprite treats a read id of -1 as no sprite.
	 */
	int spriteId = 1259766011;
	int alternateSpriteId = 706075421;
	String label;
	int fontId;
	int labelOffsetX;
	int labelOffsetY;
	int type;
	int[] area;
	int areaMinX;
	int areaMaxX;
	int areaMinY;
	int areaMaxY;
	int backgroundColor;
	int borderColor;
	int textColor;

	/** The sprite (or the alternate one) in the toolkit, or null while it is not loaded. */
	Sprite getSprite(ByteSource2 canvas, boolean alternate, short guard) {
		int id = alternate ? this.alternateSpriteId * -936099637 : this.spriteId * 865629645;
		// -1 means no sprite: return null without touching the archive.
		if (id == -1) {
			return null;
		}
		PixelSprite image = SpriteDecoder.decode(SpriteArchive.archive, id, 0);
		// Null while the image is not decoded, and no sprite is made.
		return image == null ? null : canvas.createSpriteFromImage(image, true);
	}

	/** Opens the file named prefix + the index file's name beside it, for writing when write is set. */
	static LimitedRandomAccessFile openFile(String prefix, File file, boolean write, byte guard) throws IOException {
		// Example: prefix "x" and index file data.idx open xdata.idx in the same folder.
		return new LimitedRandomAccessFile(new File(file.getParentFile(), prefix + file.getName()), write ? "rw" : "r", 10000L);
	}
}
