package unnamed;

/**
 * An operation of a procedural texture's op graph (WaveShaper, BlendOperator, RangeFilter): its
 * input ops, whether it gives one channel (flat) or three colour planes, and the output rows it
 * has computed during the current render. Channel values are 12-bit fixed point (4096 = 1.0).
 */
public abstract class FilterBase {
	FilterBase[] children;
	boolean flat;
	/** This op's own output rows (flat ops) or planes (colour ops), kept from prepare to release. */
	RowBuffers rowBuffers;
	PlaneBuffers planeBuffers;

	FilterBase(int inputCount, boolean flat) {
		this.children = new FilterBase[inputCount];
		this.flat = flat;
	}

	/** Reads the parameter with the given code from the op's definition. */
	abstract void decode(int code, ByteStream stream, int guard);

	/** Runs once all parameters are read; ops with derived tables build them here. */
	void prepare(short guard) {
	}

	/** The sprite this op draws from, or -1; only sprite ops have one. */
	int primaryId(int guard) {
		return -1;
	}

	/** The texture this op draws from, or -1; only texture ops have one. */
	int secondaryId(int guard) {
		return -1;
	}

	/** Makes the row cache for a render of width x height. */
	void prepare(int width, int height, int guard) {
		// Only one cache is made, chosen by flat; the other stays null for this op.
		if (this.flat) {
			this.rowBuffers = new RowBuffers(width, height);
		} else {
			this.planeBuffers = new PlaneBuffers(width, height);
		}
	}

	/** Drops the row cache at the end of a render. */
	void release(byte guard) {
		// Both are dropped, so prepare must run again before the next render.
		this.rowBuffers = null;
		this.planeBuffers = null;
	}

	/** The single-channel output row y (a colour op gives its first plane). */
	int[] row(int y, byte guard) {
		// row and rows each default to calling the other, so a subclass must override at least one
		// or the pair recurses without end.
		return this.rows(y, (short) 17360)[0];
	}

	/** The three colour planes of output row y (a flat op gives its channel three times). */
	int[][] rows(int y, short guard) {
		int[] channel = this.row(y, (byte) -1);
		return new int[][] {channel, channel, channel};
	}

	/** Row y of input op i as one channel. */
	int[] channelsFor(int input, int y, int guard) {
		FilterBase child = this.children[input];
		// A colour input read as one channel gives only its first plane; the other two are
		// dropped.
		return child.flat ? child.row(y, (byte) -1) : child.rows(y, (short) 17360)[0];
	}

	/** Row y of input op i as three colour planes. */
	int[][] planesFor(int input, int y, byte guard) {
		FilterBase child = this.children[input];
		if (child.flat) {
			int[] channel = child.row(y, (byte) -1);
			// A flat input is widened by sharing one array three times, so a write to one plane
			// changes all three.
			return new int[][] {channel, channel, channel};
		}
		return child.rows(y, (short) 17360);
	}
}
