/*
 * Holds a table of records decoded from a ByteStream. Each record has an optional long key, an
 * optional name, a state byte, a packed bit-field int and an int value, kept in parallel arrays.
 * Beside them sit a second, smaller list of keys and names and a NodeTable that maps integer
 * indices to int, long or string nodes. The three loaders parse the same versioned layout
 * (versions 1 to 5) and then run a marker scan, which gives the highest-state record state 126 as
 * the marker and notes the first record in state 125 as the cursor. Record adds and removes keep
 * the per-record arrays in step with count, grow them by five slots and clear the cached
 * name-sorted indices. The static methods at the end pop operands from a RenderRequest's int and
 * object stacks and push results back.
 */
package unnamed;

// Counts, indices and node values are stored multiplied by fixed keys; every read multiplies by the inverse key.
public class RecordStore {

	/**
	 * Set by each loader from an int read after the flags, stored times -1725997749; nothing else
	 * in this class reads it.
	 */
	int mode;
	/**
	 * Set from bit 1 of the flags byte; the loaders only ever set it to true, so a second load on
	 * the same object keeps it even if the new flags lack the bit. When true, keys and extraKeys
	 * hold data and the add methods require a key above zero.
	 */
	boolean hasLongs;
	/**
	 * Set from bit 2 of the flags byte and, like hasLongs, never cleared by a loader; when true,
	 * every added record or extra entry must carry a non-empty name.
	 */
	boolean hasNames;
	/**
	 * Read as a string after the two counts; set to null by the constructor before loading.
	 */
	public String label;
	/**
	 * Number of entries in extraKeys and extraNames, stored times 1038892043 and read times
	 * 1757900707, so adding 1038892043 raises it by one. The loaders read it from an unsigned
	 * byte, so a loaded list holds at most 255 entries.
	 */
	public int extraCount;
	/**
	 * Cache filled by the sorting methods with record indices ordered by name; every record add or
	 * remove sets it to null so the next call rebuilds it.
	 */
	int[] sortedIdx;
	long timestamp;
	/**
	 * True only when the byte read after the label equals 1; any other byte gives false.
	 */
	public boolean enabled;
	/**
	 * extraA to extraD are four signed bytes read in that order right after the enabled byte.
	 */
	public byte extraA;
	public byte extraB;
	public byte extraC;
	public byte extraD;
	/**
	 * Runs parallel to extraKeys: entry i of both lists belongs to the same extra entry.
	 */
	public String[] extraNames;
	/**
	 * Per-record keys, present only when hasLongs is set; the array may be longer than count
	 * because it is reused across loads and grown five slots at a time.
	 */
	long[] keys;
	/**
	 * Per-record state bytes; the marker scan writes 126 into the highest-state record, and
	 * setState refuses 126 and 127 from callers.
	 */
	public byte[] states;
	/**
	 * Matches the literal 0 that the add methods give a new record whenever a marker already
	 * exists.
	 */
	static final byte STATE_DEFAULT = 0;
	/**
	 * Per-record int read through getBitsAt and extractBits and written by the setBits methods;
	 * version-1 data does not supply it.
	 */
	int[] packed;
	/**
	 * Per-record int: an unsigned short in version 5 data, 0 in older data, and the last int
	 * argument of the add methods for added records.
	 */
	public int[] values;
	/**
	 * Index of the record the marker scan picked, stored times 1481347779 and read times
	 * 698101227; the stored value -1481347779 decodes to -1, meaning no marker.
	 */
	public int marker;
	/**
	 * Number of records, stored times -250841587 and read times 1965803717; subtracting 250841587
	 * adds one and subtracting -250841587 removes one. Loaders read it from an unsigned short, so
	 * at most 65535 records.
	 */
	public int count;
	/**
	 * Typed values by integer index: ScriptCounter holds an int, LongNode a long and ServerMessage
	 * a string. Loaders create it only when the node count is above zero, and the setters create
	 * it with capacity 4 on first use.
	 */
	NodeTable nodes;
	/**
	 * Keys of the second list, allocated only when hasLongs is set.
	 */
	long[] extraKeys;
	/**
	 * Per-record names, present only when hasNames is set; the lookup methods expect a non-null
	 * name at every index below count.
	 */
	public String[] names;
	/**
	 * Matches the literal 5 that the add methods use as the growth step.
	 */
	static final int CAPACITY_STEP = 5;
	/**
	 * Read as an int and stored times 2105201059; for data of version 3 or lower a non-zero value
	 * gets an extra adjustment.
	 */
	int offset;
	/**
	 * The constants 127, 126 and 125 appear as literals in setState and the marker scan: 126 tags
	 * the marker record and 125 the cursor candidates.
	 */
	static final byte STATE_LOCKED = 127;
	static final byte STATE_MARKED = 126;
	static final byte STATE_PENDING = 125;
	/**
	 * Index of a record in state 125 found by the marker scan, stored times -1964148589 and read
	 * times -1920834149; 1964148589 decodes to -1, meaning none.
	 */
	public int cursor;
	public static final byte STATE_UNSET = -1;

	/**
	 * Resets the keyed fields to their empty encodings before loading, so marker and cursor both
	 * read as -1 until the scan runs.
	 */
	public RecordStore(ByteStream reader) {
		try {
			mode = 0;
			label = null;
			offset = 0;
			marker = -1481347779;
			cursor = 1964148589;
			// Passes 558615829, which differs from the value that makes load stop early.
			load(reader, 558615829);
		} catch (RuntimeException e) {
			// Every runtime failure while loading, including a bad version, is rethrown through
			// ErrorWrapper with this tag.
			throw ErrorWrapper.wrap(e, "fs.<init>(" + ')');
		}
	}

