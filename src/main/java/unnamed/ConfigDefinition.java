/*
 * Decodes a definition from a ByteStream as a run of opcodes ended by zero. Opcode 1 gives name
 * pieces split at '<', 2 a list of model ids, 3 entry ids each with unsigned-short values, and 4
 * clears visible; other opcodes read nothing. Entry ids are resolved through DefinitionLoader.get
 * whenever needed, and the resulting ModelDefinition supplies each entry's value count, valueType
 * and size. The name pieces are later joined with '...' or, in buildFormattedName, interleaved
 * with overlay text for each entry, and the applyCounts methods write one value per entry into a
 * ByteStream.
 */
package unnamed;

public class ConfigDefinition extends LinkedNode {

	/**
	 * Unsigned shorts from opcode 2; the flag methods OR bit 32768 into each.
	 */
	int[] modelIds;
	/**
	 * buildFormattedName uses pieces 0 to entryCount - 1 and then the last piece, so this layout
	 * fits one more piece than there are entries.
	 */
	String[] names;

	TextProvider helper;

	public boolean visible;

	/**
	 * Parallel to entryValues; opcode 3 allocates both with the same length.
	 */
	int[] entryIds;
	int[][] entryValues;

	ConfigDefinition() {
		// visible stays true unless opcode 4 appears.
		visible = true;
	}

	/**
	 * OR-ing 32768 leaves an already flagged id as it was, so repeat calls change nothing; a null
	 * modelIds is skipped.
	 */
	void flagModelIdsThird() {
		if (null != modelIds) {
			for (int i = 0; i < modelIds.length; i++) {
				modelIds[i] |= 32768;
			}
		}
	}

	void flagModelIdsSecond() {
		if (null != modelIds) {
			for (int i = 0; i < modelIds.length; i++) {
				modelIds[i] |= 32768;
			}
		}
	}

	void flagModelIdsFourth() {
		if (null != modelIds) {
			for (int i = 0; i < modelIds.length; i++) {
				modelIds[i] |= 32768;
			}
		}
	}

