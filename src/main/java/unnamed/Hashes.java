package unnamed;

/**
 * The order of menu entries: an entry with a lower action key comes first.
 */
public class Hashes {
	static boolean precedes(int first, int second, int guard) {
		// Strictly less, so of two equal keys neither precedes the other.
		return first < second;
	}
}
