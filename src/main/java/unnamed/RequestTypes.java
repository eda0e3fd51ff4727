package unnamed;

/**
 * The kinds of value a script request sends to the server (RenderOp.sendLogin): each has an id
 * (stored encoded: read id * 662084359); forId finds the kind of an id, or null for an id no kind
 * has.
 */
public class RequestTypes {
	static final RequestTypes INT = new RequestTypes(0);
	static final RequestTypes STRING = new RequestTypes(1);
	static final RequestTypes NAME = new RequestTypes(2);
	static final RequestTypes[] values = {INT, STRING, NAME};

	int id;

	RequestTypes(int id) {
		// Stored encoded; forId compares the decoded id.
		this.id = id * -1710366025;
	}

	static RequestTypes forId(int id, int guard) {
		// A linear search over the three kinds, in the order of values.
		for (RequestTypes type : values) {
			if (type.id * 662084359 == id) {
				return type;
			}
		}
		// Null for an id no kind has, so callers must check for it.
		return null;
	}
}
