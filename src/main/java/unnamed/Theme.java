package unnamed;

/** The text colour of styled message boxes, RGB (read as accent * 1416179585). */
public class Theme {
	/**
	 * The initial colour is 0xffffff, kept in the stored form the field is read back from.
	 */
	static int accent = 0xffffff * 1468469377;
}
