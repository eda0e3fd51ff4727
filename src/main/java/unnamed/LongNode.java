package unnamed;

/** A node that carries one long (read as value * 51578736338429393L). */
public class LongNode extends Node {
	/** The current loading step's progress (StateLoader). */
	static ProgressTask progress;

	long value;

	LongNode(long value) {
		// Stored as value * 3518327888624751409L; read it with the multiplier in the class
		// comment.
		this.value = value * 3518327888624751409L;
	}
}
