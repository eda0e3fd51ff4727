package unnamed;

/**
 * The item definitions (their loader and cache), and the int tables scripts read by id and index
 * (table): one file each in group 8 of the model archive, an unsigned short count and that many
 * ints; decoded on first use and kept (a missing file is an empty table).
 */
public class Definitions {

	static ItemDefinitions items;

	static final Definitions table = new Definitions();

	final java.util.HashMap<Integer, Handler> tables = new java.util.HashMap<Integer, Handler>();

	/**
	 * Synchronized because the map and the archive read are shared by every caller of the single
	 * instance.
	 */
	synchronized Handler get(int id, int guard) {
		Handler handler = this.tables.get(id);
		if (handler == null) {
			byte[] data = DefaultModel.modelFile.readFile(8, id, 0);
			// A missing file decodes as a count of 0. The empty table is cached like any other, so
			// the file is not read again.
			ByteStream stream = new ByteStream(data == null ? new byte[2] : data);
			int[] values = new int[stream.readUnsignedShort(0)];
			for (int index = 0; index < values.length; ++index) {
				values[index] = stream.readInt(0);
			}
			handler = new Handler(values);
			this.tables.put(id, handler);
		}
		return handler;
	}
}
