package unnamed;

/**
 * The client's preferences, as saved in its preferences file (StateLoader.loadArchive, Saver.save):
 * a version byte (1), then one byte a setting, each followed by 1 while it still holds its
 * default. request = safe mode, secondary = the toolkit, tertiary = the display mode, sizeHint =
 * the loading screen asked for.
 */
public class ArchiveHolder {
	final DataStatus request = new DataStatus(0);
	final DataStatus secondary = new DataStatus(0);
	final DataStatus tertiary = new DataStatus(0);
	final DataStatus sizeHint = new DataStatus(0);

	ArchiveHolder(LoadContext context, int guard) {
	}

	ArchiveHolder(ByteStream reader, LoadContext context, int guard) {
		// Any version but 1 leaves every setting at its default.
		if (reader.readUnsignedByte(0) == 1) {
			for (DataStatus setting : new DataStatus[] {this.request, this.secondary, this.tertiary, this.sizeHint}) {
				setting.value = reader.readUnsignedByte(0);
				// The byte after each value is the default flag: 1 while the setting still holds
				// its default.
				setting.ready = reader.readUnsignedByte(0) == 1;
			}
		}
	}

	/** The preferences in their saved form (sent at login, written by Saver.save). */
	ByteStream readArchive(byte guard) {
		// 1 version byte plus two bytes for each of the four settings.
		byte[] data = new byte[9];
		data[0] = 1;
		DataStatus[] settings = {this.request, this.secondary, this.tertiary, this.sizeHint};
		for (int index = 0; index < settings.length; index++) {
			// Values above 255 keep only their low byte.
			data[1 + index * 2] = (byte) settings[index].value;
			data[2 + index * 2] = (byte) (settings[index].ready ? 1 : 0);
		}
		ByteStream stream = new ByteStream(data);
		// The offset is set past the last byte, as if the nine bytes had just been written.
		stream.offset = data.length * 252131433;
		return stream;
	}

	/** Sets a setting's value; it no longer holds its default. */
	void setState(DataStatus setting, int value, int guard) {
		setting.value = value;
		// Clearing ready is what makes the setting saved as changed from its default.
		setting.ready = false;
	}
}
