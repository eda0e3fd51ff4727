package unnamed;

/** Character classes of the game's text. */
public class CharUtil {
	/** True for a printable character of the game's encoding (not a control, not unencodable). */
	static boolean isValid(char c, int guard) {
		if (c < 32 || c == 127 || c >= 128 && c < 160) {
			return false;
		}
		// A literal '?' stays valid; any other character that maps to '?' cannot be encoded.
		return c == '?' || CharMapper.normalize(c, guard) != '?';
	}
}
