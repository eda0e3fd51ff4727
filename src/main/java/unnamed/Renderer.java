package unnamed;

/**
 * A light of the scene as the toolkits take it: three components that are a position for the
 * position calls and a colour (hue, saturation, lightness) for the colour calls. The class also
 * holds the toolkit the client draws with (main).
 */
public class Renderer {
	/** The toolkit the client draws with. */
	static Canvas3 main;

	/** Stored encoded: read x * 1101014255. */
	int x;
	/** Stored encoded: read y * 1112013715. */
	int y;
	/** Stored encoded: read z * 1003329677. */
	int z;
}
