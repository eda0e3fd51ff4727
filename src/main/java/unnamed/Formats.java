package unnamed;

/** The format (the Huffman table's) archive, loaded at startup (GraphicsLoader). */
public class Formats {
	static Archive source;
}