	/**
	 * Parses the whole layout in one pass: version, flags, header fields, records, extra entries
	 * and, from version 3, the node table. Arrays are reused when long enough and replaced without
	 * copying otherwise, because every slot below the new count is then overwritten. The guard
	 * must not equal 1741173587; with that value the method returns, throws or never finishes at
	 * many points.
	 */
	void load(ByteStream reader, int guard) {
		try {
			// The version byte decides which fields follow: packed ints from 2, the node table
			// from 3, a skipped int from 4 and record values from 5.
			int version = reader.readUnsignedByte(-978941388);
			if (version >= 1) {
				if (guard == 1741173587) {
					throw new IllegalStateException();
				}
			}
			// Versions outside 1 to 5 throw, with the version number as the message.
			if (version < 1 || version > 5) {
				throw new RuntimeException("" + version);
			}

			int flags = reader.readUnsignedByte(-1481762172);
			if ((flags & 1) != 0) {
				if (guard == 1741173587) {
					while (true) {}
				}
				hasLongs = true;
			}

			if ((flags & 2) != 0) {
				hasNames = true;
			}

			// Without the flag, the stale arrays from an earlier load are dropped so nothing reads
			// them.
			if (!hasLongs) {
				if (guard == 1741173587) {
					throw new IllegalStateException();
				}
				keys = null;
				extraKeys = null;
			}

			if (!hasNames) {
				this.names = null;
				extraNames = null;
			}

			mode = reader.readInt(1497665657) * -1725997749;
			this.offset = reader.readInt(1826386287) * 2105201059;
			// Only data of version 3 or lower gets the adjustment, and only when the decoded
			// offset is non-zero, checked through its read key -1927353845.
			if (version <= 3) {
				if (guard == 1741173587) {
					return;
				}
				if (0 != this.offset * -1927353845) {
					this.offset -= 621487904;
				}
			}

			// Record count comes from an unsigned short, so 0 to 65535; it is stored in keyed form
			// at once.
			count = reader.readUnsignedShort(-1321796477) * -250841587;
			// Extra entry count comes from a single unsigned byte, so 0 to 255.
			extraCount = reader.readUnsignedByte(-2110150231) * 1038892043;
			this.label = reader.readString(-1794303017);
			if (version >= 4) {
				if (guard == 1741173587) {
					while (true) {}
				}
				// The version 4+ int is read only to advance the stream; its value is discarded.
				reader.readInt(1886324205);
			}

			boolean enabledFlag;
			if (reader.readUnsignedByte(-651136514) == 1) {
				if (guard == 1741173587) {
					while (true) {}
				}
				enabledFlag = true;
			} else {
				enabledFlag = false;
			}
			enabled = enabledFlag;

			extraA = reader.readByte(-1964823188);
			extraB = reader.readByte(-1964823188);
			extraC = reader.readByte(-1964823188);
			extraD = reader.readByte(-1964823188);
			// With zero records no per-record array is touched and the marker scan is skipped, so
			// arrays from an earlier load remain.
			if (1965803717 * count > 0) {
				if (hasLongs) {
					if (keys != null) {
						if (guard == 1741173587) {
							return;
						}
						// A reused array is kept when it already has at least count slots; entries
						// past count then keep older data.
						if (keys.length < count * 1965803717) {
							keys = new long[count * 1965803717];
						}
					} else {
						keys = new long[count * 1965803717];
					}
				}

				if (hasNames) {
					if (guard == 1741173587) {
						while (true) {}
					}
					if (names != null) {
						if (guard == 1741173587) {
							throw new IllegalStateException();
						}
						if (names.length < count * 1965803717) {
							if (guard == 1741173587) {
								throw new IllegalStateException();
							}
							names = new String[count * 1965803717];
						}
					} else {
						names = new String[count * 1965803717];
					}
				}

				if (this.states != null) {
					if (guard == 1741173587) {
						throw new IllegalStateException();
					}
					if (this.states.length < 1965803717 * count) {
						this.states = new byte[1965803717 * count];
					}
				} else {
					this.states = new byte[1965803717 * count];
				}

				if (packed != null) {
					if (guard == 1741173587) {
						return;
					}
					if (packed.length < count * 1965803717) {
						if (guard == 1741173587) {
							return;
						}
						packed = new int[1965803717 * count];
					}
				} else {
					packed = new int[1965803717 * count];
				}

				if (values != null) {
					if (guard == 1741173587) {
						throw new IllegalStateException();
					}
					if (values.length < count * 1965803717) {
						if (guard == 1741173587) {
							return;
						}
						values = new int[1965803717 * count];
					}
				} else {
					values = new int[1965803717 * count];
				}

				// Per-record fields appear in this fixed order: key, name, state, packed int,
				// value. Reading them in another order would misalign every later field.
				for (int i = 0; i < count * 1965803717; i++) {
					if (guard == 1741173587) {
						while (true) {}
					}
					if (hasLongs) {
						if (guard == 1741173587) {
							throw new IllegalStateException();
						}
						keys[i] = reader.readLong(-1073197612);
					}

					if (hasNames) {
						if (guard == 1741173587) {
							while (true) {}
						}
						// Names are optional strings, so an entry can be null; the later name
						// lookups call equals on each name.
						names[i] = reader.readOptionalString(-308820037);
					}

					this.states[i] = reader.readByte(-1964823188);
					if (version >= 2) {
						if (guard == 1741173587) {
							throw new IllegalStateException();
						}
						// For version 1 the packed slot is not written, so it keeps whatever the
						// reused array held, or 0 in a new array.
						packed[i] = reader.readInt(744662009);
					}

					if (version >= 5) {
						values[i] = reader.readUnsignedShort(-1015940410);
					} else {
						values[i] = 0;
					}
				}

				// Runs only after all states are in, because the scan compares every state and
				// writes 126 into the winner.
				recomputeMarkerChecked(1351855767);
			}

			// The extra list has only keys and names; entry i reads a key then a name, each gated
			// by its flag.
			if(1757900707 * extraCount > 0) {
				if (guard == 1741173587) {
					throw new IllegalStateException();
				}
				if(hasLongs) {
					if (guard == 1741173587) {
						return;
					}
					if(extraKeys != null) {
						if (guard == 1741173587) {
							throw new IllegalStateException();
						}
						if(extraKeys.length < 1757900707 * extraCount) {
							if (guard == 1741173587) {
								while (true) {}
							}
							extraKeys = new long[1757900707 * extraCount];
						}
					} else {
						extraKeys = new long[1757900707 * extraCount];
					}
				}

				if(hasNames) {
					if (guard == 1741173587) {
						throw new IllegalStateException();
					}
					if(extraNames != null) {
						if (guard == 1741173587) {
							return;
						}
						if(extraNames.length < extraCount * 1757900707) {
							extraNames = new String[1757900707 * extraCount];
						}
					} else {
						extraNames = new String[1757900707 * extraCount];
					}
				}

				for (int i = 0; i < 1757900707 * extraCount; i++) {
					if (guard == 1741173587) {
						while (true) {}
					}
					if(hasLongs) {
						if (guard == 1741173587) {
							while (true) {}
						}
						extraKeys[i] = reader.readLong(-1073197612);
					}

					if(hasNames) {
						if (guard == 1741173587) {
							while (true) {}
						}
						extraNames[i] = reader.readOptionalString(1251043592);
					}
				}
			}

			// Version 3 and later append the node table; for older data the current nodes table is
			// left as it was.
			if(version >= 3) {
				if (guard == 1741173587) {
					return;
				}
				int nodeCount = reader.readUnsignedShort(-1899512176);
				// A zero node count also leaves the previous table unchanged rather than clearing
				// it.
				if(nodeCount > 0) {
					int capacity = 16;
					if(nodeCount < 16) {
						if (guard == 1741173587) {
							while (true) {}
						}
						// Fewer than 16 nodes size the table through BitUtil.nextPowerOfTwo; 16 or
						// more always use capacity 16.
						capacity = BitUtil.nextPowerOfTwo(nodeCount, (byte) 2);
					}

					nodes = new NodeTable(capacity);

					while (nodeCount-- > 0) {
						// The top two bits select the node type, the rest is the index.
						int packedValue = reader.readInt(1483196180);
						// The low 30 bits form the index; for example header 0x40000007 gives kind
						// 1 and index 7, so a long payload follows for node 7.
						int index = packedValue & 1073741823;
						int kind = packedValue >>> 30;

						// Kind 3 matches no branch, so no payload is read for it and the next
						// header follows directly.
						if (0 == kind) {
							if (guard == 1741173587) {
								return;
							}
							int intValue = reader.readInt(1421817737);
							nodes.put(new ScriptCounter(intValue), index);
						} else if(kind == 1) {
							if (guard == 1741173587) {
								return;
							}
							long longValue = reader.readLong(-1073197612);
							nodes.put(new LongNode(longValue), index);
						} else if(kind == 2) {
							if (guard == 1741173587) {
								return;
							}
							String text = reader.readString(-1794303017);
							nodes.put(new ServerMessage(text), index);
						}
					}
				}
			}
		} catch (RuntimeException e) {
			// The tag names this method in wrapped errors.
			throw ErrorWrapper.wrap(e, "fs.b(" + ')');
		}
	}

	/**
	 * Parses the same layout as load, in the same order, without a guard and without wrapping
	 * failures; a bad version throws a RuntimeException whose message is the version number.
	 */
	void loadAlt(ByteStream reader) {
		int version = reader.readUnsignedByte(-1851411500);
		if (version < 1 || version > 5) {
			throw new RuntimeException("" + version);
		}

		int flags = reader.readUnsignedByte(-1573782980);
		if ((flags & 1) != 0) {
			hasLongs = true;
		}

		if ((flags & 2) != 0) {
			hasNames = true;
		}

		if (!hasLongs) {
			keys = null;
			extraKeys = null;
		}

		if (!hasNames) {
			names = null;
			extraNames = null;
		}

		mode = reader.readInt(1927229726) * -1725997749;
		this.offset = reader.readInt(1370968595) * 2105201059;
		// Same version 3 rule as in load: a non-zero decoded offset gets the adjustment.
		if (version <= 3) {
			if (0 != this.offset * -1927353845) {
				this.offset -= 621487904;
			}
		}

		count = reader.readUnsignedShort(-889640444) * -250841587;
		extraCount = reader.readUnsignedByte(-1864961285) * 1038892043;
		label = reader.readString(-1794303017);
		if (version >= 4) {
			reader.readInt(897730551);
		}

		enabled = reader.readUnsignedByte(-861773870) == 1;
		extraA = reader.readByte(-1964823188);
		extraB = reader.readByte(-1964823188);
		extraC = reader.readByte(-1964823188);
		extraD = reader.readByte(-1964823188);
		if (1965803717 * count > 0) {
			if (hasLongs) {
				// Either a missing array or one shorter than count is replaced; a longer one is
				// reused as it is.
				if (keys == null || keys.length < count * 1965803717) {
					keys = new long[count * 1965803717];
				}
			}

			if (hasNames) {
				if (names == null || names.length < count * 1965803717) {
					names = new String[count * 1965803717];
				}
			}

			if (states == null || states.length < 1965803717 * count) {
				states = new byte[1965803717 * count];
			}

			if (packed == null || packed.length < count * 1965803717) {
				packed = new int[1965803717 * count];
			}

			if (values == null || values.length < count * 1965803717) {
				values = new int[1965803717 * count];
			}

			for (int i = 0; i < count * 1965803717; i++) {
				if (hasLongs) {
					keys[i] = reader.readLong(-1073197612);
				}

				if (hasNames) {
					names[i] = reader.readOptionalString(-303451214);
				}

				states[i] = reader.readByte(-1964823188);
				if (version >= 2) {
					packed[i] = reader.readInt(817434851);
				}

				if (version >= 5) {
					values[i] = reader.readUnsignedShort(-1201305463);
				} else {
					values[i] = 0;
				}
			}

			// The scan needs every state loaded first; it also tags the top record with 126.
			recomputeMarkerChecked(1351855767);
		}

		if(1757900707 * extraCount > 0) {
			if(hasLongs) {
				if(extraKeys != null) {
					if(extraKeys.length < 1757900707 * extraCount) {
						extraKeys = new long[1757900707 * extraCount];
					}
				} else {
					extraKeys = new long[1757900707 * extraCount];
				}
			}

			if(hasNames) {
				if(extraNames != null) {
					if(extraNames.length < extraCount * 1757900707) {
						extraNames = new String[1757900707 * extraCount];
					}
				} else {
					extraNames = new String[1757900707 * extraCount];
				}
			}

			for (int i = 0; i < 1757900707 * extraCount; i++) {
				if(hasLongs) {
					extraKeys[i] = reader.readLong(-1073197612);
				}

				if(hasNames) {
					extraNames[i] = reader.readOptionalString(-1774865514);
				}
			}
		}

		if(version >= 3) {
			int nodeCount = reader.readUnsignedShort(-1758240692);
			if(nodeCount > 0) {
				int capacity = 16;
				// Same sizing rule as load: capacity 16, or BitUtil.nextPowerOfTwo of the count
				// when below 16.
				if(nodeCount < 16) {
					capacity = BitUtil.nextPowerOfTwo(nodeCount, (byte) 2);
				}
				nodes = new NodeTable(capacity);

				while (nodeCount-- > 0) {
					int packedValue = reader.readInt(2124621056);
					int index = packedValue & 1073741823;
					int kind = packedValue >>> 30;

					if (0 == kind) {
						int value = reader.readInt(2087587661);
						nodes.put(new ScriptCounter(value), index);
					} else if(kind == 1) {
						long value = reader.readLong(-1073197612);
						nodes.put(new LongNode(value), index);
					} else if(kind == 2) {
						String value = reader.readString(-1794303017);
						nodes.put(new ServerMessage(value), index);
					}
				}
			}
		}

	}

