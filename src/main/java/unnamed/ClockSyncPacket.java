/*
 * Holds a tick int and a timestamp long read from a ByteStream, each multiplied by a fixed
 * constant as it is stored. The copy and apply methods hand both values to RecordStore.setLong
 * after multiplying each by a second constant. A static helper empties the first 100 ChatManager
 * message slots.
 */
package unnamed;

public class ClockSyncPacket extends Packet2
{
	int tick;
	long timestamp;

	final PacketContainer outer;
	
	public static int sequence;
	/**
	 * Nulls slots 0 to 99 of ChatManager.messages and then sets messageCount to 0; an array
	 * shorter than 100 throws, and the exception is wrapped and rethrown.
	 */
	public static void clearCache(int pagecount)
	{
		try
		{
			for (int index = 0; index < 100; index++)
				ChatManager.messages[index] = null;
			ChatManager.messageCount = 0;
		}
		catch (RuntimeException e)
		{
			throw ErrorWrapper.wrap(e, "agu.u(" + ')');
		}
	}

	ClockSyncPacket(PacketContainer outer)
	{
		super();
		this.outer = outer;
	}

	@Override
	void decode(ByteStream reader, byte serial)
	{
		try
		{
			this.tick = reader.readInt(1793215793) * 2017433013;
			this.timestamp = reader.readLong(-1073197612) * -6337019540833162065L;
		}
		catch (RuntimeException e)
		{
			throw ErrorWrapper.wrap(e, "agu.t(" + ')');
		}
	}

	@Override
	void parse(ByteStream reader)
	{
		this.tick = reader.readInt(1756331397) * 2017433013;
		this.timestamp = reader.readLong(-1073197612) * -6337019540833162065L;
	}

	@Override
	void copyTo(RecordStore store)
	{
		// Both products wrap on overflow, since int and long arithmetic in Java is taken modulo
		// 2^32 and 2^64.
		store.setLong(this.tick * 1119514781, this.timestamp * -3623966265138435505L);
	}

	@Override
	void applyTo(RecordStore store)
	{
		store.setLong(this.tick * 1119514781, this.timestamp * -3623966265138435505L);
	}

	@Override
	void read(ByteStream reader)
	{
		this.tick = reader.readInt(763761346) * 2017433013;
		this.timestamp = reader.readLong(-1073197612) * -6337019540833162065L;
	}

	@Override
	void apply(RecordStore store, int arg1)
	{
		try
		{
			store.setLong(this.tick * 1119514781, this.timestamp * -3623966265138435505L);
		}
		catch (RuntimeException e)
		{
			throw ErrorWrapper.wrap(e, "agu.r(" + ')');
		}
	}
}
