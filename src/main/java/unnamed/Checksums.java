package unnamed;

/** The checksum archive, loaded at startup (GraphicsLoader). */
public class Checksums {
	static Archive values;
}
