package unnamed;

/** The right-click menu's width (read as width * -396786255), and the archive of the canvas resources. */
public class Canvas2 {
	static int width;
	static Archive canvasFile;
}
