/*
 * Builds a table of per-entry ColourConfig attributes from a metadata archive in the constructor,
 * then serves pixel data for any entry id. It decodes that entry's file from a second archive into
 * a PixelRenderer and keeps it in a cache keyed by id. Every pixel and readiness method goes
 * through fetchEntry and hands the renderer resourceArchive, this loader, and the entry's
 * alphaBlended flag. The static helpers work on state passed in from elsewhere: they reorder
 * ObjectDefinition arrays, run two operations on a RenderRequest int stack, list SlotKind values
 * and check a setting.
 */
package unnamed;

public class ModelLoader implements ScreenState {

	/**
	 * Maps entry id to its decoded PixelRenderer; filled only on a miss in fetchEntry,
	 * getCachedEntry or lookupEntry.
	 */
	ModelCache2 cache;
	/**
	 * Passed to every prepare and render call, separate from entryArchive, which holds the
	 * per-entry files.
	 */
	Archive resourceArchive;
	/**
	 * Never read raw: the constructor stores the read value times 1287171073, and every reader
	 * multiplies by -1495837695, so any new use must keep the same pairing.
	 */
	int count;
	/**
	 * Indexed by entry id; a slot stays null when that id's presence byte was not 1.
	 */
	ColourConfig[] entries;
	Archive entryArchive;

	@Override
	public int[] renderPixels(final int i, final float f, final int i2, final int i3,
						   final boolean b) {
		// Only the entry's alphaBlended flag is forwarded; b is not passed on, unlike the
		// renderArgb variants.
		return fetchEntry(i, (byte) 1).renderArgbAlpha(resourceArchive, this, f, i2, i3,
				entries[i].alphaBlended, (byte) 2);
	}

