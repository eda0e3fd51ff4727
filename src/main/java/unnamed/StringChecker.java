package unnamed;

/** Player names: 1 to 12 letters, digits, spaces, underscores and hyphens, not starting or ending with a space. */
public class StringChecker {
	static boolean isValidName(String name, int guard) {
		// Example: "a" passes, while " a" and "a " fail. Inner spaces such as "a  b" pass.
		if (name == null || name.isEmpty() || name.length() > 12 || name.charAt(0) == ' ' || name.charAt(name.length() - 1) == ' ') {
			return false;
		}
		for (int index = 0; index < name.length(); ++index) {
			char c = name.charAt(index);
			// ASCII only: accented and other non-ASCII letters fail.
			if (!(c >= 'a' && c <= 'z' || c >= 'A' && c <= 'Z' || c >= '0' && c <= '9' || c == ' ' || c == '_' || c == '-')) {
				return false;
			}
		}
		return true;
	}
}
