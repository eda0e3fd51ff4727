/*
 * Reads a flag byte and four signed bytes from a ByteStream. The copy and apply methods assign
 * them unchanged to five RecordStore fields. A static helper pops an int from a RenderRequest
 * stack, stores it as 1 or 0 under the current client option key and then refreshes dependent
 * client state.
 */
package unnamed;

public class OptionPacket extends Packet2
{
	/**
	 * True only when the flag byte is exactly 1; 0, 2 or 255 all give false.
	 */
	boolean enabled;
	byte level;
	byte mode;
	byte volume;
	byte quality;

	final PacketContainer outer;
	
	/**
	 * Maps a popped value of 1 to 1 and any other value to 0. It calls setValue first and then
	 * runs the modifier, window, dialog and optionsChanged steps, in that order.
	 */
	static final void applyOption(RenderRequest stack, int guard)
	{
		try
		{
			OptionManager manager = client.options;
			OptionKey key = client.options.current;
			int value;
			// intStackSize is changed before the element is read, so the stack size changes even
			// when the guard check returns early.
			if (stack.intStack[(stack.intStackSize -= -940205637) * 1632650099] == 1)
			{
				// With guard 292389448 and a popped 1, it returns before any option is set.
				if (guard == 292389448)
					return;
				value = 1;
			}
			else
			{
				value = 0;
			}
			manager.setValue(key, value, 516246992);
			AbstractClientUtil.applyModifierFlags(810478152);
			client.windowManager.get((byte)37).invalidate(-1471441391);
			DialogController.update(1317427360);
			client.optionsChanged = false;
		}
		catch (RuntimeException e)
		{
			throw ErrorWrapper.wrap(e, "agw.aii(" + ')');
		}
	}

	OptionPacket(PacketContainer outer)
	{
		super();
		this.outer = outer;
	}

	@Override
	void parse(ByteStream reader)
	{
		this.enabled = reader.readUnsignedByte(-1858423477) == 1;
		// The four bytes come in a fixed order (level, mode, volume, quality), which all three
		// readers share.
		this.level = reader.readByte(-1964823188);
		this.mode = reader.readByte(-1964823188);
		this.volume = reader.readByte(-1964823188);
		this.quality = reader.readByte(-1964823188);
	}

	@Override
	void apply(RecordStore store, int arg1)
	{
		try
		{
			// copyTo, applyTo and apply assign the same five fields in the same way; only apply
			// wraps failures.
			store.enabled = this.enabled;
			store.extraA = this.level;
			store.extraB = this.mode;
			store.extraC = this.volume;
			store.extraD = this.quality;
		}
		catch (RuntimeException e)
		{
			throw ErrorWrapper.wrap(e, "agw.r(" + ')');
		}
	}

	@Override
	void decode(ByteStream reader, byte serial)
	{
		try
		{
			if (reader.readUnsignedByte(-1508021591) == 1)
			{
				// Serial is checked only when the flag is 1; any other flag needs no particular
				// serial.
				if (serial != 8)
					throw new IllegalStateException();
				this.enabled = true;
			}
			else
			{
				this.enabled = false;
			}
			this.level = reader.readByte(-1964823188);
			this.mode = reader.readByte(-1964823188);
			this.volume = reader.readByte(-1964823188);
			this.quality = reader.readByte(-1964823188);
		}
		catch (RuntimeException e)
		{
			throw ErrorWrapper.wrap(e, "agw.t(" + ')');
		}
	}

	@Override
	void copyTo(RecordStore store)
	{
		store.enabled = this.enabled;
		store.extraA = this.level;
		store.extraB = this.mode;
		store.extraC = this.volume;
		store.extraD = this.quality;
	}

	@Override
	void applyTo(RecordStore store)
	{
		store.enabled = this.enabled;
		store.extraA = this.level;
		store.extraB = this.mode;
		store.extraC = this.volume;
		store.extraD = this.quality;
	}

	@Override
	void read(ByteStream reader)
	{
		this.enabled = reader.readUnsignedByte(-1471193779) == 1;
		this.level = reader.readByte(-1964823188);
		this.mode = reader.readByte(-1964823188);
		this.volume = reader.readByte(-1964823188);
		this.quality = reader.readByte(-1964823188);
	}
}