	@Override
	public int getEntryCount(final int i) {
		try {
			return -1495837695 * count;
		} catch (final RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception, "ko.t(" + ')');
		}
	}

	@Override
	public boolean checkFlags(final int i, final int i2) {
		try {
			final PixelRenderer texture = fetchEntry(i, (byte) 1);
			// False when the entry file cannot be loaded or prepare has not yet succeeded.
			if ((texture == null) || !texture.prepare(resourceArchive, this, 1194361955)) {
				return false;
			}
			// Throws IllegalStateException when i2 is 2089193795, even for an entry that is ready.
			if (i2 == 2089193795) {
				throw new IllegalStateException();
			}
			return true;
		} catch (final RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception, "ko.r(" + ')');
		}
	}

	@Override
	public ColourConfig getEntry(final int i, final int i2) {
		try {
			// Returns null for an absent entry and throws (wrapped) for an id outside 0..count-1.
			return entries[i];
		} catch (final RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception, "ko.z(" + ')');
		}
	}

	@Override
	public void update(final int i) {
		try {
		} catch (final RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception, "ko.s(" + ')');
		}
	}

	@Override
	public int[] getArgbPixels(final int i, final float f, final int i2,
							   final int i3, final boolean b, final int i4) {
		try {
			// Unlike renderArgbAlpha, this path also forwards b; the entry must be present and its
			// file loadable, or the dereference fails.
			return fetchEntry(i, (byte) 1).renderArgb(resourceArchive, this, f, i2, i3, b,
					entries[i].alphaBlended, (byte) 11);
		} catch (final RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception, "ko.j(" + ')');
		}
	}

	@Override
	public int[] getTransparentPixels(final int i, final float f, final int i2,
							   final int i3, final boolean b, final byte i4) {
		try {
			return fetchEntry(i, (byte) 1).renderArgbAlpha(resourceArchive, this, f, i2, i3, entries[i].alphaBlended, (byte) 2);
		} catch (final RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception, "ko.l(" + ')');
		}
	}

	public ModelLoader(final Archive metadataArchive, final Archive entryArchive,
				final Archive resourceArchive) {
		try {
			// Constructed with argument 256 before any entry is looked up.
			cache = new ModelCache2(256);
			this.entryArchive = entryArchive;
			this.resourceArchive = resourceArchive;
			// File 0 of the metadata archive holds the whole table: an unsigned short entry total,
			// one presence byte per id, then the attribute columns.
			final ByteStream buffer = new ByteStream(metadataArchive.readFile(
					0, 0, 888842244));
			count = buffer.readUnsignedShort(-1945958783) * 1287171073;
			this.entries = new ColourConfig[-1495837695 * this.count];
			// Each attribute is stored as its own column covering every present entry
			for (int i = 0; i < -1495837695 * this.count; i++) {
				// Only a byte of exactly 1 creates an entry, and only created entries consume
				// bytes in the columns below, so the reading order of the loops must match the
				// stream exactly.
				if (buffer.readUnsignedByte(-1656297303) == 1) {
					this.entries[i] = new ColourConfig();
				}
			}
			for (int i = 0; i < -1495837695 * this.count; i++) {
				if (null != this.entries[i]) {
					// Inverted relative to the other flags: a byte of 0 makes the entry opaque and
					// any other value does not.
					this.entries[i].opaque = (buffer.readUnsignedByte(-1602941019) == 0);
				}
			}
			for (int i = 0; i < -1495837695 * this.count; i++) {
				if (null != this.entries[i]) {
					this.entries[i].skyBox = (buffer.readUnsignedByte(-578072810) == 1);
				}
			}
			for (int i = 0; i < this.count * -1495837695; i++) {
				if (this.entries[i] != null) {
					this.entries[i].mipmapped = (buffer.readUnsignedByte(-1667109472) == 1);
				}
			}
			for (int i = 0; i < -1495837695 * this.count; i++) {
				if (this.entries[i] != null) {
					// Read as an unsigned smart and truncated to a byte, so values above 127 wrap
					// to negative.
					this.entries[i].brightness = (byte) buffer.readUnsignedSmart(-1964823188);
				}
			}
			for (int i = 0; i < this.count * -1495837695; i++) {
				if (this.entries[i] != null) {
					this.entries[i].contrast = (byte) buffer.readUnsignedSmart(-1964823188);
				}
			}
			for (int i = 0; i < -1495837695 * this.count; i++) {
				if (null != this.entries[i]) {
					this.entries[i].speedU = (byte) buffer.readUnsignedSmart(-1964823188);
				}
			}
			for (int i = 0; i < this.count * -1495837695; i++) {
				if (null != this.entries[i]) {
					this.entries[i].speedV = (byte) buffer.readUnsignedSmart(-1964823188);
				}
			}
			for (int i = 0; i < -1495837695 * this.count; i++) {
				if (this.entries[i] != null) {
					// Truncated to short: an unsigned value of 40000 is stored as 40000 - 65536 =
					// -25536, so readers must mask it to recover the original.
					this.entries[i].colour = (short) buffer
							.readUnsignedShort(-1087585796);
				}
			}
			for (int i = 0; i < this.count * -1495837695; i++) {
				if (null != this.entries[i]) {
					this.entries[i].wrapU = (byte) buffer.readUnsignedSmart(-1964823188);
				}
			}
			for (int i = 0; i < this.count * -1495837695; i++) {
				if (null != this.entries[i]) {
					this.entries[i].wrapV = (byte) buffer.readUnsignedSmart(-1964823188);
				}
			}
			for (int i = 0; i < -1495837695 * this.count; i++) {
				if (null != this.entries[i]) {
					this.entries[i].lit = (buffer.readUnsignedByte(-490506069) == 1);
				}
			}
			for (int i = 0; i < -1495837695 * this.count; i++) {
				if (null != this.entries[i]) {
					this.entries[i].alphaBlended = (buffer.readUnsignedByte(-711001585) == 1);
				}
			}
			for (int i = 0; i < this.count * -1495837695; i++) {
				if (null != this.entries[i]) {
					this.entries[i].blendMode = (byte) buffer.readUnsignedSmart(-1964823188);
				}
			}
			for (int i = 0; i < this.count * -1495837695; i++) {
				if (this.entries[i] != null) {
					this.entries[i].repeated = (buffer.readUnsignedByte(-1574529963) == 1);
				}
			}
			for (int i = 0; i < -1495837695 * this.count; i++) {
				if (null != this.entries[i]) {
					this.entries[i].filtered = (buffer.readUnsignedByte(-1250204872) == 1);
				}
			}
			for (int i = 0; i < -1495837695 * this.count; i++) {
				if (this.entries[i] != null) {
					this.entries[i].shaded = (buffer.readUnsignedByte(-520900110) == 1);
				}
			}
			for (int i = 0; i < -1495837695 * this.count; i++) {
				if (this.entries[i] != null) {
					// Stored times 925532857, like count, so readers must apply the matching
					// multiplier rather than use the field directly.
					this.entries[i].size = 925532857 * buffer
							.readUnsignedByte(-359889597);
				}
			}
			for (int i = 0; i < this.count * -1495837695; i++) {
				if (this.entries[i] != null) {
					// Read with readVarInt instead of the fixed-width reads used by the other
					// columns, and stored scaled by 260413177.
					this.entries[i].animation = 260413177 * buffer
							.readVarInt(955158385);
				}
			}
			for (int i = 0; i < -1495837695 * this.count; i++) {
				if (null != this.entries[i]) {
					this.entries[i].format = 1324738167 * buffer
							.readUnsignedByte(-1226597656);
				}
			}
		} catch (final RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception, "ko.<init>(" + ')');
		}
	}

	// Returns the cached entry, loading it from the archive and caching it on a miss
	PixelRenderer fetchEntry(final int i, final byte b) {
		try {
			final Object node = cache.get(i);
			if (node != null) {
				// Every caller in this class passes 1; any other value makes a cache hit or a
				// missing file throw IllegalStateException.
				if (b != 1) {
					throw new IllegalStateException();
				}
				return (PixelRenderer) node;
			}
			final byte[] data = entryArchive.loadFile(i, -1991347028);
			// A file that cannot be loaded yields null and is not cached, so a later call tries
			// the archive again.
			if (null == data) {
				if (b != 1) {
					throw new IllegalStateException();
				}
				return null;
			}
			final PixelRenderer sprite = new PixelRenderer(new ByteStream(data));
			// Cached only after a successful decode; the renderer returned is the same instance as
			// the cached one.
			cache.put(sprite, i);
			return sprite;
		} catch (final RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception, "ko.as(" + ')');
		}
	}

	@Override
	public boolean isEnabled(final int i) {
		final PixelRenderer texture = fetchEntry(i, (byte) 1);
		// True only when the entry's file decodes and prepare succeeds against resourceArchive;
		// isActive and isReady do the same check.
		return texture != null && texture.prepare(resourceArchive, this, -199033236);
	}

	@Override
	public boolean isActive(final int i) {
		final PixelRenderer texture = fetchEntry(i, (byte) 1);
		return texture != null && texture.prepare(resourceArchive, this, 2129719495);
	}

	@Override
	public boolean isReady(final int i) {
		final PixelRenderer texture = fetchEntry(i, (byte) 1);
		return texture != null && texture.prepare(resourceArchive, this, -1616581197);
	}

	@Override
	public int getSize() {
		return count * -1495837695;
	}

	@Override
	public int[] getPixels(final int i, final float f, final int i2, final int i3, final boolean b) {
		// Precondition: entries[i] must exist and its file must load, since fetchEntry can return
		// null and the result is used unchecked.
		return fetchEntry(i, (byte) 1).renderArgbAlpha(resourceArchive, this, f, i2, i3,
				entries[i].alphaBlended, (byte) 2);
	}

	/**
	 * Same lookup as fetchEntry, but without the flag check and without wrapping exceptions.
	 */
	PixelRenderer getCachedEntry(final int i) {
		final Object node = cache.get(i);
		if (node != null) {
			return (PixelRenderer) node;
		}
		final byte[] data = entryArchive.loadFile(i, 1759857302);
		if (null == data) {
			return null;
		}
		final PixelRenderer sprite = new PixelRenderer(new ByteStream(data));
		cache.put(sprite, i);
		return sprite;
	}

	@Override
	public int[] fetchPixels(final int i, final float f, final int i2, final int i3, final boolean b) {
		return fetchEntry(i, (byte) 1).renderArgbAlpha(resourceArchive, this, f, i2, i3,
				entries[i].alphaBlended, (byte) 2);
	}

	@Override
	public ColourConfig getEntryAt(final int i) {
		return entries[i];
	}

	@Override
	public int[] readPixels(final int i, final float f, final int i2, final int i3, final boolean b) {
		return fetchEntry(i, (byte) 1).renderArgbAlpha(resourceArchive, this, f, i2, i3,
				entries[i].alphaBlended, (byte) 2);
	}

	@Override
	public float[] getFloatPixels(final int i, final float f, final int i2, final int i3, final boolean b) {
		// Float output path; f and b are not passed to renderFloats.
		return fetchEntry(i, (byte) 1).renderFloats(resourceArchive, this, i2, i3,
				entries[i].alphaBlended, -1851330296);
	}

	/**
	 * Same cache-then-archive lookup as getCachedEntry.
	 */
	PixelRenderer lookupEntry(final int i) {
		final Object node = cache.get(i);
		if (node != null) {
			return (PixelRenderer) node;
		}
		final byte[] data = entryArchive.loadFile(i, -1799813770);
		if (null == data) {
			return null;
		}
		final PixelRenderer sprite = new PixelRenderer(new ByteStream(data));
		cache.put(sprite, i);
		return sprite;
	}

	@Override
	public float[] loadFloatPixels(final int i, final float f, final int i2,
							   final int i3, final boolean b, final int i4) {
		try {
			return fetchEntry(i, (byte) 1).renderFloats(resourceArchive, this, i2, i3,
					entries[i].alphaBlended, -1221331168);
		} catch (final RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception, "ko.f(" + ')');
		}
	}

	@Override
	public void reset() {
	}

	@Override
	public void clear() {
	}

	@Override
	public void release() {
	}

	@Override
	public float[] fetchFloatPixels(final int i, final float f, final int i2, final int i3, final boolean b) {
		return fetchEntry(i, (byte) 1).renderFloats(resourceArchive, this, i2, i3,
				entries[i].alphaBlended, -1989865481);
	}

	@Override
	public int getCount() {
		return count * -1495837695;
	}

	@Override
	public ColourConfig getEntryOf(final int i) {
		return entries[i];
	}

	@Override
	public float[] readFloatPixels(final int i, final float f, final int i2, final int i3, final boolean b) {
		return fetchEntry(i, (byte) 1).renderFloats(resourceArchive, this, i2, i3,
				entries[i].alphaBlended, -1889930142);
	}

	@Override
	public ColourConfig getEntryRaw(final int i) {
		return entries[i];
	}

	@Override
	public int[] fetchArgbPixels(final int i, final float f, final int i2, final int i3, final boolean b) {
		return fetchEntry(i, (byte) 1).renderArgb(resourceArchive, this, f, i2, i3, b,
				entries[i].alphaBlended, (byte) -82);
	}

	@Override
	public int[] resolvePixels(final int i, final float f, final int i2,
							   final int i3, final boolean b) {
		return fetchEntry(i, (byte) 1).renderArgbAlpha(resourceArchive, this, f, i2, i3, entries[i].alphaBlended, (byte) 2);
	}

	static void insertNode(final ScriptState script,
								 final ObjectDefinition cacheable, final byte i) {
		try {
			if ((null != cacheable)) {
				if (i == 1) {
					return;
				}
				// A hashId of -1 after unscaling means the object is looked up in the script's own
				// list instead of under a parent.
				if (-1 == -1293164209 * cacheable.hashId) {
					final ObjectDefinition[] cacheables = script.getObjects(
							-1277846219);
					int index;
					for (index = 0; index < cacheables.length; index++) {
						if (i == 1) {
							throw new IllegalStateException();
						}
						if (cacheable == cacheables[index]) {
							if (i == 1) {
								return;
							}
							break;
						}
					}
					// Not found: the list is left unchanged.
					if (index >= cacheables.length) {
						if (i == 1) {
							while (true) {
							}
						}
						return;
					}
					// Moves the object to the end: [A,B,C] with A at 0 copies B,C down to [B,C,C],
					// then the last slot becomes A, giving [B,C,A].
					ArrayUtil.copy(cacheables, 1 + index, cacheables,
							index, cacheables.length - index - 1);
					cacheables[cacheables.length - 1] = cacheable;
				} else {
					if (i == 1) {
						return;
					}
					final ObjectDefinition parent = script
							.getObject(
									cacheable.textureId * 350305999,
									-1999565180);
					if (null != parent) {
						if (i == 1) {
							return;
						}
						// While childDefsAlt shares the childDefs array, a new array is built so
						// childDefs itself is never reordered.
						if (parent.childDefsAlt == parent.childDefs) {
							parent.childDefsAlt = (new ObjectDefinition[parent.childDefs.length]);
							parent.childDefsAlt[parent.childDefsAlt.length - 1] = cacheable;
							// The unscaled hashId is taken as the object's slot in childDefs:
							// [P,Q,R] with hashId 0 becomes [Q,R,P], every other child keeping its
							// order.
							ArrayUtil.copy(parent.childDefs,
									0,
									parent.childDefsAlt,
									0,
									cacheable.hashId * -1293164209);
							ArrayUtil.copy(
									parent.childDefs,
									1 + cacheable.hashId * -1293164209,
									parent.childDefsAlt,
									-1293164209 * cacheable.hashId,
									(parent.childDefs.length
											- cacheable.hashId * -1293164209) - 1);
						} else {
							int index;
							for (index = 0; index < parent.childDefsAlt.length; index++) {
								if (i == 1) {
									return;
								}
								if (parent.childDefsAlt[index] == cacheable) {
									break;
								}
							}
							if (index >= parent.childDefsAlt.length) {
								if (i == 1) {
									while (true) {
									}
								}
								return;
							}
							// Already separate: finds the object in childDefsAlt and rotates it to
							// the end, in the same way as the script list.
							ArrayUtil.copy(parent.childDefsAlt,
									1 + index,
									parent.childDefsAlt,
									index,
									parent.childDefsAlt.length
											- index - 1);
							parent.childDefsAlt[parent.childDefsAlt.length - 1] = cacheable;
						}
					}
				}
			}
		} catch (final RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception, "ko.i(" + ')');
		}
	}

	static final void runIntegerOp(final RenderRequest request,
									 final byte i) {
		try {
			// The stack size is held scaled; the id and the following slot are read from where the
			// adjusted size points.
			request.intStackSize -= -1880411274;
			final int id = request.intStack[request.intStackSize * 1632650099];
			// The second value is made zero-based by subtracting 1 before it reaches compute.
			final int index = request.intStack[1 + 1632650099
					* request.intStackSize] - 1;
			final Handler handler = (Definitions.table.get(id,
					895371504));
			// The size is adjusted again and the handler's result goes into the slot just below
			// the new top.
			request.intStack[(request.intStackSize -= 940205637) * 1632650099
					- 1] = (handler.compute(index, (byte) 8));
		} catch (final RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception, "ko.abj(" + ')');
		}
	}

	static SlotKind[] getValues(final byte i) {
		try {
			// A new array on each call, so callers may change it freely; its order is fixed and
			// not sorted by the kind suffixes.
			return new SlotKind[] { SlotKind.KIND_32,
					SlotKind.KIND_60, SlotKind.KIND_3,
					SlotKind.KIND_13, SlotKind.KIND_1,
					SlotKind.KIND_11, SlotKind.KIND_41,
					SlotKind.KIND_43, SlotKind.KIND_10,
					SlotKind.KIND_51, SlotKind.KIND_12,
					SlotKind.KIND_33, SlotKind.KIND_42,
					SlotKind.KIND_30, SlotKind.KIND_2,
					SlotKind.KIND_255, SlotKind.KIND_14,
					SlotKind.KIND_0, SlotKind.KIND_20,
					SlotKind.KIND_16, SlotKind.KIND_53,
					SlotKind.KIND_50, SlotKind.KIND_15,
					SlotKind.KIND_17, SlotKind.KIND_21,
					SlotKind.KIND_40, SlotKind.KIND_52,
					SlotKind.KIND_22, SlotKind.KIND_31,
					SlotKind.KIND_70, SlotKind.KIND_61 };
		} catch (final RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception, "ko.t(" + ')');
		}
	}

	static boolean isSupported(final byte i) {
		try {
			// The result depends only on the bySource configuration value.
			return Settings.check(ConfigReader.bySource.value, 1843931063);
		} catch (final RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception, "ko.j(" + ')');
		}
	}

	static final void runCall(final RenderRequest request,
							 final int i) {
		try {
			// Reads one value from the int stack after adjusting the scaled stack size.
			final int value = request.intStack[(request.intStackSize -= -940205637)
					* 1632650099];
			// The upper 16 bits of the value pick the sharedArray slot: a value of 0x00030005 uses
			// sharedArray[3], while the full value selects the definition.
			OpDispatcher.dispatch((IntOps.getDefinition(value, 1867105496)),
					CacheFileLoader.sharedArray[value >> 16],
					request, -98);
		} catch (final RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception, "ko.ln(" + ')');
		}
	}

}
