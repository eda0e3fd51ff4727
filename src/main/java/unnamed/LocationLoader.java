/*
 * Loads location definitions from an archive when asked, keeps them in a shared cache, and turns a
 * definition plus its part entries into a placed location result. Each lookup checks the cache
 * under its lock. On a miss it reads the file under the archive's lock, decodes it outside both
 * locks, and stores the result back. The build methods call a lookup, then ask an entry provider
 * for each part id. The static helpers run operations against a render request, start a sender
 * thread, and do floor division.
 */
package unnamed;

public class LocationLoader {

	/**
	 * Every read locks on this object, so only one thread reads archive bytes at a time.
	 */
	final Archive archive;

	/**
	 * Guarded by synchronizing on itself wherever it is touched. Decoding happens between the two
	 * locks, so a slow decode never blocks cache users.
	 */
	final ModelCache2 cache;

	public static int state;

	public LocationLoader(LoadContext loadContext, AccentMode accentMode,
		Archive archive) {
		try {
			cache = new ModelCache2(16);
			this.archive = archive;
			// Prepares the group tied to the active group. Later reads use the same group index,
			// so the two must agree.
			this.archive.load(-658_383_035 * Globals.activeGroup.groupIndex, 2_083_861_051);
		} catch (RuntimeException e) {
			// A runtime failure is rethrown wrapped, with a tag naming the method.
			throw ErrorWrapper.wrap(e, new StringBuilder().append("nw.<init>(").append(')').toString());
		}
	}

