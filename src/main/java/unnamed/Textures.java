package unnamed;

/**
 * Holds the texture archive (it also carries the "huffman" file), opened by the start-up load.
 */
public class Textures {
	/**
	 * Null until the start-up load opens it.
	 */
	static Archive textureFile;
}
