/*
 * Reads the files of one archive group into parallel arrays of ids and offsets, with a running
 * count. The three loaders find the group by name, then read one file per id in the order the
 * archive lists them. From each file they take a leading int, an unsigned short and an unsigned
 * byte, and keep the pair unless isNew is false and the byte is 1. The static helpers move values
 * between a render request's stacks, client options and scene cache entries.
 */
package unnamed;

public class ObjectList {

	/**
	 * offsets[k] comes from the same file as ids[k].
	 */
	public int[] offsets;

	/**
	 * Always read and written through the paired multipliers used in the constructor and the
	 * loaders; keep to that pairing when changing it.
	 */
	public int count;

	public int[] ids;

	/**
	 * Both arrays are sized for every file in the group, including ones the loaders later skip.
	 */
	public ObjectList(int i) {
		try {
			count = i * -1_177_026_111;
			ids = new int[count * -707_850_687];
			offsets = new int[count * -707_850_687];
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, new StringBuilder().append("ny.<init>(").append(')').toString());
		}
	}

	public static ResourceRef resource;

	static ObjectSlot[] cachedSlots;

	public static ObjectList loadEntries(Archive archive, String name,
			boolean isNew) {
		int id = archive.findGroup(name, 1_574_771_289);
		// An unknown group name gives an empty list rather than null.
		if (id == -1)
			return new ObjectList(0);

		int[] entries = archive.getFileIds(id, (short) 2_048);
		ObjectList list = new ObjectList(entries.length);

		int i = 0;
		int idx = 0;
		while (i < list.count * -707_850_687) {
			// Each file is read exactly once, since idx advances whether the entry is kept or
			// skipped.
			ByteStream stream = new ByteStream(archive.readFile(id, entries[idx++], 1_247_907_875));
			int key = stream.readInt(1_370_962_776);
			int index = stream.readUnsignedShort(-1_283_549_764);
			int mode = stream.readUnsignedByte(-1_784_754_011);
			// A skipped file lowers the count. The arrays keep their length, so slots past the
			// kept entries stay zero.
			if (isNew || mode != 1) {
				list.ids[i] = key;
				list.offsets[i] = index;
				i++;
			} else {
				list.count -= -1_177_026_111;
			}
		}
		return list;
	}

	/**
	 * Same filtering as loadEntries.
	 */
	public static ObjectList readEntries(Archive archive, String name,
			boolean isNew) {
		int id = archive.findGroup(name, 1_329_037_281);
		if (id == -1)
			return new ObjectList(0);

		int[] entries = archive.getFileIds(id, (short) 2_048);
		ObjectList list = new ObjectList(entries.length);

		int i = 0;
		int idx = 0;
		while (i < list.count * -707_850_687) {
			ByteStream stream = new ByteStream(archive.readFile(id, entries[idx++], 359_328_462));
			int key = stream.readInt(1_344_353_498);
			int index = stream.readUnsignedShort(-1_638_507_765);
			int mode = stream.readUnsignedByte(-2_053_162_489);
			if (isNew || mode != 1) {
				list.ids[i] = key;
				list.offsets[i] = index;
				i++;
			} else {
				list.count -= -1_177_026_111;
			}
		}
		return list;
	}

	/**
	 * Same filtering as loadEntries.
	 */
	public static ObjectList decodeEntries(Archive archive, String name,
			boolean isNew) {
		int id = archive.findGroup(name, 1_998_849_572);
		if (id == -1)
			return new ObjectList(0);

		int[] entries = archive.getFileIds(id, (short) 2_048);
		ObjectList list = new ObjectList(entries.length);

		int i = 0;
		int idx = 0;
		while (i < list.count * -707_850_687) {
			ByteStream stream = new ByteStream(archive.readFile(id, entries[idx++], -2_075_094_928));
			int key = stream.readInt(1_823_755_413);
			int index = stream.readUnsignedShort(-1_230_648_374);
			int mode = stream.readUnsignedByte(-1_213_721_118);
			if (isNew || mode != 1) {
				list.ids[i] = key;
				list.offsets[i] = index;
				i++;
			} else {
				list.count -= -1_177_026_111;
			}
		}
		return list;
	}

	/**
	 * The popped key picks both a definition and, through key >> 16, a shared array slot for the
	 * flag handler.
	 */
	static final void processComponentOp(RenderRequest request, int i) {
		try {
			int key = request.intStack[(request.intStackSize -= -940_205_637) * 1_632_650_099];
			ModelHolder2.applyFlag(IntOps.getDefinition(key, 1_725_254_400), CacheFileLoader.sharedArray[key >> 16],
					request, 1_585_545_273);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, new StringBuilder().append("ny.kk(").append(')').toString());
		}
	}

	static final void sendOpValue(RenderRequest request, int i) {
		try {
			// The popped value goes to the option currently targeted. The dialog is refreshed and
			// the pending-update flag is cleared afterwards.
			client.options.setValue(client.options.targetSetting, request.intStack[(request.intStackSize -= -940_205_637) * 1_632_650_099], -2_128_436_082);
			DialogController.update(1_317_427_360);
			client.updatePending = false;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, new StringBuilder().append("ny.aif(").append(')').toString());
		}
	}

	/**
	 * Returns null once the size reaches the array length; otherwise it adjusts the size and
	 * returns the entry just below it.
	 */
	public static SceneEntry nextPending(int param) {
		try {
			if (SceneCache.size * -1_877_492_369 < SceneCache.entries.length) {
				if (param != -940_205_637) {
					throw new IllegalStateException();
				}
				return SceneCache.entries[(SceneCache.size -= 1_264_828_017) * -1_877_492_369 - 1];
			}
			return null;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, new StringBuilder().append("ny.s(").append(')').toString());
		}
	}

	public static boolean isPowerOfTwo(int i, byte val) {
		try {
			// i & -i keeps only the lowest set bit, so the two match only when at most one bit is
			// set. 8 gives 8 (true), 12 gives 4 (false). 0 and Integer.MIN_VALUE also return true.
			return i == (i & -i);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, new StringBuilder().append("ny.z(").append(')').toString());
		}
	}

	static final void pushOpValue(RenderRequest request, byte param) {
		try {
			ModelInfo model = request.useSecondary ? request.secondary : request.primary;
			ObjectDefinition def = model.definition;
			// The model is picked as in the script ops. Its definition is resolved through the
			// client, and the packed value is written into the int stack.
			request.intStack[(request.intStackSize -= 940_205_637) * 1_632_650_099 - 1] = client.resolveDefinition(def).getPackedValue((byte) 12);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, new StringBuilder().append("ny.qr(").append(')').toString());
		}
	}

	public static SceneEntry currentPending(int val) {
		try {
			return RegionLoader.getSceneEntry(-321_053_095 * SceneCache.current.id, (byte) 1);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, new StringBuilder().append("ny.u(").append(')').toString());
		}
	}

	public static SceneType defaultResult(byte val) {
		try {
			// Never returns null; falls back to the default type.
			return null == Window.subState ? SceneType.DEFAULT : Window.subState;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, new StringBuilder().append("ny.p(").append(')').toString());
		}
	}
}
