/*
 * Reads an optional long followed by a string from a ByteStream. The copy and apply methods pass
 * both, with the long multiplied by a constant, to RecordStore.addEntryChecked with a zero third
 * argument.
 */
package unnamed;

public class NamedPacket extends Packet2
{
	long offset;
	String name;

	public static String defaultName;
	
	final PacketContainer outer;

	NamedPacket(PacketContainer outer)
	{
		super();
		this.outer = outer;
		this.offset = 1399121979917914117L;
		this.name = null;
	}

	@Override
	void read(ByteStream reader)
	{
		// A leading byte of 255 means no long follows, and offset keeps its earlier value. That is
		// either the constructor constant or the last value read. Any other byte moves the
		// reader's offset back before the long is read.
		if (reader.readUnsignedByte(-1705693867) != 255)
		{
			reader.offset -= 252131433;
			this.offset = reader.readLong(-1073197612) * -1399121979917914117L;
		}
		// The string is read whether or not a long was present.
		this.name = reader.readString(1404863783);
	}

	@Override
	void parse(ByteStream reader)
	{
		if (reader.readUnsignedByte(-2147046004) != 255)
		{
			reader.offset -= 252131433;
			this.offset = reader.readLong(-1073197612) * -1399121979917914117L;
		}
		this.name = reader.readString(-222570075);
	}

	@Override
	void copyTo(RecordStore store)
	{
		// name is null here if no read has run yet.
		store.addEntryChecked(this.offset * -1421641526662495437L, this.name, 0, -989725860);
	}

	@Override
	void decode(ByteStream reader, byte serial)
	{
		try
		{
			if (reader.readUnsignedByte(-738485511) != 255)
			{
				// When a long is present, serial must be 8. Otherwise an IllegalStateException is
				// thrown, and the catch below wraps it.
				if (serial != 8)
					throw new IllegalStateException();
				reader.offset -= 252131433;
				this.offset = reader.readLong(-1073197612) * -1399121979917914117L;
			}
			this.name = reader.readString(-405574917);
		}
		catch (RuntimeException e)
		{
			throw ErrorWrapper.wrap(e, "agz.t(" + ')');
		}
	}

	@Override
	void applyTo(RecordStore store)
	{
		store.addEntryChecked(this.offset * -1421641526662495437L, this.name, 0, -780033987);
	}

	@Override
	void apply(RecordStore store, int serial)
	{
		try
		{
			store.addEntryChecked(this.offset * -1421641526662495437L, this.name, 0, -1787316547);
		}
		catch (RuntimeException e)
		{
			throw ErrorWrapper.wrap(e, "agz.r(" + ')');
		}
	}
}
