package unnamed;

/** Places a length within a total: at the start, centred or at the end. */
public class Fitter {
	static final int START = 0;
	static final int CENTRE = 1;
	static final int END = 2;

	static Fitter horizontal = new Fitter(CENTRE);

	final int mode;

	Fitter(int mode) {
		this.mode = mode;
	}

	/** The offset of a length placed in total. */
	int fit(int length, int total, int guard) {
		if (this.mode == START) {
			return 0;
		}
		// Centring rounds toward zero: length 5 in 10 gives 2. A length over total gives a
		// negative offset.
		return this.mode == END ? total - length : (total - length) / 2;
	}
}
