package unnamed;

/** The chat text codec (built from the "huffman" file; EventDispatcher.start installs it). */
public class TextCompressor {

	/**
	 * Null until EventDispatcher.start installs it.
	 */
	static HuffmanCodec instance;
}