	/**
	 * Scans states to set marker to the first record holding the highest state and cursor to a
	 * record in state 125. Cursor takes the index of a running maximum that equals 125 when a
	 * larger state replaces it, or, while still -1, a later record equal to 125. Example: states
	 * 0,125,3,127 give cursor 1, marker 3, and states become 0,125,3,126. Callers pass 1351855767;
	 * any other guard returns early.
	 */
	void recomputeMarkerChecked(int guard) {
		try {
			// With no records both indices go back to their -1 encodings and no state is read.
			if (0 == count * 1965803717) {
				if (guard != 1351855767) {
					return;
				}
				marker = -1481347779;
				cursor = 1964148589;
			} else {
				marker = -1481347779;
				cursor = 1964148589;
				int i1 = 0;
				byte value = states[0];

				for (int i2 = 1; i2 < 1965803717 * count; i2++) {
					// A strict comparison, so on ties the earliest record keeps the maximum.
					if (states[i2] > value) {
						if (guard != 1351855767) {
							return;
						}
						if (125 == value) {
							cursor = -1964148589 * i1;
						}
						i1 = i2;
						value = states[i2];
					} else if (-1920834149 * cursor == -1) {
						if (guard != 1351855767) {
							return;
						}
						if (125 == states[i2]) {
							if (guard != 1351855767) {
								return;
							}
							cursor = -1964148589 * i2;
						}
					}
				}

				// The marker index is always a real record here, so the winner's state is always
				// overwritten with 126, even when it was 127.
				marker = 1481347779 * i1;
				if (-1 != marker * 698101227) {
					if (guard != 1351855767) {
						return;
					}
					states[marker * 698101227] = 126;
				}
			}
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "fs.q(" + ')');
		}
	}

	/**
	 * Same scan as recomputeMarkerChecked without the guard: marker becomes the first
	 * highest-state record, now tagged 126, and cursor a record in state 125.
	 */
	void recomputeMarker() {
		if (0 == count * 1965803717) {
			marker = -1481347779;
			cursor = 1964148589;
			return;
		}

		marker = -1481347779;
		cursor = 1964148589;
		int i = 0;
		byte value = states[0];

		for (int i1 = 1; i1 < 1965803717 * count; i1++) {
			if (states[i1] > value) {
				if (125 == value) {
					cursor = -1964148589 * i;
				}
				i = i1;
				value = states[i1];
			} else if (-1920834149 * cursor == -1 && 125 == states[i1]) {
				cursor = -1964148589 * i1;
			}
		}

		marker = 1481347779 * i;
		if (-1 != marker * 698101227) {
			states[marker * 698101227] = 126;
		}
	}

	/**
	 * Identical scan to recomputeMarker; count zero resets both indices, otherwise the highest
	 * record becomes the marker with state 126.
	 */
	void recomputeMarkerAlt() {
		if (0 == count * 1965803717) {
			marker = -1481347779;
			cursor = 1964148589;
			return;
		}

		marker = -1481347779;
		cursor = 1964148589;
		int i = 0;
		byte value = states[0];

		for (int i1 = 1; i1 < 1965803717 * count; i1++) {
			if (states[i1] > value) {
				if (125 == value) {
					cursor = -1964148589 * i;
				}
				i = i1;
				value = states[i1];
			} else if (-1920834149 * cursor == -1 && 125 == states[i1]) {
				cursor = -1964148589 * i1;
			}
		}

		marker = 1481347779 * i;
		if (-1 != marker * 698101227) {
			states[marker * 698101227] = 126;
		}
	}

	/**
	 * Identical scan again; states must hold at least count entries whenever count is non-zero,
	 * because states[0] is read first.
	 */
	void recomputeMarkerTwo() {
		if (0 == count * 1965803717) {
			marker = -1481347779;
			cursor = 1964148589;
			return;
		}
		marker = -1481347779;
		cursor = 1964148589;

		int i = 0;
		byte value = states[0];

		for (int i1 = 1; i1 < 1965803717 * count; i1++) {
			if (states[i1] > value) {
				if (125 == value) {
					cursor = -1964148589 * i;
				}
				i = i1;
				value = states[i1];
			} else if (-1920834149 * cursor == -1 && 125 == states[i1]) {
				cursor = -1964148589 * i1;
			}
		}

		marker = 1481347779 * i;
		if (-1 != marker * 698101227) {
			states[marker * 698101227] = 126;
		}
	}

	/**
	 * Identical scan once more; for example states 5,2 give marker 0, cursor -1, and the first
	 * state becomes 126.
	 */
	void recomputeMarkerThree() {
		if (0 == count * 1965803717) {
			marker = -1481347779;
			cursor = 1964148589;
			return;
		}
		marker = -1481347779;
		cursor = 1964148589;

		int i = 0;
		byte value = states[0];

		for (int i1 = 1; i1 < 1965803717 * count; i1++) {
			if (states[i1] > value) {
				if (125 == value) {
					cursor = -1964148589 * i;
				}
				i = i1;
				value = states[i1];
			} else if (-1920834149 * cursor == -1 && 125 == states[i1]) {
				cursor = -1964148589 * i1;
			}
		}

		marker = 1481347779 * i;
		if (-1 != marker * 698101227) {
			states[marker * 698101227] = 126;
		}
	}

	/**
	 * Appends one entry to the extra list at index extraCount and then increases extraCount by
	 * one. An empty text counts as no text; a key above zero must match hasLongs and a non-null
	 * text must match hasNames, or a RuntimeException with an empty message is thrown. The guard
	 * must be below -1418633395, otherwise the method returns or stops early.
	 */
	void append(long value, String text, int guard) {
		try {
			if (text != null) {
				if (guard >= -1418633395) {
					return;
				}
				if (text.length() == 0) {
					if (guard >= -1418633395) {
						while (true) {}
					}
					text = null;
				}
			}

			// Zero or negative keys count as absent, so a list with keys must get a positive key
			// and a list without keys must get zero or less.
			if (value > 0L != hasLongs) {
				if (guard >= -1418633395) {
					while (true) {}
				}
				throw new RuntimeException("");
			}

			boolean hasText;
			if (null != text) {
				if (guard >= -1418633395) {
					throw new IllegalStateException();
				}
				hasText = true;
			} else {
				hasText = false;
			}

			if (hasNames != hasText) {
				throw new RuntimeException("");
			}

			grown: {
				if (value > 0L) {
					if (guard >= -1418633395) {
						while (true) {}
					}
					// Growing for the key also grows the names, because ensureCapacity resizes
					// both lists; the name check is then skipped. Example: extraCount 5 with
					// five-slot arrays becomes ten slots, and the entry lands at index 5.
					if (null == extraKeys || 1757900707 * extraCount >= extraKeys.length) {
						ensureCapacity(1757900707 * extraCount + 5, -153188332);
						break grown;
					}
				}

				if (null != text) {
					if (guard >= -1418633395) {
						throw new IllegalStateException();
					}
					if (null != extraNames) {
						if (1757900707 * extraCount >= extraNames.length) {
							if (guard >= -1418633395) {
								while (true) {}
							}
							ensureCapacity(1757900707 * extraCount + 5, -153188332);
						}
					} else {
						ensureCapacity(1757900707 * extraCount + 5, -153188332);
					}
				}
			}

			if (extraKeys != null) {
				extraKeys[1757900707 * extraCount] = value;
			}

			if (null != extraNames) {
				extraNames[1757900707 * extraCount] = text;
			}

			// Adding 1038892043 is the keyed form of adding one.
			extraCount += 1038892043;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "fs.v(" + ')');
		}
	}

	/**
	 * Same extra-list append as append without the guard; the early-return branch repeats the
	 * write so the grow case does not run the name check.
	 */
	void appendEntry(long value, String text) {
		if (text != null && text.length() == 0) {
			text = null;
		}

		// A key must be present exactly when hasLongs is set and a name exactly when hasNames is
		// set; otherwise a RuntimeException with an empty message is thrown.
		if (value > 0L != hasLongs) {
			throw new RuntimeException("");
		} else if (hasNames != (null != text)) {
			throw new RuntimeException("");
		} else {
			if (value > 0L) {
				if (null == extraKeys || 1757900707 * extraCount >= extraKeys.length) {
					ensureCapacity(1757900707 * extraCount + 5, -622499779);
					if (extraKeys != null) {
						extraKeys[1757900707 * extraCount] = value;
					}

					if (null != extraNames) {
						extraNames[extraCount * 1757900707] = text;
					}

					extraCount += 1038892043;
					return;
				}
			}

			if (null != text) {
				if (null != extraNames) {
					if (1757900707 * extraCount >= extraNames.length) {
						ensureCapacity(1757900707 * extraCount + 5, -622499779);
					}
				} else {
					ensureCapacity(1757900707 * extraCount + 5, -622499779);
				}
			}

			if (extraKeys != null) {
				extraKeys[1757900707 * extraCount] = value;
			}

			if (null != extraNames) {
				extraNames[1757900707 * extraCount] = text;
			}

			extraCount += 1038892043;
		}
	}

	/**
	 * Appends one record at index count: key and name when their arrays exist, a state, a packed
	 * int of 0 and the third argument as its value. The first record added while there is no
	 * marker becomes the marker with state 126, and later ones get state 0. Count then rises by
	 * one and the sorted-index cache is dropped.
	 */
	void addEntry(long value, String text, int guard) {
		if (null != text && text.length() == 0) {
			text = null;
		}

		if (hasLongs != value > 0L) {
			throw new RuntimeException("");
		}

		if (hasNames != (null != text)) {
			throw new RuntimeException("");
		}

		// Grows all five arrays to count plus 5 when the key or the name has no free slot; states,
		// packed and values are resized only on this path.
		if (value > 0L && (keys == null || 1965803717 * count >= keys.length) || text != null && (null == names || 1965803717 * count >= names.length)) {
			grow(5 + 1965803717 * count, 1012325495);
		}

		if (keys != null) {
			keys[1965803717 * count] = value;
		}

		if (names != null) {
			names[1965803717 * count] = text;
		}

		// A marker of -1 means no marker exists yet, for instance right after the last record was
		// removed.
		if (698101227 * marker == -1) {
			marker = -1030666225 * count;
			states[1965803717 * count] = 126;
		} else {
			states[1965803717 * count] = 0;
		}

		packed[1965803717 * count] = 0;
		values[count * 1965803717] = guard;
		// Subtracting 250841587 adds one to the keyed count.
		count -= 250841587;
		sortedIdx = null;
	}

	/**
	 * Resizes extraKeys and extraNames to exactly size slots, copying the first extraCount
	 * entries, and allocates a list that is still null. A list whose flag is off is left alone.
	 * The guard must be above -1896260748, otherwise the method throws or returns part way.
	 */
	void ensureCapacity(int size, int guard) {
		try {
			if (hasLongs) {
				if (guard <= -1896260748) {
					throw new IllegalStateException();
				} else if (extraKeys != null) {
					if (guard <= -1896260748) {
						throw new IllegalStateException();
					}
					long[] resized = new long[size];
					ArrayUtil.copyLongs(extraKeys, 0, resized, 0, 1757900707 * extraCount);
					extraKeys = resized;
				} else {
					extraKeys = new long[size];
				}
			}

			if (hasNames) {
				if (guard <= -1896260748) {
					throw new IllegalStateException();
				} else if (null != extraNames) {
					if (guard <= -1896260748) {
						return;
					}
					String[] resized = new String[size];
					ArrayUtil.copyStrings(extraNames, 0, resized, 0, 1757900707 * extraCount);
					extraNames = resized;
				} else {
					extraNames = new String[size];
				}
			}
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "fs.r(" + ')');
		}
	}

	/**
	 * Same resize as ensureCapacity without the guard: each list whose flag is set gets exactly
	 * size slots, keeping the first extraCount entries.
	 */
	void resizeExtra(int size) {
		if (hasLongs) {
			if (extraKeys != null) {
				long[] resized = new long[size];
				ArrayUtil.copyLongs(extraKeys, 0, resized, 0, 1757900707 * extraCount);
				extraKeys = resized;
			} else {
				extraKeys = new long[size];
			}
		}

		if (hasNames) {
			if (null != extraNames) {
				String[] resized = new String[size];
				ArrayUtil.copyStrings(extraNames, 0, resized, 0, 1757900707 * extraCount);
				extraNames = resized;
			} else {
				extraNames = new String[size];
			}
		}
	}

	/**
	 * Resizes every per-record array to exactly size slots, copying the first count entries, and
	 * allocates any array that is null; keys and names are touched only when their flags are set.
	 */
	void resize(int size) {
		if (hasLongs) {
			if (null != keys) {
				long[] resized = new long[size];
				ArrayUtil.copyLongs(keys, 0, resized, 0, count * 1965803717);
				keys = resized;
			} else {
				keys = new long[size];
			}
		}

		if (hasNames) {
			if (names != null) {
				String[] resized = new String[size];
				ArrayUtil.copyStrings(names, 0, resized, 0, count * 1965803717);
				names = resized;
			} else {
				names = new String[size];
			}
		}

		if (this.states != null) {
			byte[] resized = new byte[size];
			ArrayUtil.copyBytes(this.states, 0, resized, 0, count * 1965803717);
			this.states = resized;
		} else {
			this.states = new byte[size];
		}

		if (null != packed) {
			int[] resized = new int[size];
			ArrayUtil.copyInts(packed, 0, resized, 0, 1965803717 * count);
			packed = resized;
		} else {
			packed = new int[size];
		}

		if (null != values) {
			int[] resized = new int[size];
			ArrayUtil.copyInts(values, 0, resized, 0, 1965803717 * count);
			values = resized;
		} else {
			values = new int[size];
		}
	}

	/**
	 * Builds the name-ordered index list on the first call and returns the same cached array until
	 * an add or remove clears it. The names are copied into a new array, so SortUtil.sort can
	 * reorder that copy together with the index array while names keeps record order. It needs
	 * hasNames and a name at each record index.
	 */
	public int[] buildSortedIndices() {
		if (sortedIdx == null) {
			String[] names = new String[1965803717 * count];
			sortedIdx = new int[count * 1965803717];

			for (int i = 0; i < count * 1965803717; i++) {
				names[i] = this.names[i];
				sortedIdx[i] = i;
			}
			SortUtil.sort(names, sortedIdx, (byte) -123);
		}
		return sortedIdx;
	}

	/**
	 * Same lazy build as buildSortedIndices, passing a different byte to SortUtil.sort. The guard
	 * must be above 1535985526 when a rebuild is needed, or it throws.
	 */
	public int[] sortedIndices(int guard) {
		try {
			if (sortedIdx == null) {
				if (guard <= 1535985526) {
					throw new IllegalStateException();
				}

				String[] names = new String[1965803717 * count];
				sortedIdx = new int[count * 1965803717];
				for (int i1 = 0; i1 < count * 1965803717; i1++) {
					names[i1] = this.names[i1];
					sortedIdx[i1] = i1;
				}

				SortUtil.sort(names, sortedIdx, (byte) -125);
			}

			return sortedIdx;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "fs.p(" + ')');
		}
	}

	/**
	 * Linear search that returns the first record index whose name equals text, or -1; null or
	 * empty text returns -1 at once without reading names.
	 */
	public int findName(String text) {
		if (text != null && text.length() != 0) {
			for (int i = 0; i < 1965803717 * count; i++) {
				if (names[i].equals(text)) {
					return i;
				}
			}
			return -1;
		} else {
			return -1;
		}
	}

	/**
	 * Same first-match search as findName: -1 for null or empty text or when no name matches.
	 */
	public int indexOf(String text) {
		if (text != null && text.length() != 0) {
			for( int i = 0 ; i < 1965803717 * count; i++) {
				if (names[i].equals(text)) {
					return i;
				}
			}
			return -1;
		} else {
			return -1;
		}
	}

	/**
	 * First-match name search with an IllegalStateException unless the byte guard is negative;
	 * null or empty text returns -1.
	 */
	public int indexOfName(String text, byte guard) {
		try {
			if (text != null) {
				if (guard >= 0) {
					throw new IllegalStateException();
				}
				if (text.length() != 0) {
					for( int i = 0 ; i < 1965803717 * count; i++) {
						if (guard >= 0) {
							throw new IllegalStateException();
						}
						if (names[i].equals(text)) {
							return i;
						}
					}
					return -1;
				}
			}

			return -1;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "fs.j(" + ')');
		}
	}

	/**
	 * Same first-match search again: index of the first equal name, otherwise -1.
	 */
	public int lookupIndex(String text) {
		if (text != null && text.length() != 0) {
			for (int i = 0; i < 1965803717 * count; i++) {
				if (names[i].equals(text)) {
					return i;
				}
			}
			return -1;
		} else {
			return -1;
		}
	}

	/**
	 * Stores an int at index in nodes and reports whether anything changed. An existing int node
	 * with the same value gives false; one with another value is updated in place. A node of
	 * another type is unlinked and replaced. The guard must equal 61074994.
	 */
	boolean putCounter(int index, int value, int guard) {
		try {
			if (nodes != null) {
				if (guard != 61074994) {
					while (true) {}
				}
				Node node = nodes.get(index);
				if (null != node) {
					if (guard != 61074994) {
						throw new IllegalStateException();
					}

					if (node instanceof ScriptCounter) {
						if (guard != 61074994) {
							throw new IllegalStateException();
						}
						ScriptCounter counter = (ScriptCounter) node;
						// Compares decoded values: the stored counter is read times -861433865 and
						// written times -37625401.
						if (counter.counter * -861433865 == value) {
							return false;
						}

						counter.counter = -37625401 * value;
						return true;
					}

					// A long or string node at this index is removed so the new int node takes its
					// place; for example a LongNode at 3 becomes ScriptCounter(9) after
					// putCounter(3, 9, 61074994).
					node.unlink(1197239079);
				}
			} else {
				// The first int stored creates a small table of capacity 4.
				nodes = new NodeTable(4);
			}

			nodes.put(new ScriptCounter(value), index);
			return true;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "fs.w(" + ')');
		}
	}

	/**
	 * Same int store as putCounter without the guard: false only when an int node at index already
	 * holds value.
	 */
	boolean putCounterAlt(int index, int value) {
		if (nodes != null) {
			Node node = nodes.get(index);
			if (null != node) {
				if (node instanceof ScriptCounter) {
					ScriptCounter counter = (ScriptCounter) node;
					if (counter.counter * -861433865 == value) {
						return false;
					}

					counter.counter = -37625401 * value;
					return true;
				}

				node.unlink(668796246);
			}
		} else {
			nodes = new NodeTable(4);
		}

		nodes.put(new ScriptCounter(value), index);
		return true;
	}

	/**
	 * Same int store again: an existing int node is updated in place, a node of another type is
	 * unlinked and replaced.
	 */
	boolean putCounterAlt2(int index, int value) {
		if (nodes != null) {
			Node node = nodes.get(index);
			if (null != node) {
				if (node instanceof ScriptCounter) {
					ScriptCounter counter = (ScriptCounter) node;
					if (counter.counter * -861433865 == value) {
						return false;
					}

					counter.counter = -37625401 * value;
					return true;
				}

				node.unlink(1011990671);
			}
		} else {
			nodes = new NodeTable(4);
		}

		nodes.put(new ScriptCounter(value), index);
		return true;
	}

	/**
	 * Same int store again; it creates the table with capacity 4 when none exists.
	 */
	boolean putCounterAlt3(int index, int value) {
		if (nodes != null) {
			Node node = nodes.get(index);
			if (null != node) {
				if (node instanceof ScriptCounter) {
					ScriptCounter counter = (ScriptCounter) node;
					if (counter.counter * -861433865 == value) {
						return false;
					}

					counter.counter = -37625401 * value;
					return true;
				}

				node.unlink(-230835975);
			}
		} else {
			nodes = new NodeTable(4);
		}

		nodes.put(new ScriptCounter(value), index);
		return true;
	}

	/**
	 * Returns the decoded int at index, or null when there is no table, no node or a node of
	 * another type.
	 */
	public Integer getInteger(int index) {
		if (nodes == null) {
			return null;
		}

		Node node = nodes.get(index);
		if (null != node) {
			if (node instanceof ScriptCounter) {
				return new Integer(-861433865 * ((ScriptCounter) node).counter);
			}
		}

		return null;
	}

	/**
	 * Same lookup as getInteger; the guard must be above 643422169, otherwise it throws or never
	 * returns.
	 */
	public Integer getIntChecked(int index, int guard) {
		try {
			if (nodes == null) {
				if (guard <= 643422169) {
					throw new IllegalStateException();
				}
				return null;
			}

			Node node = nodes.get(index);
			if (null != node) {
				if (guard <= 643422169) {
					while (true) {}
				}

				if (node instanceof ScriptCounter) {
					return new Integer(-861433865 * ((ScriptCounter) node).counter);
				}

				if (guard <= 643422169) {
					while (true) {}
				}
			}

			return null;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "fs.f(" + ')');
		}
	}

	/**
	 * Reads bits shift through width of the int node at index, where width is the highest bit
	 * included. Example: shift 4 and width 7 give mask 0xFF, and (value & 0xFF) >>> 4 returns bits
	 * 4 to 7. Width 31 keeps all 32 bits. Null for no table, no node or another type. The guard
	 * must equal 1274624949.
	 */
	public Integer getBits(int index, int shift, int width, int guard) {
		try {
			if (nodes == null) {
				if (guard != 1274624949) {
					throw new IllegalStateException();
				}
				return null;
			}

			Node node = nodes.get(index);
			if (node != null) {
				if (node instanceof ScriptCounter) {
					int mask;
					if (31 == width) {
						if (guard != 1274624949) {
							throw new IllegalStateException();
						}
						mask = -1;
					} else {
						// Width + 1 bits from bit 0 upward; width 31 is handled apart because 1 <<
						// 32 in Java equals 1 and would give a mask of 0.
						mask = (1 << width + 1) - 1;
					}

					int mask1 = mask;
					return new Integer((((ScriptCounter) node).counter * -861433865 & mask1) >>> shift);
				}

				if (guard != 1274624949) {
					throw new IllegalStateException();
				}
			}

			return null;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "fs.z(" + ')');
		}
	}

	/**
	 * Returns the decoded long at index, or null for no table, no node or a node of another type;
	 * the guard must equal 8448.
	 */
	public Long getLongChecked(int index, short guard) {
		try {
			if (null == nodes) {
				if (guard != 8448) {
					while (true) {}
				}
				return null;
			} else {
				Node node = nodes.get(index);
				if (node != null) {
					if (guard != 8448) {
						while (true) {}
					}

					if (node instanceof LongNode) {
						// LongNode values are read times 51578736338429393L and written times
						// 3518327888624751409L.
						return new Long(((LongNode) node).value * 51578736338429393L);
					}
				}

				return null;
			}
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "fs.s(" + ')');
		}
	}

	/**
	 * Same long lookup as getLongChecked without the guard.
	 */
	public Long getLongValue(int index) {
		if (null == nodes) {
			return null;
		}

		Node node = nodes.get(index);
		if (node != null) {
			if (node instanceof LongNode) {
				return new Long(((LongNode) node).value * 51578736338429393L);
			}
		}

		return null;
	}

	/**
	 * Same int store as putCounter without the guard; it returns false only when the value is
	 * already present.
	 */
	boolean putCounterPlain(int index, int value) {
		if (nodes != null) {
			Node node = nodes.get(index);
			if (null != node) {
				if (node instanceof ScriptCounter) {
					ScriptCounter counter = (ScriptCounter) node;
					if (counter.counter * -861433865 == value) {
						return false;
					}

					counter.counter = -37625401 * value;
					return true;
				}

				node.unlink(704342977);
			}
		} else {
			nodes = new NodeTable(4);
		}

		nodes.put(new ScriptCounter(value), index);
		return true;
	}

	/**
	 * Returns the string payload of a ServerMessage at index, or null for no table, no node or
	 * another node type.
	 */
	public String getString(int index) {
		if (nodes == null) {
			return null;
		}

		Node node = nodes.get(index);
		if (node != null) {
			if (node instanceof ServerMessage) {
				return (String) ((ServerMessage) node).payload;
			}
		}

		return null;
	}

	/**
	 * Same string lookup as getString.
	 */
	public String getStringAlt(int index) {
		if (nodes == null) {
			return null;
		}

		Node node = nodes.get(index);
		if (node != null) {
			if (node instanceof ServerMessage) {
				return (String) ((ServerMessage) node).payload;
			}
		}

		return null;
	}

	/**
	 * Same string lookup with the guard, which must equal -444141403 or an IllegalStateException
	 * is thrown.
	 */
	public String getStringAt(int index, int guard) {
		try {
			if (nodes == null) {
				if (guard != -444141403) {
					throw new IllegalStateException();
				}
				return null;
			}

			Node node = nodes.get(index);
			if (node != null) {
				if (guard != -444141403) {
					throw new IllegalStateException();
				}

				if (node instanceof ServerMessage) {
					return (String) ((ServerMessage) node).payload;
				}

				if (guard != -444141403) {
					throw new IllegalStateException();
				}
			}

			return null;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "fs.u(" + ')');
		}
	}

	/**
	 * Same string lookup as getString.
	 */
	public String getStringAlt2(int index) {
		if (nodes == null) {
			return null;
		}

		Node node = nodes.get(index);
		if (node != null) {
			if (node instanceof ServerMessage) {
				return (String) ((ServerMessage) node).payload;
			}
		}

		return null;
	}

	/**
	 * Sets a record's state and returns its index, or -1 when nothing changed. The values 126 and
	 * 127 are refused. The marker record may change only while a cursor exists whose state is 125
	 * or above. An equal value is a no-op. On a change the scan reruns: with states 0,125,3,126,
	 * marker 3 and cursor 1, setState(3, 10) returns 3 and makes record 1 the marker. The gate
	 * must be below 24.
	 */
	int setState(int index, byte value, byte gate) {
		try {
			if (value != 126) {
				if (gate >= 24) {
					throw new IllegalStateException();
				}

				if (value != 127) {

					if (index == marker * 698101227) {
						if (-1 == cursor * -1920834149) {
							return -1;
						}

						if (states[cursor * -1920834149] < 125) {
							if (gate >= 24) {
								throw new IllegalStateException();
							}
							return -1;
						}
					}

					if (value == states[index]) {
						if (gate >= 24) {
							while (true) {}
						}

						return -1;
					} else {
						states[index] = value;
						// The new state can change which record is highest, so marker and cursor
						// are rebuilt and the new highest record is tagged 126.
						recomputeMarkerChecked(1351855767);
						return index;
					}
				}

				if (gate >= 24) {
					throw new IllegalStateException();
				}
			}

			return -1;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "fs.i(" + ')');
		}
	}

	/**
	 * Resizes every per-record array to size, copying the first count entries and allocating null
	 * ones; keys and names follow their flags. The guard must not equal 686513478, otherwise it
	 * throws, returns or never finishes part way.
	 */
	void grow(int size, int guard) {
		try {
			if (hasLongs) {
				if (guard == 686513478) {
					throw new IllegalStateException();
				} else if (null != keys) {
					if (guard == 686513478) {
						return;
					}
					long[] resized = new long[size];
					ArrayUtil.copyLongs(keys, 0, resized, 0, count * 1965803717);
					keys = resized;
				} else {
					keys = new long[size];
				}
			}

			if (hasNames) {
				if (guard == 686513478) {
					throw new IllegalStateException();
				}

				if (this.names != null) {
					if (guard == 686513478) {
						return;
					}

					String[] resized = new String[size];
					ArrayUtil.copyStrings(this.names, 0, resized, 0, count * 1965803717);
					this.names = resized;
				} else {
					this.names = new String[size];
				}
			}

			if (this.states != null) {
				if (guard == 686513478) {
					return;
				}
				byte[] resized = new byte[size];
				ArrayUtil.copyBytes(this.states, 0, resized, 0, count * 1965803717);
				this.states = resized;
			} else {
				this.states = new byte[size];
			}

			if (null != packed) {
				if (guard == 686513478) {
					while (true) {}
				}
				int[] resized = new int[size];
				ArrayUtil.copyInts(packed, 0, resized, 0, 1965803717 * count);
				packed = resized;
			} else {
				packed = new int[size];
			}

			if (null != values) {
				if (guard == 686513478) {
					throw new IllegalStateException();
				}
				int[] resized = new int[size];
				ArrayUtil.copyInts(values, 0, resized, 0, 1965803717 * count);
				values = resized;
			} else {
				values = new int[size];
			}
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "fs.t(" + ')');
		}
	}

	/**
	 * Reads bits shift through width of packed[index], width being the highest bit included; the
	 * guard is not read. Example: packed 0x1234, shift 8, width 15 gives 0x12.
	 */
	public int getBitsAt(int index, int shift, int width, int guard) {
		try {
			int mask = width == 31 ? -1 : (1 << width + 1) - 1;
			return (packed[index] & mask) >>> shift;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "fs.l(" + ')');
		}
	}

	/**
	 * Stores a long at index in nodes: false when an equal long is already there, an in-place
	 * update for another long, and an unlink then insert for a node of another type.
	 */
	boolean setLong(int index, long value) {
		try {
			if (nodes != null) {
				Node node = nodes.get(index);
				if (null != node) {
					if (node instanceof LongNode) {
						LongNode longNode = (LongNode) node;
						if (value == 51578736338429393L * longNode.value) {
							return false;
						}

						longNode.value = 3518327888624751409L * value;
						return true;
					}

					node.unlink(1425226164);
				}
			} else {
				nodes = new NodeTable(4);
			}

			nodes.put(new LongNode(value), index);
			return true;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "fs.g(" + ')');
		}
	}

	/**
	 * Same long store as setLong without the error wrapping.
	 */
	boolean setLongAlt(int index, long value) {
		if (nodes != null) {
			Node node = nodes.get(index);
			if (null != node) {
				if (node instanceof LongNode) {
					LongNode longNode = (LongNode) node;
					if (value == 51578736338429393L * longNode.value) {
						return false;
					}

					longNode.value = 3518327888624751409L * value;
					return true;
				}

				node.unlink(1524577143);
			}
		} else {
			nodes = new NodeTable(4);
		}

		nodes.put(new LongNode(value), index);
		return true;
	}

	/**
	 * Same long store again; it creates a capacity 4 table when none exists.
	 */
	boolean setLongAlt2(int index, long value) {
		if (nodes != null) {
			Node node = nodes.get(index);
			if (null != node) {
				if (node instanceof LongNode) {
					LongNode longNode = (LongNode) node;
					if (value == 51578736338429393L * longNode.value) {
						return false;
					}

					longNode.value = 3518327888624751409L * value;
					return true;
				}

				node.unlink(435552645);
			}
		} else {
			nodes = new NodeTable(4);
		}

		nodes.put(new LongNode(value), index);
		return true;
	}

	/**
	 * Same long store again, returning true whenever a value was written.
	 */
	boolean setLongAlt3(int index, long value) {
		if (nodes != null) {
			Node node = nodes.get(index);
			if (null != node) {
				if (node instanceof LongNode) {
					LongNode longNode = (LongNode) node;
					if (value == 51578736338429393L * longNode.value) {
						return false;
					}

					longNode.value = 3518327888624751409L * value;
					return true;
				}

				node.unlink(547642207);
			}
		} else {
			nodes = new NodeTable(4);
		}

		nodes.put(new LongNode(value), index);
		return true;
	}

	/**
	 * Stores a string at index: null becomes the empty string and text over 80 characters keeps
	 * its first 80. An equal string returns false. A different one replaces the node with a new
	 * ServerMessage under the key read back from the old node, and a node of another type is
	 * unlinked before a new one goes in at index.
	 */
	boolean setString(int index, String text) {
		if (text == null) {
			text = "";
		} else if (text.length() > 80) {
			text = text.substring(0, 80);
		}

		if (null != nodes) {
			Node node = nodes.get(index);
			if (null != node) {
				if (node instanceof ServerMessage) {
					ServerMessage message = (ServerMessage) node;
					if (message.payload instanceof String) {
						if (text.equals(message.payload)) {
							return false;
						}

						message.unlink(230117363);
						message.unlink(514064351);
						nodes.put(new ServerMessage(text), message.key * -7679453951636933191L);
						return true;
					}
				}

				node.unlink(1085566884);
			}
		} else {
			nodes = new NodeTable(4);
		}

		nodes.put(new ServerMessage(text), index);
		return true;
	}

	/**
	 * Same string store as setString, with the same null and 80-character rules.
	 */
	boolean setStringAlt(int index, String text) {
		if (text == null) {
			text = "";
		} else if (text.length() > 80) {
			text = text.substring(0, 80);
		}

		if (null != nodes) {
			Node node = nodes.get(index);
			if (null != node) {
				if (node instanceof ServerMessage) {
					ServerMessage message = (ServerMessage) node;
					if (message.payload instanceof String) {
						if (text.equals(message.payload)) {
							return false;
						}

						message.unlink(2121111897);
						message.unlink(39647214);
						nodes.put(new ServerMessage(text), message.key * -7679453951636933191L);
						return true;
					}
				}

				node.unlink(-159185253);
			}
		} else {
			nodes = new NodeTable(4);
		}

		nodes.put(new ServerMessage(text), index);
		return true;
	}

	/**
	 * Same string store as setString; the guard must not equal 1624786164, otherwise it throws or
	 * never returns.
	 */
	boolean setStringChecked(int index, String text, int guard) {
		try {
			if (text == null) {
				text = "";
			} else if (text.length() > 80) {
				if (guard == 1624786164) {
					while (true) {}
				}
				text = text.substring(0, 80);
			}

			if (null != nodes) {
				if (guard == 1624786164) {
					while (true) {}
				}

				Node node = nodes.get(index);
				if (null != node) {
					if (guard == 1624786164) {
						throw new IllegalStateException();
					}

					if (node instanceof ServerMessage) {
						if (guard == 1624786164) {
							while (true) {}
						}

						ServerMessage message = (ServerMessage) node;
						if (message.payload instanceof String) {
							if (guard == 1624786164) {
								throw new IllegalStateException();
							}

							if (text.equals(message.payload)) {
								if (guard == 1624786164) {
									throw new IllegalStateException();
								}
								return false;
							}

							message.unlink(-35821216);
							message.unlink(1227097266);
							nodes.put(new ServerMessage(text), message.key * -7679453951636933191L);
							return true;
						}
					}

					node.unlink(1799160837);
				}
			} else {
				nodes = new NodeTable(4);
			}

			nodes.put(new ServerMessage(text), index);
			return true;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "fs.x(" + ')');
		}
	}

	/**
	 * Writes value into bits shift through width of packed[index] and returns index, or -1 if
	 * those bits already match. Example: shift 4, width 7 and value 0x1F give mask 0xF0 and field
	 * 0xF0, since bits of value beyond the range are dropped. Bits outside the range keep their
	 * values, and the marker is not rescanned.
	 */
	int setBitsAndIndex(int index, int value, int shift, int width) {
		int mask = (width == 31 ? -1 : (1 << width + 1) - 1) ^ (1 << shift) - 1;
		int field = value << shift & mask;
		int old = packed[index];
		if (field == (old & mask)) {
			return -1;
		}
		packed[index] = old & ~mask | field;
		return index;
	}

	/**
	 * Same bit write as setBitsAndIndex; the guard must not equal 494860302.
	 */
	int setBitsChecked(int index, int value, int shift, int width, int guard) {
		try {
			int lowMask = (1 << shift) - 1;
			int mask;
			if (width == 31) {
				if (guard == 494860302) {
					while (true) {}
				}
				mask = -1;
			} else {
				mask = (1 << width + 1) - 1;
			}

			int clear = mask ^ lowMask;
			int field = value << shift & clear;
			int old = packed[index];
			if (field == (old & clear)) {
				if (guard == 494860302) {
					throw new IllegalStateException();
				}
				return -1;
			}
			packed[index] = old & ~clear | field;
			return index;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "fs.y(" + ')');
		}
	}

	/**
	 * Writes value into bits shift through width of the int node at index and returns whether it
	 * changed. A node of another type is unlinked, and a new node holds only the field bits with
	 * all others 0. The guard must not equal 1025702909.
	 */
	boolean setBitsNamed(int index, int value, int shift, int width, int guard) {
		try {
			int mask1 = (1 << shift) - 1;
			int mask;
			if (31 == width) {
				if (guard == 1025702909) {
					while (true) {}
				}
				mask = -1;
			} else {
				mask = (1 << 1 + width) - 1;
			}

			int mask2 = mask;
			int clear = mask2 ^ mask1;
			int field = value << shift & clear;
			if (nodes != null) {
				if (guard == 1025702909) {
					throw new IllegalStateException();
				}
				Node node = nodes.get(index);
				if (node != null) {
					if (node instanceof ScriptCounter) {
						if (guard == 1025702909) {
							throw new IllegalStateException();
						}

						ScriptCounter counter = (ScriptCounter) node;
						if (field == (-861433865 * counter.counter & clear)) {
							return false;
						}

						// The update runs in two keyed steps: first clear the range, then OR in
						// the field, re-keying after each.
						counter.counter = (counter.counter * -861433865 & ~clear) * -37625401;
						counter.counter = -37625401 * (-861433865 * counter.counter | field);
						return true;
					}
					node.unlink(1624481069);
				}
			} else {
				nodes = new NodeTable(4);
			}

			nodes.put(new ScriptCounter(field), index);
			return true;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "fs.h(" + ')');
		}
	}

	/**
	 * Same record append as addEntry, with the key-growth case handled in its own branch that
	 * returns early; the third argument becomes the record's value.
	 */
	void addEntryAlt(long value, String text, int guard) {
		if (null != text && text.length() == 0) {
			text = null;
		}
		if (hasLongs != value > 0L) {
			throw new RuntimeException("");
		} else if (hasNames == (null != text)) {
			if (value > 0L && (keys == null || 1965803717 * count >= keys.length)) {
				grow(5 + 1965803717 * count, -646710952);
				if (keys != null) {
					keys[1965803717 * count] = value;
				}
				if (names != null) {
					names[1965803717 * count] = text;
				}
				if (698101227 * marker == -1) {
					marker = -1030666225 * count;
					states[1965803717 * count] = 126;
				} else {
					states[1965803717 * count] = 0;
				}
				packed[1965803717 * count] = 0;
				values[count * 1965803717] = guard;
				count -= 250841587;
				sortedIdx = null;
				return;
			}
			if (text != null && (null == names || 1965803717 * count >= names.length)) {
				grow(5 + 1965803717 * count, -646710952);
			}
			if (keys != null) {
				keys[1965803717 * count] = value;
			}
			if (names != null) {
				names[1965803717 * count] = text;
			}
			if (698101227 * marker == -1) {
				marker = -1030666225 * count;
				states[1965803717 * count] = 126;
			} else {
				states[1965803717 * count] = 0;
			}
			packed[1965803717 * count] = 0;
			values[count * 1965803717] = guard;
			count -= 250841587;
			sortedIdx = null;
		} else {
			throw new RuntimeException("");
		}
	}

	/**
	 * Same record append as addEntry, except the value stored for the record is the third
	 * argument, index, and the last one is only a guard. The guard must be below 1256966791,
	 * otherwise it throws, returns or never finishes at many points.
	 */
	void addEntryChecked(long value, String text, int index, int guard) {
		try {
			if (null != text) {
				if (guard >= 1256966791) {
					while (true) {}
				}
				if (text.length() == 0) {
					if (guard >= 1256966791) {
						return;
					}
					text = null;
				}
			}
			if (hasLongs != value > 0L) {
				if (guard >= 1256966791) {
					throw new IllegalStateException();
				}
				throw new RuntimeException("");
			}

			boolean hasText;
			if (null != text) {
				if (guard >= 1256966791) {
					while (true) {}
				}
				hasText = true;
			} else {
				hasText = false;
			}

			if (hasNames != hasText) {
				throw new RuntimeException("");
			}

			grown: {
				if (value > 0L) {
					if (guard >= 1256966791) {
						throw new IllegalStateException();
					}
					if (keys == null) {
						grow(5 + 1965803717 * count, 1977491269);
						break grown;
					}
					if (guard >= 1256966791) {
						return;
					}
					if (1965803717 * count >= keys.length) {
						grow(5 + 1965803717 * count, 1977491269);
						break grown;
					}
				}

				if (text != null) {
					if (guard >= 1256966791) {
						return;
					}
					if (null != names) {
						if (guard >= 1256966791) {
							while (true) {}
						}
						if (1965803717 * count >= names.length) {
							grow(5 + 1965803717 * count, 1977491269);
						}
					} else {
						grow(5 + 1965803717 * count, 1977491269);
					}
				}
			}

			if (keys != null) {
				if (guard >= 1256966791) {
					return;
				}
				keys[1965803717 * count] = value;
			}

			if (names != null) {
				if (guard >= 1256966791) {
					throw new IllegalStateException();
				}
				names[1965803717 * count] = text;
			}

			if (698101227 * marker == -1) {
				if (guard >= 1256966791) {
					while (true) {}
				}
				marker = -1030666225 * count;
				states[1965803717 * count] = 126;
			} else {
				states[1965803717 * count] = 0;
			}
			packed[1965803717 * count] = 0;
			values[count * 1965803717] = index;
			count -= 250841587;
			sortedIdx = null;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "fs.o(" + ')');
		}

	}

	/**
	 * Same record append as addEntryAlt: a key, a name, state 126 or 0, packed 0 and the third
	 * argument as value, then count plus one.
	 */
	void addEntryAlt2(long value, String text, int guard) {
		if (null != text && text.length() == 0) {
			text = null;
		}
		if (hasLongs != value > 0L) {
			throw new RuntimeException("");
		} else if (hasNames == (null != text)) {
			if (value > 0L && (keys == null || 1965803717 * count >= keys.length)) {
				grow(5 + 1965803717 * count, -733919759);
				if (keys != null) {
					keys[1965803717 * count] = value;
				}
				if (names != null) {
					names[1965803717 * count] = text;
				}
				if (698101227 * marker == -1) {
					marker = -1030666225 * count;
					states[1965803717 * count] = 126;
				} else {
					states[1965803717 * count] = 0;
				}
				packed[1965803717 * count] = 0;
				values[count * 1965803717] = guard;
				count -= 250841587;
				sortedIdx = null;
				return;
			}
			if (text != null && (null == names || 1965803717 * count >= names.length)) {
				grow(5 + 1965803717 * count, -733919759);
			}
			if (keys != null) {
				keys[1965803717 * count] = value;
			}
			if (names != null) {
				names[1965803717 * count] = text;
			}
			if (698101227 * marker == -1) {
				marker = -1030666225 * count;
				states[1965803717 * count] = 126;
			} else {
				states[1965803717 * count] = 0;
			}
			packed[1965803717 * count] = 0;
			values[count * 1965803717] = guard;
			count -= 250841587;
			sortedIdx = null;
		} else {
			throw new RuntimeException("");
		}
	}

	/**
	 * Same bit write as setBitsAndIndex: returns -1 when the masked bits already equal the shifted
	 * value, otherwise writes them and returns index.
	 */
	int setBitsIfChanged(int index, int value, int shift, int width) {
		int mask = (width == 31 ? -1 : (1 << width + 1) - 1) ^ (1 << shift) - 1;
		int field = value << shift & mask;
		int old = packed[index];
		if (field == (old & mask)) {
			return -1;
		}
		packed[index] = old & ~mask | field;
		return index;
	}

	/**
	 * Removes the extra entry at index by shifting later entries down one slot. Example: with
	 * three entries, removing index 0 copies two entries from slot 1 to slot 0; the old last slot
	 * keeps its value but lies past extraCount. When the last entry goes, both lists become null.
	 * The index is not range-checked, and the guard must be below -1583742567.
	 */
	void removeExtra(int index, int guard) {
		try {
			extraCount -= 1038892043;
			if (0 == extraCount * 1757900707) {
				extraKeys = null;
				extraNames = null;
			} else {
				if (extraKeys != null) {
					if (guard >= -1583742567) {
						while (true) {}
					}
					ArrayUtil.copyLongs(extraKeys, index + 1, extraKeys, index, extraCount * 1757900707 - index);
				}

				if (null != extraNames) {
					if (guard >= -1583742567) {
						return;
					}
					ArrayUtil.copyStrings(extraNames, index + 1, extraNames, index, extraCount * 1757900707 - index);
				}
			}
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "fs.a(" + ')');
		}
	}

	/**
	 * Removes the record at index, which must satisfy 0 <= index < count, otherwise a
	 * RuntimeException is thrown. The last record's removal drops every per-record array and
	 * resets marker and cursor to -1. Otherwise later records shift down one slot. The scan reruns
	 * only when the removed record was the marker or the cursor. The guard must not equal 8.
	 */
	void removeAt(int index, byte guard) {
		try {
			if (index >= 0) {
				if (guard == 8) {
					return;
				}
				if (index < 1965803717 * count) {
					// Subtracting -250841587 is the keyed form of subtracting one; later shifts
					// use the new count, so index..count-1 receive the entries that were at
					// index+1..count.
					count -= -250841587;
					sortedIdx = null;
					if (0 == count * 1965803717) {
						if (guard == 8) {
							return;
						}
						keys = null;
						names = null;
						states = null;
						packed = null;
						values = null;
						marker = -1481347779;
						cursor = 1964148589;
					} else {
						ArrayUtil.copyBytes(states, 1 + index, states, index, count * 1965803717 - index);
						ArrayUtil.copyInts(packed, index + 1, packed, index, count * 1965803717 - index);
						ArrayUtil.copyInts(values, 1 + index, values, index, count * 1965803717 - index);
						if(keys != null) {
							ArrayUtil.copyLongs(keys, 1 + index, keys, index, count * 1965803717 - index);
						}

						if(null != names) {
							if (guard == 8) {
								while (true) {}
							}
							ArrayUtil.copyStrings(names, 1 + index, names, index, count * 1965803717 - index);
						}

						if(index != marker * 698101227) {
							if (guard == 8) {
								throw new IllegalStateException();
							}

							if(cursor * -1920834149 != index) {
								return;
							}
						}

						recomputeMarkerChecked(1351855767);
					}
					return;
				}
			}
			throw new RuntimeException("");
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "fs.d(" + ')');
		}
	}

	/**
	 * Same read as getBitsAt without the guard: bits shift through width of packed[index], width
	 * being the highest bit included.
	 */
	public int extractBits(int index, int shift, int width) {
		int mask = width == 31 ? -1 : (1 << 1 + width) - 1;
		return (packed[index] & mask) >>> shift;
	}

	/**
	 * Same bit read as getBits on the int node at index without the guard; null for no table, no
	 * node or another type.
	 */
	public Integer getBitsInt(int index, int shift, int width) {
		if(nodes == null) {
			return null;
		} else {
			Node node = nodes.get(index);
			if(null != node && node instanceof ScriptCounter) {
				int mask;
				if(31 == width) {
					mask = -1;
				} else {
					mask = (1 << width + 1) - 1;
				}

				return new Integer((-861433865 * ((ScriptCounter)node).counter & mask) >>> shift);
			} else {
				return null;
			}
		}
	}

	/**
	 * Parses the same layout as load and loadAlt, in the same field order, with the size and flag
	 * checks merged into single conditions. A version outside 1 to 5 throws with the version
	 * number as the message, and only after no field has been read.
	 */
	void loadCompact(ByteStream reader) {
		int version = reader.readUnsignedByte(-491052591);
		if(version >= 1 && version <= 5) {
			int flags = reader.readUnsignedByte(-474131459);
			if((flags & 1) != 0) {
				hasLongs = true;
			}

			if((flags & 2) != 0) {
				hasNames = true;
			}

			if(!hasLongs) {
				keys = null;
				extraKeys = null;
			}

			if(!hasNames) {
				names = null;
				extraNames = null;
			}

			mode = reader.readInt(1559603118) * -1725997749;
			offset = reader.readInt(657674365) * 2105201059;
			// Same version 3 rule as the other loaders: a non-zero decoded offset gets the
			// adjustment.
			if(version <= 3 && 0 != offset * -1927353845) {
				offset -= 621487904;
			}

			count = reader.readUnsignedShort(-1370947685) * -250841587;
			extraCount = reader.readUnsignedByte(-1973040908) * 1038892043;
			label = reader.readString(-1794303017);
			if(version >= 4) {
				reader.readInt(1518514043);
			}

			enabled = reader.readUnsignedByte(-1296119405) == 1;
			extraA = reader.readByte(-1964823188);
			extraB = reader.readByte(-1964823188);
			extraC = reader.readByte(-1964823188);
			extraD = reader.readByte(-1964823188);
			if(1965803717 * count > 0) {
				if(hasLongs && (null == keys || keys.length < 1965803717 * count)) {
					keys = new long[1965803717 * count];
				}

				if(hasNames && (null == names || names.length < count * 1965803717)) {
					names = new String[1965803717 * count];
				}

				if(null == this.states || this.states.length < 1965803717 * count) {
					this.states = new byte[1965803717 * count];
				}

				if(packed == null || packed.length < count * 1965803717) {
					packed = new int[1965803717 * count];
				}

				if(null == values || values.length < count * 1965803717) {
					values = new int[1965803717 * count];
				}

				for(int i = 0; i < 1965803717 * count; ++i) {
					if(hasLongs) {
						keys[i] = reader.readLong(-1073197612);
					}

					if(hasNames) {
						names[i] = reader.readOptionalString(403412449);
					}

					this.states[i] = reader.readByte(-1964823188);
					if(version >= 2) {
						packed[i] = reader.readInt(960966547);
					}

					if(version >= 5) {
						values[i] = reader.readUnsignedShort(-2121741072);
					} else {
						values[i] = 0;
					}
				}

				this.recomputeMarkerChecked(1351855767);
			}

			if(1757900707 * extraCount > 0) {
				int i;
				if(hasLongs) {
					if(null == extraKeys || extraKeys.length < 1757900707 * extraCount) {
						extraKeys = new long[1757900707 * extraCount];
					}
				}

				if(hasNames) {
					if(null == extraNames || extraNames.length < extraCount * 1757900707) {
						extraNames = new String[1757900707 * extraCount];
					}
				}

				for(i = 0; i < 1757900707 * extraCount; ++i) {
					if(hasLongs) {
						extraKeys[i] = reader.readLong(-1073197612);
					}

					if(hasNames) {
						extraNames[i] = reader.readOptionalString(-1705281881);
					}
				}
			}

			if(version >= 3) {
				int nodeCount = reader.readUnsignedShort(-1152254784);
				if(nodeCount > 0) {
					int capacity = 16;
					if(nodeCount < 16) {
						capacity = BitUtil.nextPowerOfTwo(nodeCount, (byte)2);
					}

					nodes = new NodeTable(capacity);

					// Each header's top two bits pick int, long or string; kind 3 reads no
					// payload.
					while(nodeCount-- > 0) {
						int packedValue = reader.readInt(595414313);
						int index = packedValue & 1073741823;
						int kind = packedValue >>> 30;
						if(0 == kind) {
							int intValue = reader.readInt(1043138256);
							nodes.put(new ScriptCounter(intValue), index);
						} else if(kind == 1) {
							long longValue = reader.readLong(-1073197612);
							nodes.put(new LongNode(longValue), index);
						} else if(kind == 2) {
							String text = reader.readString(-1794303017);
							nodes.put(new ServerMessage(text), index);
						}
					}
				}
			}

		} else {
			throw new RuntimeException("" + version);
		}
	}

	public static EntryKind[] getKinds(int guard) {
		try {
			// Builds a new array on each call holding the 160 constants KIND_0 to KIND_159 in
			// order, so the position in the array equals the number in the name.
			return new EntryKind[]{EntryKind.KIND_0, EntryKind.KIND_1, EntryKind.KIND_2, EntryKind.KIND_3, EntryKind.KIND_4,
					EntryKind.KIND_5, EntryKind.KIND_6, EntryKind.KIND_7, EntryKind.KIND_8, EntryKind.KIND_9,
					EntryKind.KIND_10, EntryKind.KIND_11, EntryKind.KIND_12, EntryKind.KIND_13, EntryKind.KIND_14,
					EntryKind.KIND_15, EntryKind.KIND_16, EntryKind.KIND_17, EntryKind.KIND_18, EntryKind.KIND_19,
					EntryKind.KIND_20, EntryKind.KIND_21, EntryKind.KIND_22, EntryKind.KIND_23, EntryKind.KIND_24,
					EntryKind.KIND_25, EntryKind.KIND_26, EntryKind.KIND_27, EntryKind.KIND_28, EntryKind.KIND_29,
					EntryKind.KIND_30, EntryKind.KIND_31, EntryKind.KIND_32, EntryKind.KIND_33, EntryKind.KIND_34,
					EntryKind.KIND_35, EntryKind.KIND_36, EntryKind.KIND_37, EntryKind.KIND_38, EntryKind.KIND_39,
					EntryKind.KIND_40, EntryKind.KIND_41, EntryKind.KIND_42, EntryKind.KIND_43, EntryKind.KIND_44,
					EntryKind.KIND_45, EntryKind.KIND_46, EntryKind.KIND_47, EntryKind.KIND_48, EntryKind.KIND_49,
					EntryKind.KIND_50, EntryKind.KIND_51, EntryKind.KIND_52, EntryKind.KIND_53, EntryKind.KIND_54,
					EntryKind.KIND_55, EntryKind.KIND_56, EntryKind.KIND_57, EntryKind.KIND_58, EntryKind.KIND_59,
					EntryKind.KIND_60, EntryKind.KIND_61, EntryKind.KIND_62, EntryKind.KIND_63, EntryKind.KIND_64,
					EntryKind.KIND_65, EntryKind.KIND_66, EntryKind.KIND_67, EntryKind.KIND_68, EntryKind.KIND_69,
					EntryKind.KIND_70, EntryKind.KIND_71, EntryKind.KIND_72, EntryKind.KIND_73, EntryKind.KIND_74,
					EntryKind.KIND_75, EntryKind.KIND_76, EntryKind.KIND_77, EntryKind.KIND_78, EntryKind.KIND_79,
					EntryKind.KIND_80, EntryKind.KIND_81, EntryKind.KIND_82, EntryKind.KIND_83, EntryKind.KIND_84,
					EntryKind.KIND_85, EntryKind.KIND_86, EntryKind.KIND_87, EntryKind.KIND_88, EntryKind.KIND_89,
					EntryKind.KIND_90, EntryKind.KIND_91, EntryKind.KIND_92, EntryKind.KIND_93, EntryKind.KIND_94,
					EntryKind.KIND_95, EntryKind.KIND_96, EntryKind.KIND_97, EntryKind.KIND_98, EntryKind.KIND_99,
					EntryKind.KIND_100, EntryKind.KIND_101, EntryKind.KIND_102, EntryKind.KIND_103, EntryKind.KIND_104,
					EntryKind.KIND_105, EntryKind.KIND_106, EntryKind.KIND_107, EntryKind.KIND_108, EntryKind.KIND_109,
					EntryKind.KIND_110, EntryKind.KIND_111, EntryKind.KIND_112, EntryKind.KIND_113, EntryKind.KIND_114,
					EntryKind.KIND_115, EntryKind.KIND_116, EntryKind.KIND_117, EntryKind.KIND_118, EntryKind.KIND_119,
					EntryKind.KIND_120, EntryKind.KIND_121, EntryKind.KIND_122, EntryKind.KIND_123, EntryKind.KIND_124,
					EntryKind.KIND_125, EntryKind.KIND_126, EntryKind.KIND_127, EntryKind.KIND_128, EntryKind.KIND_129,
					EntryKind.KIND_130, EntryKind.KIND_131, EntryKind.KIND_132, EntryKind.KIND_133, EntryKind.KIND_134,
					EntryKind.KIND_135, EntryKind.KIND_136, EntryKind.KIND_137, EntryKind.KIND_138, EntryKind.KIND_139,
					EntryKind.KIND_140, EntryKind.KIND_141, EntryKind.KIND_142, EntryKind.KIND_143, EntryKind.KIND_144,
					EntryKind.KIND_145, EntryKind.KIND_146, EntryKind.KIND_147, EntryKind.KIND_148, EntryKind.KIND_149,
					EntryKind.KIND_150, EntryKind.KIND_151, EntryKind.KIND_152, EntryKind.KIND_153, EntryKind.KIND_154,
					EntryKind.KIND_155, EntryKind.KIND_156, EntryKind.KIND_157, EntryKind.KIND_158, EntryKind.KIND_159};
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "fs.t(" + ')');
		}
	}

	static final void handleComponentOp(RenderRequest state, int guard) {
		try {
			// Pops the component id from the int stack: adding 940205637 in keyed form lowers the
			// size by one, and the new size is the slot read.
			int componentId = state.intStack[(state.intStackSize -= -940205637) * 1632650099];
			// The high 16 bits of the id, componentId >> 16, choose the shared array entry passed
			// with the definition.
			ComponentOps.execute(IntOps.getDefinition(componentId, -305331926), CacheFileLoader.sharedArray[componentId >> 16], true, 0, state, 739317526);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "fs.hz(" + ')');
		}
	}

	static final void pushClientValue(RenderRequest state, int guard) {
		try {
			// Pushes the settings value: the size rises by one first, and the value goes into the
			// new top slot, size - 1.
			state.intStack[(state.intStackSize -= 940205637) * 1632650099 - 1] = GameClient.instance.settings.getValue((byte) -107);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "fs.akm(" + ')');
		}
	}

	// Pops a value and jumps by the offset stored for it in the current switch table.
	static final void tableSwitch(RenderRequest state, int guard) {
		try {
			// The current operand at pc picks the switch table, and the popped int is the key
			// looked up in it.
			ScriptCounter jump = (ScriptCounter) state.script.switchTables[state.intOperands[state.pc * 1413784865]].get(state.intStack[(state.intStackSize -= -940205637) * 1632650099]);
			if (null != jump) {
				if (guard >= -1866097589) {
					return;
				}
				// A missing key leaves pc unchanged, so execution falls through; the guard must be
				// below -1866097589 for the jump to be applied.
				state.pc += jump.counter * -1620346345;
			}
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "fs.bt(" + ')');
		}
	}

	/**
	 * Returns true for types 8, 2 and 10 and false for any other; for any type but 8 the guard
	 * must equal 1632650099.
	 */
	public static boolean isSupportedType(int type, int guard) {
		try {
			if (type != 8) {
				if (guard != 1632650099) {
					while (true) {}
				}
				if (2 != type && 10 != type) {
					return false;
				}
			}
			return true;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "fs.fn(" + ')');
		}
	}

	static final void lowerCaseString(RenderRequest state, int guard) {
		try {
			// Pops the string from the object stack, then pushes its lower-case form back into the
			// same slot, so the stack size is unchanged overall.
			String text = (String) state.objectStack[(state.objectStackSize -= -235065217) * -1280143489];
			state.objectStack[(state.objectStackSize -= 235065217) * -1280143489 - 1] = text.toLowerCase();
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "fs.zx(" + ')');
		}
	}

	static final void handleActiveComponent(RenderRequest state, int guard) {
		try {
			ModelInfo ref;
			// useSecondary chooses which ModelInfo supplies the definition and context passed on;
			// the guard must not equal -635191743 on that path.
			if (state.useSecondary) {
				if (guard == -635191743) {
					return;
				}
				ref = state.secondary;
			} else {
				ref = state.primary;
			}
			ComponentHandler.handle(ref.definition, ref.context, state, (byte) 1);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "fs.km(" + ')');
		}
	}

	static final void compareStrings(RenderRequest state, int guard) {
		try {
			// Pops two strings at once; the first pushed sits at the new size and the second one
			// slot above it.
			state.objectStackSize -= -470130434;
			// The result of StringUtil.compare for the current language is pushed onto the int
			// stack, so one int replaces the two strings.
			state.intStack[(state.intStackSize -= 940205637) * 1632650099 - 1] = StringUtil.compare((String) state.objectStack[state.objectStackSize * -1280143489],
					(String) state.objectStack[-1280143489 * state.objectStackSize + 1], Language.current, (byte) -1);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "fs.aad(" + ')');
		}
	}
}
