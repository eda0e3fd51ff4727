package unnamed;

/**
 * The table of login results that the reply byte is looked up in.
 */
public class ResultTable {

	static DateFormatter[] values(int guard) {
		// Keep this order: the result a reply byte finds depends on it.
		return new DateFormatter[] {DateFormatter.SUCCESS, DateFormatter.INVALID_CREDENTIALS, DateFormatter.FAILED, DateFormatter.PENDING, DateFormatter.NONE};
	}
}
