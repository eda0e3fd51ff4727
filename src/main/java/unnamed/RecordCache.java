package unnamed;

import java.util.ArrayList;

/**
 * The records a toolkit keeps (its render targets), in the order they were added, with one cursor
 * for walking them: first, then next until null.
 */
public class RecordCache {
	final ArrayList<Object> records = new ArrayList<Object>();
	/**
	 * One cursor is shared by all walkers, so calling first during a walk restarts that walk.
	 */
	int cursor;

	void add(Object record, int guard) {
		this.records.add(record);
	}

	Object first(byte guard) {
		this.cursor = 0;
		return this.next(0);
	}

	Object next(int guard) {
		// Returns null past the end. Size is read on each call, so records added during a walk are
		// reached.
		return this.cursor < this.records.size() ? this.records.get(this.cursor++) : null;
	}

	void clear(int guard) {
		this.records.clear();
		// Resets the cursor as well, so the next walk starts from nothing.
		this.cursor = 0;
	}
}
