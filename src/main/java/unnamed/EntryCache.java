/*
 * Caches decoded ClassLookup entries by id in a 64-slot cache in front of an archive, and adds
 * static script operations on a RenderRequest's int and object stacks. getOrLoad and fetch share
 * one path. Each first looks in the cache under its lock. On a miss it reads the file from the
 * active group under the store's lock, decodes it if present, finishes decoding and stores the
 * entry. The other instance methods only evict one id, clear the cache or prune it, each under the
 * cache lock. The static operations also cover timed links, property tables and console output.
 */
package unnamed;

import java.util.Iterator;

public class EntryCache {

	/**
	 * The archive that entries are read from; every read in this class locks on it.
	 */
	final Archive store;

	public int capacity;

	/**
	 * Every access in this class synchronizes on this object.
	 */
	final ModelCache2 cache = new ModelCache2(64);

	public int count = 0;

	public ClassLookup getOrLoad(int id, int check) {
		try {
			ClassLookup entry;
			synchronized (this.cache) {
				entry = (ClassLookup) this.cache.get(id);
			}

			if (null != entry) {
				if (check >= -935110532) {
					while (true) {
					}
				}
				return entry;
			} else {
				byte[] data;
				// The cache lock is not held here, so the file read and the decode run outside it.
				synchronized (this.store) {
					data = this.store.readFile(-658383035 * Globals.activeGroup.groupIndex, id, -781442309);
				}

				entry = new ClassLookup();
				// The entry keeps a link back to the cache that created it.
				entry.owner = this;
				entry.id = 1802057877 * id;
				// A missing file still yields an entry, which skips decode but is finished and
				// cached, so later lookups return that default without reading the store again.
				if (null != data) {
					if (check >= -935110532) {
						throw new IllegalStateException();
					}

					entry.decode(new ByteStream(data), (byte) 33);
				}

				// finishDecode runs whether or not any data was decoded.
				entry.finishDecode((short) 11238);
				synchronized (this.cache) {
					this.cache.put(entry, id);
					return entry;
				}
			}
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "qe.t(" + ')');
		}
	}

	public void clearAllEntries(int check) {
		try {
			synchronized (this.cache) {
				this.cache.clear((short) -4844);
			}

		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "qe.r(" + ')');
		}
	}

	public void removeEntry(int id, byte check) {
		try {
			synchronized (this.cache) {
				this.cache.remove(id, (byte) 54);
			}

		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "qe.j(" + ')');
		}
	}

	public void clearCache() {
		synchronized (this.cache) {
			this.cache.clear((short) -13367);
		}
	}

	public void clearFlagged() {
		synchronized (this.cache) {
			this.cache.prune(-1435451950);
		}
	}

	/**
	 * Follows the same path as getOrLoad without the check argument: cache hit, otherwise read,
	 * decode if present, finish and cache.
	 */
	public ClassLookup fetch(int id) {
		ClassLookup entry;

		synchronized (this.cache) {
			entry = (ClassLookup) this.cache.get(id);
		}

		if (null != entry) {
			return entry;
		}

		byte[] data;

		synchronized (this.store) {
			data = this.store.readFile(-658383035 * Globals.activeGroup.groupIndex, id, -1266660400);
		}

		entry = new ClassLookup();
		entry.owner = this;
		entry.id = 1802057877 * id;

		if (null != data) {
			entry.decode(new ByteStream(data), (byte) 35);
		}

		entry.finishDecode((short) 14036);

		synchronized (this.cache) {
			this.cache.put(entry, id);
		}

		return entry;
	}

	/**
	 * Only evicts id from the cache, so the next getOrLoad or fetch reads and decodes it from the
	 * store again.
	 */
	public void markLocked(int id) {
		synchronized (this.cache) {
			this.cache.remove(id, (byte) 94);
		}
	}

	/**
	 * Also only evicts id from the cache.
	 */
	public void markUnlocked(int id) {
		synchronized (this.cache) {
			this.cache.remove(id, (byte) 95);
		}
	}

	public void resetCounters() {
		synchronized (this.cache) {
			this.cache.clear((short) 6115);
		}
	}

	/**
	 * Also only evicts id from the cache.
	 */
	public void markDirty(int id) {
		synchronized (this.cache) {
			this.cache.remove(id, (byte) 81);
		}
	}

	public void flushCache() {
		synchronized (this.cache) {
			this.cache.clear((short) -8153);
		}
	}

	public EntryCache(Hashes hashes, AccentMode accentMode, Archive store) {
		try {
			this.store = store;
			// The capacity comes from the file count of the active group, read once at
			// construction.
			this.capacity = this.store.getFileCount(-658383035 * Globals.activeGroup.groupIndex, 1759595954) * 30217657;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "qe.<init>(" + ')');
		}
	}

	/**
	 * Also only evicts id from the cache.
	 */
	public void markPinned(int id) {
		synchronized (this.cache) {
			this.cache.remove(id, (byte) 76);
		}
	}

	public void releaseEntry(int check) {
		try {
			synchronized (this.cache) {
				this.cache.prune(597780677);
			}

		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "qe.l(" + ')');
		}
	}

	public void clearPinned() {
		synchronized (this.cache) {
			this.cache.prune(741780728);
		}
	}

	public void clearDirty() {
		synchronized (this.cache) {
			this.cache.prune(-241243516);
		}
	}

	/**
	 * Takes an id from the int stack, looks up its named definition and puts that definition's
	 * name on the object stack.
	 */
	static final void opGetName(RenderRequest stack, byte check) {
		try {
			int id = stack.intStack[(stack.intStackSize -= -940205637) * 1632650099];
			stack.objectStack[(stack.objectStackSize -= 235065217) * -1280143489 - 1] = Dispatcher.namedDefinitions.lookup(id, (short) 255).name;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "qe.acr(" + ')');
		}
	}

	static final void processPendingLinks(int check) {
		try {
			// Links stay in the list. Each call moves every link's timer on by one, then completes
			// each link whose timer has expired and resets that timer.
			Iterator iterator = client.linkList.iterator();

			while (iterator.hasNext()) {
				if (check == -1016577892) {
					throw new IllegalStateException();
				}

				PendingLink link = (PendingLink) iterator.next();
				Countdown timer = link.timer;
				timer.advance(1, (byte) -95);
				if (timer.isExpired(-1805982440)) {
					if (check == -1016577892) {
						while (true) {
						}
					}

					link.complete(-307466160);
					timer.reset(1976998570);
				}
			}

		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "qe.ik(" + ')');
		}
	}

	/**
	 * Reads four ints: table type, value type, table id and key. It answers from the property
	 * table only if both type codes match the table's own. Any mismatch throws with the table id
	 * and key; for example, table 12 and key 7 give the message "12 7".
	 */
	static final void runTableOp(RenderRequest stack, int check) {
		try {
			stack.intStackSize -= 534144748;
			int tableType = stack.intStack[1632650099 * stack.intStackSize];
			int valueType = stack.intStack[stack.intStackSize * 1632650099 + 1];
			int tableId = stack.intStack[stack.intStackSize * 1632650099 + 2];
			int key = stack.intStack[stack.intStackSize * 1632650099 + 3];
			PropertyTable table = TableRegistry.tables.getTable(tableId, Integer.MAX_VALUE);
			if (tableType == table.charKey) {
				if (check != 742803505) {
					while (true) {
					}
				}

				if (valueType == table.charSuffix) {
					// Value type 115 ('s') yields a string, anything else an int.
					if (valueType == 115) {
						if (check != 742803505) {
							while (true) {
							}
						}

						stack.objectStack[(stack.objectStackSize -= 235065217) * -1280143489 - 1] = table.getStringChecked(key, 530249825);
					} else {
						stack.intStack[(stack.intStackSize -= 940205637) * 1632650099 - 1] = table.getIntChecked(key, -1364688648);
					}
					return;
				}

				if (check != 742803505) {
					throw new IllegalStateException();
				}
			}
			throw new RuntimeException(tableId + " " + key);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "qe.ve(" + ')');
		}
	}

	/**
	 * Pushes three 0/1 values from Statistics.current in this order: enabled, visible, active, so
	 * the last one pushed is the active flag.
	 */
	static final void pushFlags(RenderRequest stack, int check) {
		try {
			int[] ints = stack.intStack;
			// The slot is claimed before isEnabled is called and filled afterwards.
			int index = (stack.intStackSize -= 940205637) * 1632650099 - 1;
			byte value;
			if (Statistics.current.isEnabled((byte) 1)) {
				if (check >= -316048615) {
					return;
				}

				value = 1;
			} else {
				value = 0;
			}

			ints[index] = value;
			stack.intStack[(stack.intStackSize -= 940205637) * 1632650099 - 1] = Statistics.current.isVisible((byte) 80) ? 1 : 0;
			int[] ints2 = stack.intStack;
			int index2 = (stack.intStackSize -= 940205637) * 1632650099 - 1;
			byte value2;
			if (Statistics.current.isActive(1806435990)) {
				if (check >= -316048615) {
					while (true) {
					}
				}

				value2 = 1;
			} else {
				value2 = 0;
			}

			ints2[index2] = value2;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "qe.vb(" + ')');
		}
	}

	/**
	 * Uses the same cache-or-read pattern as getOrLoad, but for ObjectDef, reading file id from
	 * group 0. decodeAll receives the id, and no finish step follows. A missing file caches a
	 * default def.
	 */
	public static ObjectDef loadCachedDef(int id, short check) {
		try {
			ObjectDef def = (ObjectDef) ObjectDef.cache.get(id);
			if (def != null) {
				if (check >= 957) {
					throw new IllegalStateException();
				}
				return def;
			} else {
				byte[] data = ObjectDef.archive.readFile(0, id, 32982738);
				def = new ObjectDef();
				if (null != data) {
					def.decodeAll(new ByteStream(data), id, (byte) 36);
				}

				ObjectDef.cache.put(def, id);
				return def;
			}
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "qe.r(" + ')');
		}
	}

	static final void debugPrint(RenderRequest stack, byte check) {
		try {
			// The message is removed from the object stack whether or not the console is enabled.
			String message = (String) stack.objectStack[(stack.objectStackSize -= -235065217) * -1280143489];
			if (client.consoleEnabled) {
				if (check >= 0) {
					return;
				}

				// Any Throwable from the printer is swallowed, so a failed print ends the
				// operation silently.
				try {
					ConsoleHooks.printer.invoke(new Object[]{message}, (byte) -103);
					return;
				} catch (Throwable ignored) {
				}
			}

		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "qe.aov(" + ')');
		}
	}
}
