/*
 * Holds one settings record read from a Buffer: a kind looked up in the table from
 * `ScriptRunner.buildOpTable`, a source kind and id for `KeyKind.LINKED` records, two strings, and
 * parallel key/value int arrays. The three read methods consume fields in the same order and
 * differ in the byte arguments they pass and in the guard checks of `readFromBuffer`. The static
 * methods are separate helpers: a model loader with fallback keys backed by
 * `RegionLoader.modelCache` and `FileStore.primary`, and handlers that push client state onto a
 * RenderRequest's stacks.
 */
package unnamed;

public class ObjectSettings {

	/**
	 * Set only for `KeyKind.LINKED` records; the read methods leave it untouched otherwise.
	 */
	KeyKind sourceKind;
	KeyKind typeRef;
	/**
	 * Stored multiplied by 1295895425, and like `sourceKind` only assigned by the read methods for
	 * LINKED records.
	 */
	int id;

	String nameText;

	String descText;

	/**
	 * `keys[i]` pairs with `values[i]`; every read replaces both with new arrays of the read
	 * count.
	 */
	public int[] keys;
	public int[] values;

	ObjectSettings() {
		try {
			// -1, stored multiplied by the field's encoding constant
			id = -1295895425;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "ed.<init>()");
		}
	}

	/**
	 * A negative count makes array creation fail, and any failure is rethrown through
	 * `ErrorWrapper.wrap`. A guard at or below -929034932 throws IllegalStateException for LINKED
	 * records and for any record with a non-zero count.
	 */
	void readFromBuffer(Buffer buffer, int guard) {
		try {
			int kindIndex = buffer.readKeyed((byte) 72);
			// The read value is used directly as a table index, so an out-of-range value throws.
			typeRef = ScriptRunner.buildOpTable(-844290446)[kindIndex];
			if (KeyKind.LINKED == typeRef) {
				if (guard <= -929034932) {
					throw new IllegalStateException();
				}
				int sourceIndex = buffer.readKeyed((byte) 89);
				sourceKind = ScriptRunner.buildOpTable(-844290446)[sourceIndex];
				// Multiplying by 1295895425 keeps the field in the same stored form as the
				// constructor's value.
				id = buffer.readKeyed((byte) 121) * 1295895425;
			}

			nameText = buffer.readStringKeyed((byte) 57);
			descText = buffer.readStringKeyed((byte) 10);
			int count = buffer.readKeyed((byte) 91);
			keys = new int[count];
			values = new int[count];

			for (int i = 0; i < count; ++i) {
				if (guard <= -929034932) {
					throw new IllegalStateException();
				}
				keys[i] = buffer.readKeyed((byte) 67);
				values[i] = buffer.readKeyed((byte) 124);
			}
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "ed.t()");
		}

	}

	/**
	 * Reads the same layout as `readFromBuffer` with no guard checks or error wrapping, so
	 * failures propagate unchanged.
	 */
	void readBasic(Buffer buffer) {
		int kindIndex = buffer.readKeyed((byte) 73);
		typeRef = ScriptRunner.buildOpTable(-844290446)[kindIndex];
		if (KeyKind.LINKED == typeRef) {
			int sourceIndex = buffer.readKeyed((byte) 84);
			sourceKind = ScriptRunner.buildOpTable(-844290446)[sourceIndex];
			id = buffer.readKeyed((byte) 108) * 1295895425;
		}

		nameText = buffer.readStringKeyed((byte) 69);
		descText = buffer.readStringKeyed((byte) 82);
		int count = buffer.readKeyed((byte) 65);
		keys = new int[count];
		values = new int[count];

		for (int i = 0; i < count; ++i) {
			keys[i] = buffer.readKeyed((byte) 103);
			values[i] = buffer.readKeyed((byte) 75);
		}

	}

	/**
	 * Same layout and behaviour as `readBasic`.
	 */
	void readAlt(Buffer buffer) {
		int kindIndex = buffer.readKeyed((byte) 65);
		typeRef = ScriptRunner.buildOpTable(-844290446)[kindIndex];
		if (KeyKind.LINKED == typeRef) {
			int sourceIndex = buffer.readKeyed((byte) 90);
			sourceKind = ScriptRunner.buildOpTable(-844290446)[sourceIndex];
			id = buffer.readKeyed((byte) 87) * 1295895425;
		}

		nameText = buffer.readStringKeyed((byte) 73);
		descText = buffer.readStringKeyed((byte) 93);
		int count = buffer.readKeyed((byte) 123);
		keys = new int[count];
		values = new int[count];

		for (int i = 0; i < count; ++i) {
			keys[i] = buffer.readKeyed((byte) 123);
			values[i] = buffer.readKeyed((byte) 104);
		}

	}

	// Tries the primary id, then the secondary id, then the shared fallback key.
	static Model loadModel(Packets source, int primaryId, int secondaryId, int guard) {
		try {
			// The key puts the id above the low 10 bits and ORs in source.key * 2060535499;
			// primaryId 3 with a product of 5 gives 3077. The cache uses the key shifted left 16
			// as a long.
			int key = primaryId << 10 | source.key * 2060535499;
			Model model = (Model) RegionLoader.modelCache.get((long) key << 16);
			if (model != null) {
				// From here a guard of 835576148 or more throws or never returns on most paths
				// that find a model or file.
				if (guard >= 835576148) {
					throw new IllegalStateException();
				}
				return model;
			} else {
				byte[] data = FileStore.primary.read(FileStore.primary.key(key, 1569192531), 1098273295);
				// A null read means no file for this key and moves on to the next key, but a file
				// of one byte or less ends the search with null.
				if (data != null) {
					if (guard >= 835576148) {
						throw new IllegalStateException();
					}
					if (data.length <= 1) {
						if (guard >= 835576148) {
							throw new IllegalStateException();
						}
						return null;
					} else {
						try {
							model = RegionLoader.createModel(data);
						} catch (Exception e) {
							// Parse failures are rethrown with the key appended to the message.
							throw new RuntimeException(e.getMessage() + " " + key);
						}

						// The owner is set before caching, so later cache hits already carry it.
						model.owner = source;
						RegionLoader.modelCache.put(model, (long) key << 16);
						return model;
					}
				} else {
					// Secondary ids are offset by 65536 before the shift, placing them above
					// primary ids 0 to 65535; secondaryId 5 gives 65541 << 10.
					key = (secondaryId + 65536 << 10) | source.key * 2060535499;
					model = (Model) RegionLoader.modelCache.get((long) key << 16);
					if (model != null) {
						if (guard >= 835576148) {
							throw new IllegalStateException();
						}
						return model;
					} else {
						data = FileStore.primary.read(FileStore.primary.key(key, 1569192531), -2079580942);
						if (null != data) {
							if (guard >= 835576148) {
								throw new IllegalStateException();
							}
							if (data.length <= 1) {
								if (guard >= 835576148) {
									throw new IllegalStateException();
								}
								return null;
							} else {
								try {
									model = RegionLoader.createModel(data);
								} catch (Exception e) {
									throw new RuntimeException(e.getMessage() + " " + key);
								}

								model.owner = source;
								RegionLoader.modelCache.put(model, (long) key << 16);
								return model;
							}
						} else {
							// Last fallback: 0x3fffc00 is 0xFFFF << 10, the slot primaryId 65535
							// would use. If no file exists here either, the result is null.
							key = 0x3fffc00 | source.key * 2060535499;
							model = (Model) RegionLoader.modelCache.get((long) key << 16);
							if (null != model) {
								if (guard >= 835576148) {
									while (true) {}
								}
								return model;
							} else {
								data = FileStore.primary.read(FileStore.primary.key(key, 1569192531), 1179349016);
								if (data != null) {
									if (guard >= 835576148) {
										while (true) {}
									}
									if (data.length <= 1) {
										return null;
									} else {
										try {
											model = RegionLoader.createModel(data);
										} catch (Exception e) {
											throw new RuntimeException(e.getMessage() + " " + key);
										}

										model.owner = source;
										RegionLoader.modelCache.put(model, (long) key << 16);
										return model;
									}
								} else {
									return null;
								}
							}
						}
					}
				}
			}
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "ed.j()");
		}
	}

	static void pushConfigParam(RenderRequest request, byte guard) {
		try {
			// Both operands are read at size - 2 and size - 1 before the int stack changes. The
			// first goes to `ConfigLoader.sharedState.get`, and the second indexes the `params`
			// array of the result.
			request.objectStack[(request.objectStackSize -= 235065217) * -1280143489 - 1] = ConfigLoader.sharedState.get(request.intStack[request.intStackSize * 1632650099 - 2], -986511834).params[request.intStack[1632650099 * request.intStackSize - 1]];
			// -1880411274 is twice -940205637, the per-slot step that pops use, so this drops both
			// operands after they were read.
			request.intStackSize -= -1880411274;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "ed.x()");
		}
	}

	static final void pushSelectedCount(RenderRequest request, int guard) {
		try {
			// Writes -1 when the `layoutMode` product is 0, otherwise the `otherListSize` product;
			// a guard at or below 1540674030 never returns in the first case.
			if (-1824601713 * client.layoutMode == 0) {
				if (guard <= 1540674030) {
					while (true) {}
				}
				request.intStack[(request.intStackSize -= 940205637) * 1632650099 - 1] = -1;
			} else {
				request.intStack[(request.intStackSize -= 940205637) * 1632650099 - 1] = 1713689855 * client.otherListSize;
			}
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "ed.wi()");
		}

	}

	static final void pushNameAt(RenderRequest request, int guard) {
		try {
			int index = request.intStack[(request.intStackSize -= -940205637) * 1632650099];
			// The name is pushed only when the `layoutMode` product is non-zero and the index is
			// below the `otherListSize` product; otherwise an empty string is pushed. A negative
			// index reaches the array access and is rethrown through `ErrorWrapper.wrap`.
			if (-1824601713 * client.layoutMode != 0) {
				if (guard <= -465081242) {
					while (true) {}
				}
				if (index < 1713689855 * client.otherListSize) {
					if (guard <= -465081242) {
						while (true) {}
					}
					request.objectStack[(request.objectStackSize -= 235065217) * -1280143489 - 1] = client.otherListEntries[index].displayName;
					return;
				}
			}
			request.objectStack[(request.objectStackSize -= 235065217) * -1280143489 - 1] = "";
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "ed.xj()");
		}

	}

	static final void pushFlagState(RenderRequest request, byte guard) {
		try {
			int[] stack = request.intStack;
			int index = (request.intStackSize -= 940205637) * 1632650099 - 1;
			int flag;
			// Writes 1 when the keyboard option's `getValue` returns 1, else 0; a guard of 2 never
			// returns in the 1 case.
			if (client.options.keyboard.getValue(-1088278117) == 1) {
				if (guard == 2) {
					while (true) {}
				}
				flag = 1;
			} else {
				flag = 0;
			}
			stack[index] = flag;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "ed.aom()");
		}
	}

	static final void flushIfFlagged(RenderRequest request, int guard) {
		try {
			// Request and guard are unused; `Scheduler.instance.flush` runs only while
			// `client.dirty` is set.
			if (client.dirty) {
				Scheduler.instance.flush(561808895);
			}
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "ed.ang()");
		}

	}
}
