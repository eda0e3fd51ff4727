/*
 * Holds a decoded table of int-keyed values, stored sparse in a HashMap (opcodes 5 and 6) or dense
 * in an array indexed by key (opcodes 7 and 8), together with a default string, a default int and
 * two decoded chars. Decoding reads opcode-tagged fields from a ByteStream until a 0 opcode, and
 * every decode method follows the same opcode layout. Lookups by key go through lookupRaw or
 * getRaw and fall back to the defaults when a key is absent. Lookups by value build valueIndex on
 * first use and keep it afterwards, so it does not reflect fields decoded after that point.
 */
package unnamed;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class PropertyTable {
	/**
	 * Sparse map from Integer keys to Strings (opcode 5) or Integers (opcode 6); it stays null
	 * until one of those opcodes is decoded.
	 */
	Map values;
	/**
	 * Entry count set by opcodes 5 to 8 and always read through the same multiplier; while it is
	 * zero, lookups by value return null or false without building the index.
	 */
	int size;
	/**
	 * Returned by the string getters for absent keys; the constructor sets it to the four-letter
	 * text "null", not to a null reference.
	 */
	String defaultText;
	/**
	 * Set by opcode 4 and returned by the int getters when a key is absent.
	 */
	int defaultInt;
	public char charKey;
	public char charSuffix;
	/**
	 * Dense values indexed by key, sized by the capacity the stream gives; when non-null,
	 * lookupRaw, getRaw and both index builders use it and ignore values.
	 */
	Object[] indexedValues;
	// Reverse index from each value to the keys that hold it, built on demand.
	HashMap valueIndex;

	public int size(short guard) {
		try {
			return 857966135 * this.size;
		} catch (RuntimeException exception) {
			throw ErrorWrapper.wrap(exception, "tq.u(" + ')');
		}
	}

	/**
	 * Returns the keys that hold value, or null when the table is empty or no key holds it. The
	 * array comes straight from valueIndex, so all callers share it.
	 */
	public int[] getIndices(Object value) {
		if (0 == 857966135 * this.size) {
			return null;
		} else {
			if (this.valueIndex == null) {
				this.buildIndex(-1513349465);
			}

			return (int[])((int[])this.valueIndex.get(value));
		}
	}

	/**
	 * Decodes one opcode's payload: 1 and 2 read a byte as a char, 3 the default string, 4 the
	 * default int, 5 and 6 a sparse map, and 7 and 8 a dense array. Unknown opcodes read nothing,
	 * so the next byte is taken as the next opcode.
	 */
	void decodeField(ByteStream buffer, int opcode, byte guard) {
		try {
			if (opcode == 1) {
				if (guard >= 24) {
					return;
				}

				this.charKey = TextCodec.decodeChar(buffer.readByte(-1964823188), -1653622107);
			} else if (2 == opcode) {
				if (guard >= 24) {
					while (true) {
					}
				}

				this.charSuffix = TextCodec.decodeChar(buffer.readByte(-1964823188), 652033124);
			} else if (3 == opcode) {
				this.defaultText = buffer.readString(-1794303017);
			} else if (4 == opcode) {
				if (guard >= 24) {
					return;
				}

				this.defaultInt = buffer.readInt(964839148) * 1613341191;
			} else if (opcode != 5 && 6 != opcode) {
				if (opcode == 7 || 8 == opcode) {
					// Capacity fixes the array length and size counts the index-value pairs that
					// follow. With capacity 4 and pairs (0, "a") and (3, "b"), slots 1 and 2 stay
					// null. An index outside 0 to capacity - 1 throws, and the catch wraps it.
					int capacity = buffer.readShort(-1822074476);
					this.size = buffer.readShort(-2118602633) * 1683033991;
					this.indexedValues = new Object[capacity];

					int count;
					for (count = 0; count < this.size * 857966135; ++count) {
						if (guard >= 24) {
							while (true) {
							}
						}

						int index = buffer.readShort(-1395146120);
						if (7 == opcode) {
							if (guard >= 24) {
								return;
							}

							this.indexedValues[index] = buffer.readString(-1794303017);
						} else {
							this.indexedValues[index] = new Integer(buffer.readInt(1860677848));
						}
					}

				}
			} else {
				// The map starts with a capacity equal to the entry count; if a key repeats in the
				// stream, the last value read wins.
				this.size = buffer.readShort(-2063462160) * 1683033991;
				this.values = new HashMap(857966135 * this.size);

				for (int count = 0; count < this.size * 857966135; ++count) {
					int key = buffer.readInt(1496564152);
					Object value;
					if (5 == opcode) {
						value = buffer.readString(-1794303017);
					} else {
						value = new Integer(buffer.readInt(1934350883));
					}

					this.values.put(new Integer(key), value);
				}

			}
		} catch (RuntimeException exception) {
			throw ErrorWrapper.wrap(exception, "tq.r(" + ')');
		}
	}

	/**
	 * Returns the Integer stored under key, or the default int when none is stored; a String
	 * stored under key throws ClassCastException, which the catch wraps.
	 */
	public int getIntChecked(int key, int guard) {
		try {
			Object value = this.lookupRaw(key, (short) 24519);
			if (null == value) {
				if (guard == 2007573584) {
					throw new IllegalStateException();
				} else {
					return -1572197449 * this.defaultInt;
				}
			} else {
				return (Integer)value;
			}
		} catch (RuntimeException exception) {
			throw ErrorWrapper.wrap(exception, "tq.j(" + ')');
		}
	}

	/**
	 * Returns the String under key, or defaultText when absent; an Integer stored under key fails
	 * the cast.
	 */
	public String getStringChecked(int key, int guard) {
		try {
			Object value = this.lookupRaw(key, (short) 24993);
			if (null == value) {
				if (guard <= 372293675) {
					while (true) {
					}
				}

				return this.defaultText;
			} else {
				return (String)value;
			}
		} catch (RuntimeException exception) {
			throw ErrorWrapper.wrap(exception, "tq.l(" + ')');
		}
	}

	/**
	 * Same lookup as getIntChecked without the wrapping; a String stored under key throws
	 * ClassCastException.
	 */
	public int getInt(int key) {
		Object value = this.lookupRaw(key, (short) 12244);
		if (null == value) {
			return -1572197449 * this.defaultInt;
		} else {
			return (Integer)value;
		}
	}

	/**
	 * Answers whether any key holds value. When the index is still missing, any guard other than
	 * -1179670699 throws instead of building it.
	 */
	public boolean hasValueChecked(Object value, int guard) {
		try {
			if (857966135 * this.size == 0) {
				return false;
			} else {
				if (this.valueIndex == null) {
					if (guard != -1179670699) {
						throw new IllegalStateException();
					}

					this.buildIndex(-1949547126);
				}

				return this.valueIndex.containsKey(value);
			}
		} catch (RuntimeException exception) {
			throw ErrorWrapper.wrap(exception, "tq.z(" + ')');
		}
	}

	/**
	 * Same result as getIndices, with failures wrapped: null for an empty table or for a value
	 * that no key holds.
	 */
	public int[] findIndicesChecked(Object value, int guard) {
		try {
			if (0 == 857966135 * this.size) {
				if (guard == 1985978922) {
					throw new IllegalStateException();
				} else {
					return null;
				}
			} else {
				if (this.valueIndex == null) {
					if (guard == 1985978922) {
						while (true) {
						}
					}

					this.buildIndex(-1551822321);
				}

				return (int[])((int[])this.valueIndex.get(value));
			}
		} catch (RuntimeException exception) {
			throw ErrorWrapper.wrap(exception, "tq.s(" + ')');
		}
	}

	/**
	 * Returns the String under key or defaultText; an Integer stored under key fails the cast.
	 */
	public String getString(int key) {
		Object value = this.lookupRaw(key, (short) 849);
		if (null == value) {
			return this.defaultText;
		} else {
			return (String)value;
		}
	}

	/**
	 * Uses the same opcode layout as decodeField but has no guard checks and no exception
	 * wrapping.
	 */
	void decodeEntry(ByteStream buffer, int opcode) {
		if (opcode == 1) {
			this.charKey = TextCodec.decodeChar(buffer.readByte(-1964823188), -1576531249);
		} else if (2 == opcode) {
			this.charSuffix = TextCodec.decodeChar(buffer.readByte(-1964823188), 380708783);
		} else if (3 == opcode) {
			this.defaultText = buffer.readString(-1794303017);
		} else if (4 == opcode) {
			this.defaultInt = buffer.readInt(493961955) * 1613341191;
		} else if (opcode != 5 && 6 != opcode) {
			if (opcode == 7 || 8 == opcode) {
				int capacity = buffer.readShort(-1753488323);
				this.size = buffer.readShort(-1272477251) * 1683033991;
				this.indexedValues = new Object[capacity];

				for (int count = 0; count < this.size * 857966135; ++count) {
					int index = buffer.readShort(-1239826790);
					if (7 == opcode) {
						this.indexedValues[index] = buffer.readString(-1794303017);
					} else {
						this.indexedValues[index] = new Integer(buffer.readInt(930820230));
					}
				}
			}
		} else {
			this.size = buffer.readShort(-1161275171) * 1683033991;
			this.values = new HashMap(this.size * 857966135);

			for (int count = 0; count < this.size * 857966135; ++count) {
				int key = buffer.readInt(1388290640);
				Object value;
				if (5 == opcode) {
					value = buffer.readString(-1794303017);
				} else {
					value = new Integer(buffer.readInt(1636435030));
				}

				this.values.put(new Integer(key), value);
			}
		}

	}

	/**
	 * Passes each opcode to decodeField until it reads a 0, which ends the block and carries no
	 * payload; a guard of -95 is below 24, so decodeField takes none of its early exits.
	 */
	void readFields(ByteStream buffer) {
		while (true) {
			int opcode = buffer.readUnsignedByte(-454246862);
			if (0 == opcode) {
				return;
			}

			this.decodeField(buffer, opcode, (byte) -95);
		}
	}

	/**
	 * Same loop as readFields, with failures wrapped; the guard of -11 also keeps decodeField on
	 * its full path.
	 */
	void readFieldsChecked(ByteStream buffer, byte guard) {
		try {
			while (true) {
				int opcode = buffer.readUnsignedByte(-328851370);
				if (0 == opcode) {
					if (guard >= 58) {
						return;
					}

					return;
				}

				this.decodeField(buffer, opcode, (byte) -11);
			}
		} catch (RuntimeException exception) {
			throw ErrorWrapper.wrap(exception, "tq.t(" + ')');
		}
	}

	/**
	 * Groups keys by value, matched by equals: dense tables use each non-null array index as the
	 * key and sparse tables use the map keys. A table with neither throws IllegalStateException.
	 * Each group is stored in valueIndex as an int array.
	 */
	void buildIndex(int guard) {
		try {
			HashMap grouped = new HashMap();

			Object value;
			List keys;
			if (this.indexedValues != null) {
				if (guard >= -1021621478) {
					return;
				}

				for (int index = 0; index < this.indexedValues.length; ++index) {
					if (guard >= -1021621478) {
						return;
					}

					if (this.indexedValues[index] == null) {
						if (guard >= -1021621478) {
							return;
						}
					} else {
						Object entryValue = this.indexedValues[index];
						List indices = (List)grouped.get(entryValue);
						if (indices == null) {
							if (guard >= -1021621478) {
								while (true) {
								}
							}

							indices = new LinkedList();
							grouped.put(entryValue, indices);
						}

						indices.add(new Integer(index));
					}
				}
			} else {
				if (null == this.values) {
					throw new IllegalStateException();
				}

				if (guard >= -1021621478) {
					return;
				}

				Iterator entries = this.values.entrySet().iterator();

				while (entries.hasNext()) {
					if (guard >= -1021621478) {
						return;
					}

					Map.Entry entry = (Map.Entry)entries.next();
					value = entry.getValue();
					keys = (List)grouped.get(value);
					if (null == keys) {
						if (guard >= -1021621478) {
							while (true) {
							}
						}

						keys = new LinkedList();
						grouped.put(value, keys);
					}

					((List)keys).add(entry.getKey());
				}
			}

			this.valueIndex = new HashMap();
			Iterator groups = grouped.entrySet().iterator();

			while (groups.hasNext()) {
				if (guard >= -1021621478) {
					while (true) {
					}
				}

				Map.Entry group = (Map.Entry)groups.next();
				keys = (List)group.getValue();
				int[] result = new int[((List)keys).size()];
				int position = 0;

				Integer key;
				for (Iterator keyIterator = ((List)keys).iterator(); keyIterator.hasNext(); result[position++] = key) {
					key = (Integer)keyIterator.next();
				}

				// Sparse keys arrive in HashMap order and are sorted here, while dense indices are
				// already ascending from the array walk; for example values {3:"a", 1:"b", 7:"a"}
				// yield "a" to [3, 7] and "b" to [1].
				if (this.indexedValues == null) {
					if (guard >= -1021621478) {
						while (true) {
						}
					}

					Arrays.sort(result);
				}

				this.valueIndex.put(group.getKey(), result);
			}

		} catch (RuntimeException exception) {
			throw ErrorWrapper.wrap(exception, "tq.p(" + ')');
		}
	}

	/**
	 * A size of zero makes the lookups by value return null or false until a decode sets a count.
	 */
	PropertyTable() {
		try {
			this.defaultText = "null";
			this.size = 0;
		} catch (RuntimeException exception) {
			throw ErrorWrapper.wrap(exception, "tq.<init>(" + ')');
		}
	}

	/**
	 * Another copy of the decodeEntry opcode layout, with no guard and no wrapping; an index
	 * outside the array still throws unwrapped.
	 */
	void decodeEntryAlt(ByteStream buffer, int opcode) {
		if (opcode == 1) {
			this.charKey = TextCodec.decodeChar(buffer.readByte(-1964823188), -637115261);
		} else if (2 == opcode) {
			this.charSuffix = TextCodec.decodeChar(buffer.readByte(-1964823188), 791444122);
		} else if (3 == opcode) {
			this.defaultText = buffer.readString(-1794303017);
		} else if (4 == opcode) {
			this.defaultInt = buffer.readInt(2021135354) * 1613341191;
		} else if (opcode != 5 && 6 != opcode) {
			if (opcode == 7 || 8 == opcode) {
				int capacity = buffer.readShort(-1432417540);
				this.size = buffer.readShort(-1345292430) * 1683033991;
				this.indexedValues = new Object[capacity];

				for (int count = 0; count < this.size * 857966135; ++count) {
					int index = buffer.readShort(-1054719581);
					if (7 == opcode) {
						this.indexedValues[index] = buffer.readString(-1794303017);
					} else {
						this.indexedValues[index] = new Integer(buffer.readInt(1804999533));
					}
				}
			}
		} else {
			this.size = buffer.readShort(-2004514583) * 1683033991;
			this.values = new HashMap(this.size * 857966135);

			for (int count = 0; count < this.size * 857966135; ++count) {
				int key = buffer.readInt(2123211430);
				Object value;
				if (5 == opcode) {
					value = buffer.readString(-1794303017);
				} else {
					value = new Integer(buffer.readInt(828264494));
				}

				this.values.put(new Integer(key), value);
			}
		}

	}

	/**
	 * Dense tables return the array slot, or null for a key outside the array; sparse tables
	 * return the map entry; a table never given opcodes 5 to 8 returns null for every key. On a
	 * dense table a guard of 255 or below throws, and every caller shown passes a larger value.
	 */
	Object lookupRaw(int key, short guard) {
		try {
			if (null != this.indexedValues) {
				if (guard <= 255) {
					throw new IllegalStateException();
				} else if (key >= 0 && key < this.indexedValues.length) {
					return this.indexedValues[key];
				} else {
					return guard > 255 ? null : null;
				}
			} else {
				return this.values != null ? this.values.get(new Integer(key)) : null;
			}
		} catch (RuntimeException exception) {
			throw ErrorWrapper.wrap(exception, "tq.f(" + ')');
		}
	}

	/**
	 * Returns the stored Integer, or the default int for absent keys; a String stored under key
	 * fails the cast.
	 */
	public int getIntOrDefault(int key) {
		Object value = this.lookupRaw(key, (short) 31757);
		if (null == value) {
			return -1572197449 * this.defaultInt;
		} else {
			return (Integer)value;
		}
	}

	/**
	 * Same decode loop as readFields; its guard of 19 is also below 24, so every opcode is decoded
	 * in full.
	 */
	void readFieldsAlt(ByteStream buffer) {
		while (true) {
			int opcode = buffer.readUnsignedByte(-993879990);
			if (0 == opcode) {
				return;
			}

			this.decodeField(buffer, opcode, (byte) 19);
		}
	}

	/**
	 * Returns the stored String, or defaultText for absent keys; an Integer stored under key fails
	 * the cast.
	 */
	public String getStringOrDefault(int key) {
		Object value = this.lookupRaw(key, (short) 23188);
		if (null == value) {
			return this.defaultText;
		} else {
			return (String)value;
		}
	}

	/**
	 * Repeats the decodeEntry opcode layout; the dense branch writes only the indices the stream
	 * names, so unnamed slots stay null.
	 */
	void decodeEntryOther(ByteStream buffer, int opcode) {
		if (opcode == 1) {
			this.charKey = TextCodec.decodeChar(buffer.readByte(-1964823188), -1244975035);
		} else if (2 == opcode) {
			this.charSuffix = TextCodec.decodeChar(buffer.readByte(-1964823188), 736525478);
		} else if (3 == opcode) {
			this.defaultText = buffer.readString(-1794303017);
		} else if (4 == opcode) {
			this.defaultInt = buffer.readInt(1892180811) * 1613341191;
		} else if (opcode != 5 && 6 != opcode) {
			if (opcode == 7 || 8 == opcode) {
				int capacity = buffer.readShort(-1532038440);
				this.size = buffer.readShort(-1648019198) * 1683033991;
				this.indexedValues = new Object[capacity];

				for (int count = 0; count < this.size * 857966135; ++count) {
					int index = buffer.readShort(-1802777855);
					if (7 == opcode) {
						this.indexedValues[index] = buffer.readString(-1794303017);
					} else {
						this.indexedValues[index] = new Integer(buffer.readInt(2118247371));
					}
				}
			}
		} else {
			this.size = buffer.readShort(-1600551664) * 1683033991;
			this.values = new HashMap(this.size * 857966135);

			for (int count = 0; count < this.size * 857966135; ++count) {
				int key = buffer.readInt(2098025318);
				Object value;
				if (5 == opcode) {
					value = buffer.readString(-1794303017);
				} else {
					value = new Integer(buffer.readInt(2128849724));
				}

				this.values.put(new Integer(key), value);
			}
		}

	}

	/**
	 * Same lookup as lookupRaw without the guard or the wrapping; with an array of length 4, keys
	 * -1 and 4 both give null.
	 */
	Object getRaw(int key) {
		if (null != this.indexedValues) {
			return key >= 0 && key < this.indexedValues.length ? this.indexedValues[key] : null;
		} else {
			return this.values != null ? this.values.get(new Integer(key)) : null;
		}
	}

	/**
	 * True when any key holds value; the first call builds valueIndex.
	 */
	public boolean hasValue(Object value) {
		if (857966135 * this.size == 0) {
			return false;
		} else {
			if (this.valueIndex == null) {
				this.buildIndex(-1167398310);
			}

			return this.valueIndex.containsKey(value);
		}
	}

	/**
	 * Returns the stored Integer, or the default int when the key is absent.
	 */
	public int getIntValue(int key) {
		Object value = this.lookupRaw(key, (short) 4233);
		if (null == value) {
			return -1572197449 * this.defaultInt;
		} else {
			return (Integer)value;
		}
	}

	/**
	 * Same result as getIndices: null for an empty table or for a value that no key holds, and
	 * otherwise the shared array from valueIndex.
	 */
	public int[] getIndices2(Object value) {
		if (0 == 857966135 * this.size) {
			return null;
		} else {
			if (this.valueIndex == null) {
				this.buildIndex(-1754959839);
			}

			return (int[])((int[])this.valueIndex.get(value));
		}
	}

	/**
	 * Builds the same value-to-keys index as buildIndex, without guard checks; sparse groups are
	 * sorted and dense groups keep array order.
	 */
	void buildValueIndex() {
		HashMap grouped = new HashMap();

		Object value;
		List keys;
		if (this.indexedValues != null) {
			for (int index = 0; index < this.indexedValues.length; ++index) {
				if (this.indexedValues[index] != null) {
					Object entryValue = this.indexedValues[index];
					List indices = (List)grouped.get(entryValue);
					if (indices == null) {
						indices = new LinkedList();
						grouped.put(entryValue, indices);
					}

					indices.add(new Integer(index));
				}
			}
		} else {
			if (null == this.values) {
				throw new IllegalStateException();
			}

			Iterator entries = this.values.entrySet().iterator();

			while (entries.hasNext()) {
				Map.Entry entry = (Map.Entry)entries.next();
				value = entry.getValue();
				keys = (List)grouped.get(value);
				if (null == keys) {
					keys = new LinkedList();
					grouped.put(value, keys);
				}

				keys.add(entry.getKey());
			}
		}

		this.valueIndex = new HashMap();
		Iterator groups = grouped.entrySet().iterator();

		while (groups.hasNext()) {
			Map.Entry group = (Map.Entry)groups.next();
			keys = (List)group.getValue();
			int[] result = new int[keys.size()];
			int position = 0;

			Integer key;
			for (Iterator keyIterator = keys.iterator(); keyIterator.hasNext(); result[position++] = key) {
				key = (Integer)keyIterator.next();
			}

			if (this.indexedValues == null) {
				Arrays.sort(result);
			}

			this.valueIndex.put(group.getKey(), result);
		}

	}

	/**
	 * Identical grouping to buildValueIndex; calling either one replaces valueIndex with a new
	 * map.
	 */
	void buildValueIndexAlt() {
		HashMap grouped = new HashMap();

		Object value;
		List keys;
		if (this.indexedValues != null) {
			for (int index = 0; index < this.indexedValues.length; ++index) {
				if (this.indexedValues[index] != null) {
					Object entryValue = this.indexedValues[index];
					List indices = (List)grouped.get(entryValue);
					if (indices == null) {
						indices = new LinkedList();
						grouped.put(entryValue, indices);
					}

					indices.add(new Integer(index));
				}
			}
		} else {
			if (null == this.values) {
				throw new IllegalStateException();
			}

			Iterator entries = this.values.entrySet().iterator();

			while (entries.hasNext()) {
				Map.Entry entry = (Map.Entry)entries.next();
				value = entry.getValue();
				keys = (List)grouped.get(value);
				if (null == keys) {
					keys = new LinkedList();
					grouped.put(value, keys);
				}

				keys.add(entry.getKey());
			}
		}

		this.valueIndex = new HashMap();
		Iterator groups = grouped.entrySet().iterator();

		while (groups.hasNext()) {
			Map.Entry group = (Map.Entry)groups.next();
			keys = (List)group.getValue();
			int[] result = new int[keys.size()];
			int position = 0;

			Integer key;
			for (Iterator keyIterator = keys.iterator(); keyIterator.hasNext(); result[position++] = key) {
				key = (Integer)keyIterator.next();
			}

			if (this.indexedValues == null) {
				Arrays.sort(result);
			}

			this.valueIndex.put(group.getKey(), result);
		}

	}

	/**
	 * Takes an int from request.intStack at the slot named by the updated intStackSize. If it
	 * differs from the definition's stored value, the new value is stored and the definition is
	 * marked seen. Separately, a definition whose hashId reads as -1 is invalidated by packedKey
	 * unless the state is silent.
	 */
	static final void updateState(ObjectDefinition definition, ScriptState state, RenderRequest request, int guard) {
		try {
			int value = request.intStack[(request.intStackSize -= -940205637) * 1632650099];
			if (-1519880879 * definition.extraFD != value) {
				if (guard >= 655457096) {
					throw new IllegalStateException();
				}

				definition.extraFD = -436472911 * value;
				WidgetType.markSeen(definition, -577875799);
			}

			if (-1 == definition.hashId * -1293164209 && !state.silent) {
				if (guard >= 655457096) {
					return;
				}

				WidgetInvalidator.invalidate(definition.packedKey * 1758440859, (byte) -118);
			}

		} catch (RuntimeException exception) {
			throw ErrorWrapper.wrap(exception, "tq.gf(" + ')');
		}
	}

	/**
	 * Packs high into the upper 32 bits and low into the lower 32 bits of a long key, then fetches
	 * or creates the node for type 18 under it and calls recycleToPool. For example low 5 and high
	 * 2 give 0x200000005, while low -1 sign-extends and gives -1 for any high.
	 */
	public static void sendPacket(int low, int high, int guard) {
		try {
			ObjectNode.getOrCreate(18, (long)high << 32 | (long)low).recycleToPool(-1748428902);
		} catch (RuntimeException exception) {
			throw ErrorWrapper.wrap(exception, "tq.as(" + ')');
		}
	}
}