	void flagModelIds(int i) {
		try {
		if (null != modelIds) {
			if (i >= -774786485) {
				while (true) {}
			}
			for (int index = 0; index < modelIds.length; index++) {
				if (i >= -774786485)
					throw new IllegalStateException();
				modelIds[index] |= 32768;
			}
		}
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception, "ajd.p(" + ')');
		}
	}

	/**
	 * An index out of range, or an entry whose values were never set, gives -1: with entryValues
	 * [[5, 6]], getValueAt(0, 1) is 6 and getValueAt(0, 2) is -1.
	 */
	public int getValueAt(int i, int valueIndex) {
		if (entryIds != null && i >= 0 && i < entryIds.length) {
			if (entryValues[i] != null && valueIndex >= 0 && valueIndex < entryValues[i].length)
				return entryValues[i][valueIndex];
			return -1;
		}
		return -1;
	}

	public int getValueAtAlt(int i, int valueIndex) {
		if (entryIds != null && i >= 0 && i < entryIds.length) {
			if (entryValues[i] != null && valueIndex >= 0 && valueIndex < entryValues[i].length)
				return entryValues[i][valueIndex];
			return -1;
		}
		return -1;
	}

	public int getValueAtChecked(int i, int valueIndex, int check) {
		try {
		if (entryIds != null && i >= 0) {
			if (check >= -1041243793) {
				while (true) {}
			}
			if (i < entryIds.length) {
				if (entryValues[i] != null) {
					if (check >= -1041243793) {
						while (true) {}
					}
					if (valueIndex >= 0) {
						if (check >= -1041243793)
							throw new IllegalStateException();
						if (valueIndex < entryValues[i].length)
							return entryValues[i][valueIndex];
						if (check >= -1041243793)
							throw new IllegalStateException();
					}
				}
				return -1;
			}
			if (check >= -1041243793)
				throw new IllegalStateException();
		}
		return -1;
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception, "ajd.u(" + ')');
		}
	}

	/**
	 * Looks the id up through DefinitionLoader again on each call; an index outside 0 to
	 * entryCount - 1 returns null.
	 */
	public ModelDefinition getEntry(int i) {
		if (null != entryIds && i >= 0 && i < entryIds.length)
			return DefinitionLoader.get(entryIds[i], (byte) 2);
		return null;
	}

	public ModelDefinition getEntryChecked(int i, int check) {
		try {
		if (null != entryIds) {
			if (check >= 643422169)
				throw new IllegalStateException();
			if (i >= 0 && i < entryIds.length)
				return DefinitionLoader.get(entryIds[i],  (byte) 2);
		}
		return null;
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception, "ajd.s(" + ')');
		}
	}

	/**
	 * Zero when opcode 3 never appeared.
	 */
	public int getEntryCount() {
		if (entryIds == null)
			return 0;
		return entryIds.length;
	}

	public int getEntryCountAlt() {
		if (entryIds == null)
			return 0;
		return entryIds.length;
	}

	public int getEntryCountChecked(int i) {
		try {
		if (entryIds == null)
			return 0;
		return entryIds.length;
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception, "ajd.z(" + ')');
		}
	}

	public String getDisplayName() {
		// Pieces are joined with three dots, so {"a", "b", "c"} gives "a...b...c". Null names give
		// "", and a non-null array needs at least one piece because names[0] is read first.
		StringBuilder stringbuilder = new StringBuilder(80);
		if (null == names)
			return "";
		stringbuilder.append(names[0]);
		for (int i = 1; i < names.length; i++) {
			for (int dot = 0; dot < 3; dot++) {
				stringbuilder.append('.');
			}
			stringbuilder.append(names[i]);
		}
		return stringbuilder.toString();
	}

	/**
	 * Same dot-joined result as getDisplayName.
	 */
	public String joinNames(int i) {
		try {
		StringBuilder stringbuilder = new StringBuilder(80);
		if (null == names) {
			if (i != -1085907601)
				throw new IllegalStateException();
			return "";
		}
		stringbuilder.append(names[0]);
		for (int index = 1; index < names.length; index++) {
			if (i != -1085907601)
				throw new IllegalStateException();
			for (int dot = 0; dot < 3; dot++) {
				if (i != -1085907601) {
					while (true) {}
				}
				stringbuilder.append('.');
			}
			stringbuilder.append(names[index]);
		}
		return stringbuilder.toString();
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception, "ajd.f(" + ')');
		}
	}

	/**
	 * Same join as getDisplayName.
	 */
	public String getFullName() {
		StringBuilder stringbuilder = new StringBuilder(80);
		if (null == names)
			return "";
		stringbuilder.append(names[0]);
		for (int i = 1; i < names.length; i++) {
			for (int dot = 0; dot < 3; dot++) {
				stringbuilder.append('.');
			}
			stringbuilder.append(names[i]);
		}
		return stringbuilder.toString();
	}

	/**
	 * Same join as getDisplayName.
	 */
	public String getQualifiedName() {
		StringBuilder stringbuilder = new StringBuilder(80);
		if (null == names)
			return "";
		stringbuilder.append(names[0]);
		for (int i = 1; i < names.length; i++) {
			for (int dot = 0; dot < 3; dot++) {
				stringbuilder.append('.');
			}
			stringbuilder.append(names[i]);
		}
		return stringbuilder.toString();
	}

	/**
	 * For entry k, appends names[k], then helper's overlay text built from that entry's
	 * definition, its stored values and one value read from buffer in the definition's valueType.
	 * Buffer values are consumed in entry order, so buffer must sit at the first of them. names
	 * must be non-null even with no entries, because the last piece is always appended.
	 */
	public String buildFormattedName(ByteStream buffer, int i) {
		try {
		StringBuilder stringbuilder = new StringBuilder(80);
		if (entryIds != null) {
			if (i != 1348946894) {
				for (int index = 0; index < entryIds.length; index++) {
					stringbuilder.append(names[index]);
					stringbuilder.append
						(helper.getOverlayText(getEntryChecked(index, -1601333187),
								  entryValues[index],
								  buffer.readTypedValue((DefinitionLoader
											   .get
										 (entryIds[index],  (byte) 2))
												.valueType
											* -1543162813,
										   484345795)));
				}
			} else
				throw new IllegalStateException();
		}
		stringbuilder.append(names[names.length - 1]);
		return stringbuilder.toString();
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception, "ajd.l(" + ')');
		}
	}

	/**
	 * Walks entries and is together only up to the shorter length, so extra values or entries are
	 * ignored. Each value goes to buffer with its entry definition's size, and an entry whose size
	 * is zero or less writes nothing.
	 */
	public void applyCountsY(ByteStream buffer, int[] is) {
		if (null == entryIds)
			return;
		for (int i = 0; i < entryIds.length && i < is.length; i++) {
			int size = getEntryChecked(i, -569399882).size * -194163463;
			if (size > 0)
				buffer.writeValue(is[i], size, -1351848742);
		}
	}

	/**
	 * Same walk as applyCountsY.
	 */
	public void applyCountsW(ByteStream buffer, int[] is) {
		if (null == entryIds)
			return;
		for (int i = 0; i < entryIds.length && i < is.length; i++) {
			int size = getEntryChecked(i, -1729126299).size * -194163463;
			if (size > 0)
				buffer.writeValue(is[i], size, 932677698);
		}
	}

	public void applyCountsX(ByteStream buffer, int[] is) {
		if (null == entryIds)
			return;
		for (int i = 0; i < entryIds.length && i < is.length; i++) {
			int size = getEntryChecked(i, -352207922).size * -194163463;
			if (size > 0)
				buffer.writeValue(is[i], size, 904283729);
		}
	}

	public void applyCounts(ByteStream buffer, int[] is, int i) {
		try {
		if (null == entryIds) {
			if (i == 396257752)
				throw new IllegalStateException();
			return;
		}
		for (int index = 0;
		     (index < entryIds.length && index < is.length);
		     index++) {
			if (i == 396257752) {
				while (true) {}
			}
			int size = getEntryChecked(index, -877993016).size * -194163463;
			if (size > 0) {
				if (i == 396257752)
					return;
				buffer.writeValue(is[index], size, 354989152);
			}
		}
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception, "ajd.j(" + ')');
		}
	}

	void decodeOpcode(ByteStream buffer, int i, int check) {
		try {
		if (1 == i)
			names
				= StringUtils.split(buffer.readString(-1794303017),
						 '<',  1712331003);
		else if (2 == i) {
			if (check != 643422169)
				throw new IllegalStateException();
			// A count byte, then that many unsigned shorts; earlier model ids are replaced, not
			// appended to.
			int count = buffer.readUnsignedByte(-1946819558);
			modelIds = new int[count];
			for (int index = 0; index < count; index++) {
				if (check != 643422169) {
					while (true) {}
				}
				modelIds[index]
					= buffer.readUnsignedShort(-1875364285);
			}
		} else if (3 == i) {
			if (check == 643422169) {
				int count = buffer.readUnsignedByte(-697434890);
				entryIds = new int[count];
				entryValues = new int[count][];
				for (int index = 0; index < count; index++) {
					// If the id does not resolve, the slot keeps id 0 and null values, and none of
					// its value shorts are read, so getValueAt reports -1 for it.
					int id = buffer.readUnsignedShort(-1597266924);
					ModelDefinition entry
						= DefinitionLoader.get(id,  (byte) 2);
					if (null != entry) {
						if (check == 643422169) {
							entryIds[index] = id;
							entryValues[index]
								= (new int[(entry.valueCount
											* -1272026177)]);
							for (int valueIndex = 0;
							     (valueIndex < (entry.valueCount
										* -1272026177));
							     valueIndex++) {
								if (check != 643422169)
									throw new IllegalStateException();
								entryValues
									[index]
									[valueIndex]
									= buffer.readUnsignedShort(-1612568011);
							}
						} else
							return;
					}
				}
			} else
				throw new IllegalStateException();
		} else if (4 == i) {
			if (check != 643422169)
				return;
			visible = false;
		}
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception, "ajd.r(" + ')');
		}
	}

	// reads opcodes until a zero terminator
	void decodeLoop(ByteStream bb, int check) {
		try {
		while (true) {
			int i = bb.readUnsignedByte(-941464047);
			if (i != 0) {
				decodeOpcode(bb, i, 643422169);
			} else
				break;
		}
		if (check != -1173054373)
			return;
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception, "ajd.t(" + ')');
		}
	}

	/**
	 * Same loop as decodeLoop; an unknown opcode is consumed as one byte with no payload.
	 */
	void decodeAll(ByteStream bb) {
		while (true) {
			int i = bb.readUnsignedByte(-2086628929);
			if (i != 0) {
				decodeOpcode(bb, i, 643422169);
			} else
				break;
		}
	}

	void decodeAllAlt(ByteStream bb) {
		while (true) {
			int i = bb.readUnsignedByte(-1799537705);
			if (i != 0) {
				decodeOpcode(bb, i, 643422169);
			} else
				break;
		}
	}

	void flagModelIdsAlt() {
		if (null != modelIds) {
			for (int i = 0; i < modelIds.length; i++) {
				modelIds[i] |= 32768;
			}
		}
	}

	/**
	 * Decodes one opcode the same way as decodeOpcode; the decode loops call decodeOpcode, not
	 * this.
	 */
	void decodeField(ByteStream bb, int opcode) {
		if (1 == opcode) {
			names = StringUtils.split(bb.readString(-1794303017), '<', -400336861);
		} else if (2 == opcode) {
			int length = bb.readUnsignedByte(-626875885);
			modelIds = new int[length];
			for (int j = 0; j < length; j++) {
				modelIds[j] = bb.readUnsignedShort(-1795748621);
			}
		} else if (3 == opcode) {
			int length = bb.readUnsignedByte(-1350567944);
			entryIds = new int[length];
			entryValues = new int[length][];
			for (int j = 0; j < length; j++) {
				int id = bb.readUnsignedShort(-983020859);
				ModelDefinition config = DefinitionLoader.get(id,  (byte) 2);
				if (null != config) {
					entryIds[j] = id;
					entryValues[j] = new int[config.valueCount * -1272026177];
					for (int k = 0; k < config.valueCount * -1272026177; k++) {
						entryValues[j][k] = bb.readUnsignedShort(-1632864683);
					}
				}
			}
		} else if (4 == opcode) {
			visible = false;
		}
	}
}
