package unnamed;

/**
 * One change to a settings record (RecordStore), read from a stream and applied to the record;
 * read, parse and decode read the same fields (decode checks the serial), and apply, applyTo and
 * copyTo apply them.
 */
public abstract class Packet2 extends Node {
	/**
	 * read, parse and decode must read the same fields in the same order.
	 */
	abstract void read(ByteStream reader);

	abstract void parse(ByteStream reader);

	abstract void decode(ByteStream reader, byte serial);

	abstract void copyTo(RecordStore store);

	abstract void applyTo(RecordStore store);

	/**
	 * guard is passed along and not otherwise used.
	 */
	abstract void apply(RecordStore store, int guard);
}
