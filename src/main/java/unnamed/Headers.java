package unnamed;

/** The header archive, loaded at startup (GraphicsLoader). */
public class Headers {
	static Archive headers;
}
