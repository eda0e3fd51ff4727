package unnamed;

/** The extras archive, loaded at startup (GraphicsLoader). */
public class Extras {
	static Archive entries;
}
