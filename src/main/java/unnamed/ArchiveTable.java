package unnamed;

/** The sprite and map archives, loaded at startup (GraphicsLoader). */
public class ArchiveTable {
	static Archive sprites;
	static Archive maps;
}
