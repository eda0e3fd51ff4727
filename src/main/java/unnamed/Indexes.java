package unnamed;

/** The index archive, loaded at startup (GraphicsLoader). */
public class Indexes {
	static Archive index;
}
