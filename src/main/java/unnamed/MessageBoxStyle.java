package unnamed;

/**
 * The style of the loading message box (GraphicsLoader.drawMessageBox): its font, corner and edge
 * sprites, least size and placement. Sizes are read as minWidth * -1012602301, minHeight *
 * 16050451, paddingX * -198381299, paddingY * -1573948375.
 */
public class MessageBoxStyle {
	static FontMetrics font;
	static IndexedSprite[] fontData;
	/** The corner sprite (drawn turned for each corner) and the edge sprite. */
	static PixelSprite frame;
	static PixelSprite barSprite;
	static int minWidth;
	static int minHeight;
	static int paddingX;
	static int paddingY;
	/**
	 * Shared by every message box, so a change here moves them all.
	 */
	static Fitter vertical = new Fitter(Fitter.CENTRE);
}