	/**
	 * Never returns null: a file with no bytes still yields a default definition, and that default
	 * is cached, so later calls skip the archive. Two threads that miss at the same time may both
	 * decode and both put.
	 */
	LocationData getLocationDefinition(int id, int i) {
		try {
			LocationData data;
			synchronized (cache) {
				data = (LocationData) cache.get(id);
			}
			if (null != data) {
				return data;
			} else {
				byte[] bs;
				synchronized (archive) {
					bs = archive.readFile(-658_383_035 * Globals.activeGroup.groupIndex, id,
						688_059_713);
				}
				// Created before the byte check, so a missing file still produces an object to
				// cache.
				data = new LocationData();
				if (bs != null) {
					if (i == -1_163_254_669) {
						throw new IllegalStateException();
					}
					data.decode(new ByteStream(bs), (byte) -113);
				}
				synchronized (cache) {
					// Returning inside the lock hands back the exact object that was just stored.
					cache.put(data, id);
					return data;
				}
			}
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, new StringBuilder().append("nw.t(").append(')').toString());
		}
	}

	/**
	 * Runs under the cache lock so it cannot interleave with a lookup's get or put.
	 */
	public void flushCache() {
		synchronized (cache) {
			cache.clear(-1_799_414_768);
		}
	}

	/**
	 * Parts come out in the same order as the definition's part ids and stay null when the
	 * definition has none. Rotation and offsets pass through unchanged.
	 */
	public LocationResult buildLocation(int id, int rotation, int offsetX,
		int offsetY, EntryProvider entryProvider, int guard) {
		try {
			LocationPart[] parts = null;
			LocationData data = getLocationDefinition(id, 943_564_731);
			if (null != data.parts) {
				if (guard <= 1_256_101_791) {
					throw new IllegalStateException();
				}
				parts = new LocationPart[data.parts.length];
				for (int index = 0; index < parts.length; index++) {
					// The provider must return an entry for every part id; a null here fails and
					// is wrapped like any other runtime error.
					LocationEntry entry = entryProvider
						.get(data.parts[index], (short) 17_499);
					parts[index] = new LocationPart(252_002_453 * entry.x,
						entry.y * -1_949_238_775, -1_214_334_319 * entry.width,
						entry.height * -1_926_408_545,
						entry.rotation * -1_270_513_383,
						-329_764_817 * entry.scale,
						entry.shading * 1_840_233_847, entry.flag,
						2_016_713_193 * entry.colour,
						entry.wall * 1_918_771_699, 1_654_703_853 * entry.layer);
				}
			}
			return new LocationResult(-124_048_145 * data.id, parts,
				167_411_973 * data.size, rotation, offsetX, offsetY, data.flags,
				-564_559_373 * data.variant);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, new StringBuilder().append("nw.r(").append(')').toString());
		}
	}

	/**
	 * Drops one key so the next lookup for it rereads the archive.
	 */
	public void clearCacheEntry(int key, int i) {
		try {
			synchronized (cache) {
				cache.remove(key, (byte) 8);
			}
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, new StringBuilder().append("nw.l(").append(')').toString());
		}
	}

	public void clearCacheFromOp(byte i) {
		try {
			synchronized (cache) {
				cache.clear(349_760_224);
			}
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, new StringBuilder().append("nw.f(").append(')').toString());
		}
	}

	/**
	 * Same cache-then-archive path as the main lookup, without exception wrapping, so failures
	 * reach the caller unwrapped.
	 */
	LocationData loadLocation(int key) {
		LocationData data;
		synchronized (cache) {
			data = (LocationData) cache.get(key);
		}
		if (null != data) {
			return data;
		} else {
			byte[] bs;
			synchronized (archive) {
				bs = archive.readFile(-658_383_035 * Globals.activeGroup.groupIndex, key,
					-1_035_386_647);
			}
			data = new LocationData();
			if (bs != null) {
				data.decode(new ByteStream(bs), (byte) -45);
			}
			synchronized (cache) {
				cache.put(data, key);
				return data;
			}
		}
	}

	LocationData fetchLocation(int key) {
		LocationData data;
		synchronized (cache) {
			data = (LocationData) cache.get(key);
		}
		if (null != data) {
			return data;
		} else {
			byte[] bs;
			synchronized (archive) {
				bs = archive.readFile(-658_383_035 * Globals.activeGroup.groupIndex, key,
					-417_636_608);
			}
			data = new LocationData();
			if (bs != null) {
				data.decode(new ByteStream(bs), (byte) -28);
			}
			synchronized (cache) {
				cache.put(data, key);
				return data;
			}
		}
	}

	LocationData readLocation(int key) {
		LocationData data;
		synchronized (cache) {
			data = (LocationData) cache.get(key);
		}
		if (null != data) {
			return data;
		} else {
			byte[] bs;
			synchronized (archive) {
				bs = archive.readFile(-658_383_035 * Globals.activeGroup.groupIndex, key,
					-1_350_985_052);
			}
			data = new LocationData();
			if (bs != null) {
				data.decode(new ByteStream(bs), (byte) -56);
			}
			synchronized (cache) {
				cache.put(data, key);
				return data;
			}
		}
	}

	public void flushCacheShort() {
		synchronized (cache) {
			cache.prune(-3_702);
		}
	}

	public void clearCache() {
		synchronized (cache) {
			cache.clear(-1_753_514_617);
		}
	}

	public void flushCacheByte(byte val) {
		try {
			synchronized (cache) {
				cache.prune(32_372);
			}
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, new StringBuilder().append("nw.j(").append(')').toString());
		}
	}

	/**
	 * Builds the same result as buildLocation, but errors propagate without the wrapper tag.
	 */
	public LocationResult createLocation(int locationId, int rotation,
			int offsetX, int offsetY, EntryProvider entryProvider) {
		LocationPart[] parts = null;
		LocationData data = getLocationDefinition(locationId, -1_134_321_222);
		if (null != data.parts) {
			parts = new LocationPart[data.parts.length];
			for (int i = 0; i < parts.length; i++) {
				LocationEntry entry = entryProvider.get(data.parts[i], (short) 20_026);
				parts[i] = new LocationPart(entry.x * 252_002_453,
					entry.y * -1_949_238_775, entry.width * -1_214_334_319,
					entry.height * -1_926_408_545, entry.rotation * -1_270_513_383,
					entry.scale * -329_764_817, entry.shading * 1_840_233_847,
					entry.flag, entry.colour * 2_016_713_193, entry.wall * 1_918_771_699,
					1_654_703_853 * entry.layer);
			}
		}
		return new LocationResult(-124_048_145 * data.id, parts,
			data.size * 167_411_973, rotation, offsetX, offsetY, data.flags, data.variant * -564_559_373);
	}

	public void resetCache() {
		synchronized (cache) {
			cache.clear(1_585_132_753);
		}
	}

	/**
	 * Uses the secondary model when the request flags it, otherwise the primary one, and runs that
	 * model's definition and context through the component handler.
	 */
	static final void runScriptOp(RenderRequest request, int param) {
		try {
			ModelInfo model;
			if (request.useSecondary) {
				if (param >= -211_348_066) {
					return;
				}
				model = request.secondary;
			} else {
				model = request.primary;
			}
			ComponentOps.execute(model.definition, model.context, false, 0, request, 1_658_425_546);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, new StringBuilder().append("nw.hx(").append(')').toString());
		}
	}

	/**
	 * Pops a string from the object stack. If it starts with either looked-up prefix, the first
	 * seven characters are dropped. Then 1 or 0 is written to the int stack, depending on whether
	 * the remaining name is valid.
	 */
	static final void checkStringOp(RenderRequest request, byte param) {
		try {
			String name = (String) request.objectStack[(request.objectStackSize -= -235_065_217) * -1_280_143_489];
			if (name.startsWith(Panel.lookup(0, 1_683_064_878))) {
				name = name.substring(7);
			} else if (name.startsWith(Panel.lookup(1, 2_236_345))) {
				if (param == 0) {
					// guard value: never continues
					while (true) {
					}
				}
				name = name.substring(7);
			}
			int[] values = request.intStack;
			// The slot just below the updated int stack size receives the result.
			int index = (request.intStackSize -= 940_205_637) * 1_632_650_099 - 1;
			int result;
			if (StringChecker.isValidName(name, -1_666_758_935)) {
				if (param == 0) {
					return;
				}
				result = 1;
			} else {
				result = 0;
			}
			values[index] = result;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, new StringBuilder().append("nw.we(").append(')').toString());
		}
	}

	public static int divideRounded(int dividend, int divisor, int param) {
		try {
			// floor division for a positive divisor, also with negative
			// dividends
			int signBit = dividend >>> 31;
			// Adding the sign bit before truncating and subtracting it after turns truncation into
			// flooring. For -7/2: (1-7)/2 = -3, minus 1 is -4. For -6/2: (1-6)/2 = -2, minus 1 is
			// -3. A zero divisor throws, and the exception is wrapped.
			return (signBit + dividend) / divisor - signBit;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, new StringBuilder().append("nw.p(").append(')').toString());
		}
	}

	static final void runClientOp(RenderRequest request, byte i) {
		try {
			// The popped key also picks the shared array slot through its upper 16 bits, so key >>
			// 16 must be a valid index.
			int key = request.intStack[(request.intStackSize -= -940_205_637) * 1_632_650_099];
			OpDispatcher.dispatch(IntOps.getDefinition(key, 548_391_716), CacheFileLoader.sharedArray[key >> 16],
					request, 1_493_111_587);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, new StringBuilder().append("nw.ga(").append(')').toString());
		}
	}

	static void startWorkerThread(byte val) {
		try {
			// With no handler, nothing is started.
			if (null == ActionHandler.handler) {
				if (val == 5) {
					throw new IllegalStateException();
				}
			} else {
				// The new sender and its thread are stored in Session fields. The sender gets the
				// session sequence, a connection value, and the handler's index before it starts.
				Session.sender = new ActionSender();
				Session.sender.init(5_211_395_135_025_405_195L * Session.sequence,
					ActionHandler.handler.connection.get(Locale.key, -465_748_668),
					-1_823_432_171 * ActionHandler.handler.index, ActionHandler.handler, 1_089_657_627);
				Session.thread = new Thread(Session.sender, "");
				Session.thread.start();
			}
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, new StringBuilder().append("nw.r(").append(')').toString());
		}
	}

	/**
	 * Selects the model the same way as runScriptOp, but passes it to the general dispatcher.
	 */
	static final void runScriptDispatch(RenderRequest request, byte param) {
		try {
			ModelInfo model;
			if (request.useSecondary) {
				if (param >= 4) {
					throw new IllegalStateException();
				}
				model = request.secondary;
			} else {
				model = request.primary;
			}
			OpDispatcher.dispatch(model.definition, model.context, request, -2_131_939_873);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, new StringBuilder().append("nw.im(").append(')').toString());
		}
	}
}
