package unnamed;

/** The item-group archive, loaded at startup (GraphicsLoader). */
public class Groups {
	static Archive items;
}
