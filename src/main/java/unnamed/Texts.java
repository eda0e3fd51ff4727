package unnamed;

/** The text archive, loaded at startup (GraphicsLoader). */
public class Texts {
	static Archive table;
}
