package unnamed;

/** The raw-file archive, loaded at startup (GraphicsLoader). */
public class RawFiles {
	static Archive rawFiles;
}
