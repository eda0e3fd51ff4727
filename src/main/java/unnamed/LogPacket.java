/*
 * Holds one unsigned smart value read from a ByteStream, multiplied by a constant as it is stored.
 * The copy and apply methods pass it to RecordStore.removeExtra after multiplying it by another
 * constant. A static helper releases the handles in HandleQueue.pending.
 */
package unnamed;

import java.io.FileOutputStream;

public class LogPacket extends Packet2
{
	int pending;

	static FileOutputStream logStream;

	final PacketContainer outer;
	
	/**
	 * Walks HandleQueue.pending from first to next until null, releasing each entry's handle; with
	 * a nonzero guard it returns on the first entry, so nothing is released.
	 */
	public static void flushPending(byte guard)
	{
		try
		{
			for (HandleNode entry = (HandleNode)(HandleQueue.pending.first((byte)43)); null != entry; entry = (HandleNode)(HandleQueue.pending.next((byte)41)))
			{
				if (guard != 0)
					return;
				HandleManager.release(entry.handle * -737831385, 1331822706);
			}
		}
		catch (RuntimeException e)
		{
			throw ErrorWrapper.wrap(e, "agy.p(" + ')');
		}
	}

	LogPacket(PacketContainer outer)
	{
		super();
		this.outer = outer;
		// Starts from a fixed constant, so copyTo gets a defined value before any read.
		this.pending = 472755435;
	}

	@Override
	void read(ByteStream reader)
	{
		this.pending = reader.readUnsignedSmart(-1745074466) * -472755435;
	}

	@Override
	void parse(ByteStream reader)
	{
		this.pending = reader.readUnsignedSmart(-902025865) * -472755435;
	}

	@Override
	void copyTo(RecordStore store)
	{
		store.removeExtra(this.pending * -399088579, -1879816566);
	}

	@Override
	void decode(ByteStream reader, byte serial)
	{
		try
		{
			// Only decode wraps reader failures through ErrorWrapper.wrap.
			this.pending = reader.readUnsignedSmart(-1480921372) * -472755435;
		}
		catch (RuntimeException e)
		{
			throw ErrorWrapper.wrap(e, "agy.t(" + ')');
		}
	}

	@Override
	void applyTo(RecordStore store)
	{
		store.removeExtra(this.pending * -399088579, -1664855267);
	}

	@Override
	void apply(RecordStore store, int arg1)
	{
		try
		{
			store.removeExtra(this.pending * -399088579, -1587624145);
		}
		catch (RuntimeException e)
		{
			throw ErrorWrapper.wrap(e, "agy.r(" + ')');
		}
	}
}
