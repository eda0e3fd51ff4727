/*
 * Keeps item slots for containers as two parallel arrays, item ids and quantities, with -1 marking
 * an empty slot, and builds one combined model from the items in those slots. Containers are
 * stored in the static inventoryCache by a key that sets the sign bit for the alternate set; the
 * setters create and grow entries there, while the read helpers go through InventoryLookup.find
 * and return -1 or 0 when nothing is found. Model resolution maps slots through an item
 * definition, hashes the result into a CRC-64 key, and either reuses the entry in the shared
 * modelCache or loads, transforms, merges and recolors every part, then stores it. cacheSeed feeds
 * model creation but not the key, so each write to it is paired with a modelCache clear. An
 * animation, when given, is applied to a copy of the model.
 */
package unnamed;

/**
 * As a Node it can be stored in a NodeTable and unlinked; the constructor and every setter keep
 * itemIds and quantities at the same length.
 */
public class Inventory extends Node {

	/**
	 * Stores the scaled salt and clears modelCache in one step; the cache key does not include
	 * cacheSeed, so without the clear a model built under the old seed would still be returned for
	 * the same slots.
	 */
	static void reseedCache(int salt) {
		Inventory.cacheSeed = salt * 368095683;
		Inventory.modelCache.clear((short) 19241);
	}

	// Model cache key: CRC-64 over the object id, the slot item ids, the override indices and the detail flag.
	long crc64Key(final int[] ids, int objectId, final int[] overrides, final boolean highDetail, final byte guard) {
		// Cache key for a composed model: a CRC-64 over the low two bytes of objectId, all four
		// bytes of each id (high byte first), the low byte of each override index, then one byte
		// for the detail flag. Example: objectId 0x1234 feeds 0x12 then 0x34, so 0x11234 yields
		// the same key. The register starts at -1 and is returned without a final inversion, so
		// keys are only comparable with keys made the same way.
		try {
			// Each step folds in one byte: the low byte of crc XOR the input byte picks an entry
			// of ByteStream.crcTable, which is XORed with crc shifted right by 8 without sign
			// extension.
			long crc = -1L;
			final long[] crcTable = ByteStream.crcTable;
			crc = crc >>> 8 ^ crcTable[(int) ((crc ^ objectId >> 8) & 255L)];
			crc = crc >>> 8 ^ crcTable[(int) ((crc ^ objectId) & 255L)];
			for (int i = 0; i < ids.length; i++) {
				// Every caller in this class passes a guard of 0. A non-zero guard throws here
				// when ids is non-empty, reaches the loop below that never ends when ids is empty
				// and overrides is non-null, and has no effect otherwise.
				if (guard != 0)
					throw new IllegalStateException();
				// ids[i] >> 24 is an arithmetic shift, but the & 255 mask keeps only bits 24 to
				// 31, so the sign does not spread into the byte; an empty slot's -1 feeds four
				// 0xFF bytes.
				crc = crc >>> 8 ^ crcTable[(int) ((crc ^ ids[i] >> 24) & 255L)];
				crc = crc >>> 8 ^ crcTable[(int) ((crc ^ ids[i] >> 16) & 255L)];
				crc = crc >>> 8 ^ crcTable[(int) ((crc ^ ids[i] >> 8) & 255L)];
				crc = crc >>> 8 ^ crcTable[(int) ((crc ^ ids[i]) & 255L)];
			}
			// A null overrides array hashes nothing here, so it keys differently from an array of
			// zeros only through the bytes that follow.
			if (null != overrides) {
				if (guard != 0) {
					while (true) {
					}
				}
				for (int i = 0; i < overrides.length; i++) {
					if (guard != 0)
						throw new IllegalStateException();
					// Only the low byte of each override index is hashed, so indices 1 and 257
					// feed the same byte.
					crc = crc >>> 8 ^ crcTable[(int) ((crc ^ overrides[i]) & 255L)];
				}
			}
			// The detail flag adds a final byte of 0 or 1, so the detail level is part of the key.
			crc = crc >>> 8 ^ crcTable[(int) ((crc ^ (highDetail ? 1 : 0)) & 255L)];
			return crc;
		} catch (final RuntimeException e) {
			// Any RuntimeException is rethrown through ErrorWrapper.wrap with a fixed label, so
			// callers see the wrapped form rather than the original exception.
			throw ErrorWrapper.wrap(e, "aaj.d(" + ')');
		}
	}

	/**
	 * Follows the same steps as resolveModel, with a guard check inside each branch; every such
	 * check either throws IllegalStateException, which the catch wraps, or enters a loop that
	 * never returns when guard is at most 1632650099.
	 */
	final Model2 resolveModelWithFlags(final ByteSource2 source, int flags, final AnimState anim, final int objectId, final boolean highDetail,
			final ModelOverrides modelOverrides, final int guard) {
		try {
			Model2 model = null;
			ItemDefinition def = null;
			// An objectId of -1 loads no definition, so the slots are used in their own order with
			// no transforms.
			if (objectId != -1) {
				if (guard <= 1632650099)
					throw new IllegalStateException();
				def = DefinitionLoader.itemDefinitions.get(objectId, 1718930291);
			}
			int[] itemIds = this.itemIds;
			// slotMap reorders slots: entry j names the source slot for part j, and a negative or
			// out-of-range entry makes part j empty. Example: slotMap {2, -1, 0} over slots {10,
			// 11, 12} gives {12, -1, 10}.
			if (def != null && def.slotMap != null) {
				if (guard <= 1632650099)
					throw new IllegalStateException();
				itemIds = new int[def.slotMap.length];
				for (int j = 0; j < def.slotMap.length; j++) {
					final int slot = def.slotMap[j];
					if (slot >= 0) {
						if (guard <= 1632650099)
							throw new IllegalStateException();
						if (slot < this.itemIds.length) {
							itemIds[j] = this.itemIds[slot];
							continue;
						}
					}
					itemIds[j] = -1;
				}
			}
			if (null != anim) {
				if (guard <= 1632650099)
					throw new IllegalStateException();
				// Animation flags are ORed in before the cache lookup so that combineMask below
				// compares them against the cached model's flags.
				flags |= anim.flagsFor(1714178690);
			}
			// The key covers the mapped slots, objectId, override indices and detail level, but
			// neither flags nor cacheSeed; flags are checked separately once a cached model is
			// found.
			final long key = crc64Key(itemIds, objectId, null != modelOverrides ? modelOverrides.indices : null, highDetail, (byte) 0);
			if (Inventory.modelCache != null) {
				// modelCache is assigned once in the static initializer, so this check always
				// runs, and a guard of at most 1632650099 always ends the call here at the latest.
				if (guard <= 1632650099)
					throw new IllegalStateException();
				model = (Model2) Inventory.modelCache.get(key);
			}
			if (null != model) {
				if (guard <= 1632650099) {
					while (true) {
					}
				}
			}
			// A cached model is rebuilt when combineMask gives a non-zero result for its stored
			// flags against the requested ones; mergeFlags then folds the cached flags into the
			// request so the replacement entry gets the merged value.
			if (model == null || source.combineMask(model.getFlags(), flags) != 0) {
				if (null != model) {
					if (guard <= 1632650099)
						throw new IllegalStateException();
					flags = source.mergeFlags(flags, model.getFlags());
				}
				// buildFlags is taken after the merge; only buildFlags receives 0x4000 when
				// overrides are present.
				int buildFlags = flags;
				boolean pending = false;
				// All non-empty slots are checked before any part is loaded; one unavailable item
				// makes the call return null with nothing built or cached, so a later call repeats
				// the whole check.
				for (int i = 0; i < itemIds.length; i++) {
					if (-1 == itemIds[i]) {
						if (guard <= 1632650099)
							throw new IllegalStateException();
						continue;
					}
					if (!Definitions.items.get(itemIds[i], 203950542).isAvailable(highDetail, null, 1289808132)) {
						if (guard <= 1632650099)
							throw new IllegalStateException();
						pending = true;
					}
				}
				if (pending) {
					if (guard <= 1632650099)
						throw new IllegalStateException();
					return null;
				}
				// parts keeps slot positions, holding null where a slot is -1, so transform row i
				// and ModelData see the same indices as the item list.
				final ModelData[] parts = new ModelData[itemIds.length];
				for (int i = 0; i < itemIds.length; i++) {
					if (guard <= 1632650099)
						throw new IllegalStateException();
					if (-1 == itemIds[i]) {
						if (guard <= 1632650099)
							throw new IllegalStateException();
						continue;
					}
					parts[i] = Definitions.items.get(itemIds[i], 525325206).getModelData(highDetail, null, 1868516341);
				}
				// Row i is applied to parts[i], so transforms must be no longer than the item
				// list; each row holds rotX, rotY, rotZ, then tx, ty, tz, and null rows or empty
				// parts are skipped.
				if (def != null && def.transforms != null) {
					if (guard <= 1632650099)
						throw new IllegalStateException();
					for (int i = 0; i < def.transforms.length; i++) {
						if (guard <= 1632650099)
							throw new IllegalStateException();
						if (null != def.transforms[i]) {
							if (guard <= 1632650099) {
								while (true) {
								}
							}
							if (parts[i] == null) {
								if (guard <= 1632650099)
									throw new IllegalStateException();
								continue;
							}
							final int rotX = def.transforms[i][0];
							final int rotY = def.transforms[i][1];
							final int rotZ = def.transforms[i][2];
							final int tx = def.transforms[i][3];
							final int ty = def.transforms[i][4];
							final int tz = def.transforms[i][5];
							// Translation runs only when some offset is non-zero and always before
							// rotation, which likewise runs only for a non-zero angle; an all-zero
							// row leaves the part as loaded.
							if (tx == 0 && 0 == ty) {
								if (guard <= 1632650099) {
									while (true) {
									}
								}
								if (tz != 0) {
									if (guard <= 1632650099)
										throw new IllegalStateException();
									parts[i].translate(tx, ty, tz);
								}
							} else {
								parts[i].translate(tx, ty, tz);
							}
							if (0 == rotX && 0 == rotY) {
								if (guard <= 1632650099) {
									while (true) {
									}
								}
								if (rotZ == 0)
									continue;
								if (guard <= 1632650099)
									throw new IllegalStateException();
							}
							parts[i].rotate(rotX, rotY, rotZ);
						}
					}
				}
				// ModelData receives the whole parts array, null entries included, together with
				// its length.
				final ModelData data = new ModelData(parts, parts.length);
				if (null != modelOverrides) {
					if (guard <= 1632650099)
						throw new IllegalStateException();
					buildFlags |= 0x4000;
				}
				// cacheSeed is stored already multiplied and is multiplied again here before
				// reaching createModel; the remaining arguments are fixed.
				model = source.createModel(data, buildFlags, 1244710635 * Inventory.cacheSeed, 65, 850);
				if (modelOverrides != null) {
					if (guard <= 1632650099)
						throw new IllegalStateException();
					// Each of the ten override groups selects a variant by its index. Indices past
					// a part's variant list leave that part unchanged.
					for (int j = 0; j < 10; j++) {
						for (int k = 0; k < ModelTables.parts[j].length; k++) {
							if (guard <= 1632650099)
								throw new IllegalStateException();
							// indices is read at positions 0 to 9 whenever a group has parts, and
							// variants[j][k] lists the choices for part k of group j.
							if (modelOverrides.indices[j] < ModelOverrides.variants[j][k].length) {
								if (guard <= 1632650099)
									throw new IllegalStateException();
								model.recolor(ModelTables.parts[j][k], ModelOverrides.variants[j][k][modelOverrides.indices[j]]);
							}
						}
					}
				}
				if (Inventory.modelCache != null) {
					if (guard <= 1632650099)
						throw new IllegalStateException();
					// The merged flags, without the 0x4000 bit added to buildFlags, are stored on
					// the model, so that bit is not part of what combineMask later compares.
					model.setFlags(flags);
					Inventory.modelCache.put(model, key);
				}
			}
			// Without animation the very instance held in modelCache is returned, so callers share
			// it with the cache.
			if (anim == null) {
				if (guard <= 1632650099)
					throw new IllegalStateException();
				return model;
			}
			// With animation, flags go to copy and anim.apply works on the returned copy rather
			// than on the cached model.
			final Model2 animated = model.copy((byte) 1, flags, true);
			anim.apply(animated, 0, (byte) 3);
			return animated;
		} catch (final RuntimeException e) {
			throw ErrorWrapper.wrap(e, "aaj.a(" + ')');
		}
	}

	/**
	 * Returns the item id in a slot, or -1 when the container is not found or index lies outside
	 * the array; -1 is also what an empty slot holds, so callers cannot tell these cases apart.
	 */
	public static int getItemId(final int id, final int index, final boolean highDetail) {
		final Inventory inventory = InventoryLookup.find(id, highDetail, -716178561);
		if (null == inventory)
			return -1;
		if (index < 0 || index >= inventory.itemIds.length)
			return -1;
		return inventory.itemIds[index];
	}

	/**
	 * Looks the container up and calls unlink on it; a missing container is ignored.
	 */
	static void refreshInventory(int id, boolean alternate) {
		final Inventory inventory = InventoryLookup.find(id, alternate, -534468760);
		if (null == inventory)
			return;
		inventory.unlink(693011063);
	}

	/**
	 * Same lookup and bounds rules as getItemId, giving -1 for a missing container or an index out
	 * of range.
	 */
	public static int getSlotItemId(final int id, final int index, final boolean alternate) {
		final Inventory inventory = InventoryLookup.find(id, alternate, 632369389);
		if (null == inventory)
			return -1;
		if (index < 0 || index >= inventory.itemIds.length)
			return -1;
		return inventory.itemIds[index];
	}

	/**
	 * Same lookup and bounds rules as getItemId.
	 */
	public static int getContainerItem(final int containerId, final int slotIndex, final boolean createIfMissing) {
		final Inventory inventory = InventoryLookup.find(containerId, createIfMissing, 935105035);
		if (null == inventory)
			return -1;
		if (slotIndex < 0 || slotIndex >= inventory.itemIds.length)
			return -1;
		return inventory.itemIds[slotIndex];
	}

	/**
	 * Same lookup and bounds rules as getItemId.
	 */
	public static int getSlotEntry(final int id, final int index, final boolean highDetail) {
		final Inventory inventory = InventoryLookup.find(id, highDetail, -1130596778);
		if (null == inventory)
			return -1;
		if (index < 0 || index >= inventory.itemIds.length)
			return -1;
		return inventory.itemIds[index];
	}

	/**
	 * Sums quantities over every slot holding itemId, so split stacks add up. Example: slots {4,
	 * -1, 4} with quantities {3, 0, 5} give 8 for item 4.
	 */
	public static int countItem(final int id, final int itemId, final boolean alternate) {
		final Inventory inventory = InventoryLookup.find(id, alternate, -282404698);
		if (inventory == null)
			return 0;
		// itemId -1 returns 0 at once, so empty slots are never summed.
		if (itemId == -1)
			return 0;
		int total = 0;
		// The loop is bounded by quantities but reads itemIds at the same index, relying on both
		// arrays having equal length.
		for (int i = 0; i < inventory.quantities.length; i++)
			if (itemId == inventory.itemIds[i])
				total += inventory.quantities[i];
		return total;
	}

	/**
	 * Quantity per slot, index-aligned with itemIds; the constructor and setters leave 0 in empty
	 * slots.
	 */
	int[] quantities;

	/**
	 * Item id per slot, -1 when empty; read by the lookup helpers and used as the default part
	 * list for model building.
	 */
	int[] itemIds;

	/**
	 * Written in this class only together with a modelCache clear, and always as the given value
	 * multiplied by 368095683.
	 */
	static int cacheSeed;

	/**
	 * Shared by all inventories; maps the CRC-64 key to a composed model whose stored flags are
	 * checked on each hit.
	 */
	static final ModelCache2 modelCache;

	/**
	 * Containers written by the setters, under the key built in setSlotItem.
	 */
	static final NodeTable inventoryCache;

	static {
		inventoryCache = new NodeTable(32);
		modelCache = new ModelCache2(10);
	}

	/**
	 * Hashes the same bytes in the same order as crc64Key but without a guard, so equal inputs
	 * give equal keys.
	 */
	long crc64KeyPlain(final int[] ids, int objectId, final int[] overrides, final boolean highDetail) {
		long crc = -1L;
		final long[] crcTable = ByteStream.crcTable;
		crc = crc >>> 8 ^ crcTable[(int) ((crc ^ objectId >> 8) & 255L)];
		crc = crc >>> 8 ^ crcTable[(int) ((crc ^ objectId) & 255L)];
		for (int i = 0; i < ids.length; i++) {
			crc = crc >>> 8 ^ crcTable[(int) ((crc ^ ids[i] >> 24) & 255L)];
			crc = crc >>> 8 ^ crcTable[(int) ((crc ^ ids[i] >> 16) & 255L)];
			crc = crc >>> 8 ^ crcTable[(int) ((crc ^ ids[i] >> 8) & 255L)];
			crc = crc >>> 8 ^ crcTable[(int) ((crc ^ ids[i]) & 255L)];
		}
		if (null != overrides)
			for (int i = 0; i < overrides.length; i++)
				crc = crc >>> 8 ^ crcTable[(int) ((crc ^ overrides[i]) & 255L)];
		crc = crc >>> 8 ^ crcTable[(int) ((crc ^ (highDetail ? 1 : 0)) & 255L)];
		return crc;
	}

	// Grows the slot arrays when needed; newly added slots in between are empty (-1).
	static void setSlotItem(final int id, final int slot, final int itemId, final int quantity, boolean alternate) {
		// The key is computed as an int and then widened to long, so the alternate flag sets the
		// sign bit and sign-extends: id 5 gives 5 plain and -2147483643 alternate.
		final long key = id | (alternate ? Integer.MIN_VALUE : 0);
		Inventory inventory = (Inventory) Inventory.inventoryCache.get(key);
		// A missing container is created on first write, starting with the constructor's single
		// empty slot.
		if (null == inventory) {
			inventory = new Inventory();
			Inventory.inventoryCache.put(inventory, key);
		}
		// Growth copies both arrays up to the old length and fills the gap below slot with -1 and
		// 0. Example: length 1 and slot 3 give length 4, copy index 0, empty 1 and 2, then write
		// 3.
		if (inventory.itemIds.length <= slot) {
			final int[] ids = new int[slot + 1];
			final int[] qty = new int[slot + 1];
			for (int i = 0; i < inventory.itemIds.length; i++) {
				ids[i] = inventory.itemIds[i];
				qty[i] = inventory.quantities[i];
			}
			for (int i = inventory.itemIds.length; i < slot; i++) {
				ids[i] = -1;
				qty[i] = 0;
			}
			inventory.itemIds = ids;
			inventory.quantities = qty;
		}
		// A negative slot skips the growth check and fails on this write with
		// ArrayIndexOutOfBoundsException.
		inventory.itemIds[slot] = itemId;
		inventory.quantities[slot] = quantity;
	}

	/**
	 * Adds each slot's item value for valueId, multiplied by the slot quantity when byQuantity is
	 * set. Example: two slots with value 10 and quantities 3 and 2 give 50 by quantity or 20
	 * otherwise.
	 */
	public static int sumItemValue(final int id, final int valueId, final boolean byQuantity, final boolean alternate) {
		final Inventory inventory = InventoryLookup.find(id, alternate, 1883456304);
		if (inventory == null)
			return 0;
		int total = 0;
		for (int i = 0; i < inventory.itemIds.length; i++)
			if (inventory.itemIds[i] >= 0 && inventory.itemIds[i] < 602785513 * Definitions.items.count) {
				final int value = Definitions.items
						.get(inventory.itemIds[i], -1631934611).getValue(valueId,
								ScrollState.entries.get(valueId, (byte) 27).size * -843483837, -1565936582);
				if (byQuantity)
					total += inventory.quantities[i] * value;
				else
					total += value;
			}
		return total;
	}

	/**
	 * Same computation as sumItemValue; only the constant arguments to the lookups differ.
	 */
	public static int sumItemCost(final int id, final int valueId, final boolean byQuantity, final boolean alternate) {
		final Inventory inventory = InventoryLookup.find(id, alternate, -275857419);
		if (inventory == null)
			return 0;
		int total = 0;
		for (int i = 0; i < inventory.itemIds.length; i++)
			if (inventory.itemIds[i] >= 0 && inventory.itemIds[i] < 602785513 * Definitions.items.count) {
				final int value = Definitions.items
						.get(inventory.itemIds[i], 64241203).getValue(valueId,
								ScrollState.entries.get(valueId, (byte) 68).size * -843483837, -1841708080);
				if (byQuantity)
					total += inventory.quantities[i] * value;
				else
					total += value;
			}
		return total;
	}

	/**
	 * Same computation as sumItemValue; only the constant arguments to the lookups differ.
	 */
	public static int sumItemPrice(final int id, final int valueId, final boolean byQuantity, final boolean alternate) {
		final Inventory inventory = InventoryLookup.find(id, alternate, -1961505501);
		if (inventory == null)
			return 0;
		int total = 0;
		for (int i = 0; i < inventory.itemIds.length; i++)
			if (inventory.itemIds[i] >= 0 && inventory.itemIds[i] < 602785513 * Definitions.items.count) {
				final int value = Definitions.items
						.get(inventory.itemIds[i], -1762755459).getValue(valueId,
								ScrollState.entries.get(valueId, (byte) 17).size * -843483837, -2129613508);
				if (byQuantity)
					total += inventory.quantities[i] * value;
				else
					total += value;
			}
		return total;
	}

	/**
	 * The alternate set always reports 0, before any lookup is made.
	 */
	public static int countEmptySlots(final int id, final boolean alternate) {
		if (alternate)
			return 0;
		final Inventory inventory = InventoryLookup.find(id, alternate, 841808502);
		if (null == inventory)
			return ItemTypeStore.types.get(id, (byte) -4).capacity * 391015197;
		int total = 0;
		for (int i = 0; i < inventory.itemIds.length; i++)
			if (-1 == inventory.itemIds[i])
				total++;
		// Slots past the arrays' end up to capacity are free too. Example: a computed capacity of
		// 28 with arrays of length 5 holding 2 empty slots gives 2 + 23 = 25. Arrays longer than
		// capacity make this term negative.
		total += ItemTypeStore.types.get(id, (byte) -83).capacity * 391015197 - inventory.itemIds.length;
		return total;
	}

	/**
	 * Same result as countItem for the same arguments.
	 */
	public static int countItemOf(final int id, final int itemId, final boolean alternate) {
		final Inventory inventory = InventoryLookup.find(id, alternate, -840801551);
		if (inventory == null)
			return 0;
		if (itemId == -1)
			return 0;
		int total = 0;
		for (int i = 0; i < inventory.quantities.length; i++)
			if (itemId == inventory.itemIds[i])
				total += inventory.quantities[i];
		return total;
	}

	/**
	 * Same steps and result as countEmptySlots for the same arguments.
	 */
	public static int countFreeSpace(final int id, final boolean alternate) {
		if (alternate)
			return 0;
		final Inventory inventory = InventoryLookup.find(id, alternate, 1583944690);
		if (null == inventory)
			return ItemTypeStore.types.get(id, (byte) -40).capacity * 391015197;
		int total = 0;
		for (int i = 0; i < inventory.itemIds.length; i++)
			if (-1 == inventory.itemIds[i])
				total++;
		total += ItemTypeStore.types.get(id, (byte) -60).capacity * 391015197 - inventory.itemIds.length;
		return total;
	}

	/**
	 * Same key, creation and growth as setSlotItem.
	 */
	static void setSlotQuantity(final int id, final int slot, final int itemId, final int quantity, boolean alternate) {
		final long key = id | (alternate ? Integer.MIN_VALUE : 0);
		Inventory inventory = (Inventory) Inventory.inventoryCache.get(key);
		if (null == inventory) {
			inventory = new Inventory();
			Inventory.inventoryCache.put(inventory, key);
		}
		if (inventory.itemIds.length <= slot) {
			final int[] ids = new int[slot + 1];
			final int[] qty = new int[slot + 1];
			for (int i = 0; i < inventory.itemIds.length; i++) {
				ids[i] = inventory.itemIds[i];
				qty[i] = inventory.quantities[i];
			}
			for (int i = inventory.itemIds.length; i < slot; i++) {
				ids[i] = -1;
				qty[i] = 0;
			}
			inventory.itemIds = ids;
			inventory.quantities = qty;
		}
		inventory.itemIds[slot] = itemId;
		inventory.quantities[slot] = quantity;
	}

	/**
	 * Same key, creation and growth as setSlotItem.
	 */
	static void setSlotEntry(final int id, final int slot, final int itemId, final int quantity, boolean alternate) {
		final long key = id | (alternate ? Integer.MIN_VALUE : 0);
		Inventory inventory = (Inventory) Inventory.inventoryCache.get(key);
		if (null == inventory) {
			inventory = new Inventory();
			Inventory.inventoryCache.put(inventory, key);
		}
		if (inventory.itemIds.length <= slot) {
			final int[] ids = new int[slot + 1];
			final int[] qty = new int[slot + 1];
			for (int i = 0; i < inventory.itemIds.length; i++) {
				ids[i] = inventory.itemIds[i];
				qty[i] = inventory.quantities[i];
			}
			for (int i = inventory.itemIds.length; i < slot; i++) {
				ids[i] = -1;
				qty[i] = 0;
			}
			inventory.itemIds = ids;
			inventory.quantities = qty;
		}
		inventory.itemIds[slot] = itemId;
		inventory.quantities[slot] = quantity;
	}

	/**
	 * Same key, creation and growth as setSlotItem.
	 */
	static void setSlotCount(final int id, final int slot, final int itemId, final int quantity, boolean alternate) {
		final long key = id | (alternate ? Integer.MIN_VALUE : 0);
		Inventory inventory = (Inventory) Inventory.inventoryCache.get(key);
		if (null == inventory) {
			inventory = new Inventory();
			Inventory.inventoryCache.put(inventory, key);
		}
		if (inventory.itemIds.length <= slot) {
			final int[] ids = new int[slot + 1];
			final int[] qty = new int[slot + 1];
			for (int i = 0; i < inventory.itemIds.length; i++) {
				ids[i] = inventory.itemIds[i];
				qty[i] = inventory.quantities[i];
			}
			for (int i = inventory.itemIds.length; i < slot; i++) {
				ids[i] = -1;
				qty[i] = 0;
			}
			inventory.itemIds = ids;
			inventory.quantities = qty;
		}
		inventory.itemIds[slot] = itemId;
		inventory.quantities[slot] = quantity;
	}

	/**
	 * Same steps and result as countEmptySlots for the same arguments.
	 */
	public static int countEmptySlotsTotal(final int id, final boolean alternate) {
		if (alternate)
			return 0;
		final Inventory inventory = InventoryLookup.find(id, alternate, -1313840446);
		if (null == inventory)
			return ItemTypeStore.types.get(id, (byte) -22).capacity * 391015197;
		int total = 0;
		for (int i = 0; i < inventory.itemIds.length; i++)
			if (-1 == inventory.itemIds[i])
				total++;
		total += ItemTypeStore.types.get(id, (byte) -71).capacity * 391015197 - inventory.itemIds.length;
		return total;
	}

	/**
	 * Same result as countItem for the same arguments.
	 */
	public static int countItemStacks(final int containerId, final int itemIndex, final boolean highPriority) {
		final Inventory inventory = InventoryLookup.find(containerId, highPriority, -1958839855);
		if (inventory == null)
			return 0;
		if (itemIndex == -1)
			return 0;
		int total = 0;
		for (int i = 0; i < inventory.quantities.length; i++)
			if (itemIndex == inventory.itemIds[i])
				total += inventory.quantities[i];
		return total;
	}

	/**
	 * Same as refreshInventory: the found container is unlinked and a missing one is ignored.
	 */
	static void invalidateInventory(int id, boolean alternate) {
		final Inventory inventory = InventoryLookup.find(id, alternate, -783901852);
		if (null == inventory)
			return;
		inventory.unlink(-383747646);
	}

	Inventory() {
		try {
			// Starting with one empty slot means both arrays are non-empty and equal in length
			// from creation, and the setters only grow them.
			itemIds = new int[] { -1 };
			quantities = new int[] { 0 };
		} catch (final RuntimeException e) {
			throw ErrorWrapper.wrap(e, "aaj.<init>(" + ')');
		}
	}

	/**
	 * Hashes the same bytes as crc64KeyPlain; model resolution in this class calls crc64Key
	 * instead.
	 */
	long crc64KeyAlt(final int[] ids, int objectId, final int[] overrides, final boolean highDetail) {
		long crc = -1L;
		final long[] crcTable = ByteStream.crcTable;
		crc = crc >>> 8 ^ crcTable[(int) ((crc ^ objectId >> 8) & 255L)];
		crc = crc >>> 8 ^ crcTable[(int) ((crc ^ objectId) & 255L)];
		for (int i = 0; i < ids.length; i++) {
			crc = crc >>> 8 ^ crcTable[(int) ((crc ^ ids[i] >> 24) & 255L)];
			crc = crc >>> 8 ^ crcTable[(int) ((crc ^ ids[i] >> 16) & 255L)];
			crc = crc >>> 8 ^ crcTable[(int) ((crc ^ ids[i] >> 8) & 255L)];
			crc = crc >>> 8 ^ crcTable[(int) ((crc ^ ids[i]) & 255L)];
		}
		if (null != overrides)
			for (int i = 0; i < overrides.length; i++)
				crc = crc >>> 8 ^ crcTable[(int) ((crc ^ overrides[i]) & 255L)];
		crc = crc >>> 8 ^ crcTable[(int) ((crc ^ (highDetail ? 1 : 0)) & 255L)];
		return crc;
	}

	/**
	 * Returns the composed model for this inventory's slots, reused from modelCache when the
	 * cached flags pass combineMask and otherwise built from every slot's item model; returns null
	 * when any item is not yet available.
	 */
	final Model2 resolveModel(final ByteSource2 source, int flags, final AnimState anim, final int objectId, final boolean highDetail,
			final ModelOverrides modelOverrides) {
		Model2 model = null;
		ItemDefinition def = null;
		if (objectId != -1)
			def = DefinitionLoader.itemDefinitions.get(objectId, 23343978);
		int[] itemIds = this.itemIds;
		if (def != null && def.slotMap != null) {
			itemIds = new int[def.slotMap.length];
			for (int j = 0; j < def.slotMap.length; j++) {
				final int slot = def.slotMap[j];
				// Part j takes the slot named by slotMap[j] when it is in range and is empty
				// otherwise.
				if (slot >= 0 && slot < this.itemIds.length)
					itemIds[j] = this.itemIds[slot];
				else
					itemIds[j] = -1;
			}
		}
		if (null != anim)
			flags |= anim.flagsFor(-2118697871);
		final long key = crc64Key(itemIds, objectId, null != modelOverrides ? modelOverrides.indices : null, highDetail, (byte) 0);
		if (Inventory.modelCache != null)
			model = (Model2) Inventory.modelCache.get(key);
		if (model == null || source.combineMask(model.getFlags(), flags) != 0) {
			if (null != model)
				flags = source.mergeFlags(flags, model.getFlags());
			int buildFlags = flags;
			boolean pending = false;
			for (int i = 0; i < itemIds.length; i++) {
				if (-1 == itemIds[i])
					continue;
				// One unavailable item is enough to return null below; the loop still checks every
				// slot before deciding.
				if (!Definitions.items.get(itemIds[i], -154876626).isAvailable(highDetail, null, 1653316359))
					pending = true;
			}
			if (pending)
				return null;
			final ModelData[] parts = new ModelData[itemIds.length];
			for (int i = 0; i < itemIds.length; i++) {
				if (-1 == itemIds[i])
					continue;
				parts[i] = Definitions.items.get(itemIds[i], -2124918850).getModelData(highDetail, null, 865264343);
			}
			if (def != null && def.transforms != null)
				for (int i = 0; i < def.transforms.length; i++) {
					if (null == def.transforms[i])
						continue;
					if (parts[i] == null)
						continue;
					final int rotX = def.transforms[i][0];
					final int rotY = def.transforms[i][1];
					final int rotZ = def.transforms[i][2];
					final int tx = def.transforms[i][3];
					final int ty = def.transforms[i][4];
					final int tz = def.transforms[i][5];
					// Translation is skipped only when all three offsets are zero, and rotation
					// likewise; translation runs first.
					if (tx != 0 || 0 != ty || tz != 0)
						parts[i].translate(tx, ty, tz);
					if (0 != rotX || 0 != rotY || rotZ != 0)
						parts[i].rotate(rotX, rotY, rotZ);
				}
			final ModelData data = new ModelData(parts, parts.length);
			if (null != modelOverrides)
				buildFlags |= 0x4000;
			// Built from buildFlags, which includes 0x4000 when overrides are present, while
			// setFlags below stores flags without it.
			model = source.createModel(data, buildFlags, 1244710635 * Inventory.cacheSeed, 65, 850);
			if (modelOverrides != null)
				for (int j = 0; j < 10; j++)
					for (int k = 0; k < ModelTables.parts[j].length; k++)
						if (modelOverrides.indices[j] < ModelOverrides.variants[j][k].length)
							model.recolor(ModelTables.parts[j][k], ModelOverrides.variants[j][k][modelOverrides.indices[j]]);
			if (Inventory.modelCache != null) {
				model.setFlags(flags);
				Inventory.modelCache.put(model, key);
			}
		}
		if (anim == null)
			return model;
		// The animation is applied to the copy, so the model in modelCache is returned to later
		// callers without it.
		final Model2 animated = model.copy((byte) 1, flags, true);
		anim.apply(animated, 0, (byte) 21);
		return animated;
	}

	/**
	 * Same steps and result as resolveModel; only the constants passed to the lookups and to
	 * anim.apply differ.
	 */
	final Model2 resolveModelOverlay(final ByteSource2 source, int flags, final AnimState anim, final int objectId, final boolean highDetail,
			final ModelOverrides modelOverrides) {
		Model2 model = null;
		ItemDefinition def = null;
		if (objectId != -1)
			def = DefinitionLoader.itemDefinitions.get(objectId, 475523548);
		int[] itemIds = this.itemIds;
		if (def != null && def.slotMap != null) {
			itemIds = new int[def.slotMap.length];
			for (int j = 0; j < def.slotMap.length; j++) {
				final int slot = def.slotMap[j];
				if (slot >= 0 && slot < this.itemIds.length)
					itemIds[j] = this.itemIds[slot];
				else
					itemIds[j] = -1;
			}
		}
		if (null != anim)
			flags |= anim.flagsFor(-2059861963);
		final long key = crc64Key(itemIds, objectId, null != modelOverrides ? modelOverrides.indices : null, highDetail, (byte) 0);
		if (Inventory.modelCache != null)
			model = (Model2) Inventory.modelCache.get(key);
		if (model == null || source.combineMask(model.getFlags(), flags) != 0) {
			if (null != model)
				flags = source.mergeFlags(flags, model.getFlags());
			int buildFlags = flags;
			boolean pending = false;
			for (int i = 0; i < itemIds.length; i++) {
				if (-1 == itemIds[i])
					continue;
				if (!Definitions.items.get(itemIds[i], -1981567797).isAvailable(highDetail, null, 1807426024))
					pending = true;
			}
			if (pending)
				return null;
			final ModelData[] parts = new ModelData[itemIds.length];
			for (int i = 0; i < itemIds.length; i++) {
				if (-1 == itemIds[i])
					continue;
				parts[i] = Definitions.items.get(itemIds[i], -1317927388).getModelData(highDetail, null, 1269747909);
			}
			if (def != null && def.transforms != null)
				for (int i = 0; i < def.transforms.length; i++) {
					if (null == def.transforms[i])
						continue;
					if (parts[i] == null)
						continue;
					final int rotX = def.transforms[i][0];
					final int rotY = def.transforms[i][1];
					final int rotZ = def.transforms[i][2];
					final int tx = def.transforms[i][3];
					final int ty = def.transforms[i][4];
					final int tz = def.transforms[i][5];
					if (tx != 0 || 0 != ty || tz != 0)
						parts[i].translate(tx, ty, tz);
					if (0 != rotX || 0 != rotY || rotZ != 0)
						parts[i].rotate(rotX, rotY, rotZ);
				}
			final ModelData data = new ModelData(parts, parts.length);
			if (null != modelOverrides)
				buildFlags |= 0x4000;
			model = source.createModel(data, buildFlags, 1244710635 * Inventory.cacheSeed, 65, 850);
			if (modelOverrides != null)
				for (int j = 0; j < 10; j++)
					for (int k = 0; k < ModelTables.parts[j].length; k++)
						if (modelOverrides.indices[j] < ModelOverrides.variants[j][k].length)
							model.recolor(ModelTables.parts[j][k], ModelOverrides.variants[j][k][modelOverrides.indices[j]]);
			if (Inventory.modelCache != null) {
				model.setFlags(flags);
				Inventory.modelCache.put(model, key);
			}
		}
		if (anim == null)
			return model;
		final Model2 animated = model.copy((byte) 1, flags, true);
		anim.apply(animated, 0, (byte) 45);
		return animated;
	}

	/**
	 * Same steps and result as resolveModel; only the constants passed to the lookups and to
	 * anim.apply differ.
	 */
	final Model2 resolveModelTinted(final ByteSource2 source, int flags, final AnimState anim, final int objectId, final boolean highDetail,
			final ModelOverrides modelOverrides) {
		Model2 model = null;
		ItemDefinition def = null;
		if (objectId != -1)
			def = DefinitionLoader.itemDefinitions.get(objectId, 97389527);
		int[] itemIds = this.itemIds;
		if (def != null && def.slotMap != null) {
			itemIds = new int[def.slotMap.length];
			for (int j = 0; j < def.slotMap.length; j++) {
				final int slot = def.slotMap[j];
				if (slot >= 0 && slot < this.itemIds.length)
					itemIds[j] = this.itemIds[slot];
				else
					itemIds[j] = -1;
			}
		}
		if (null != anim)
			flags |= anim.flagsFor(874765068);
		final long key = crc64Key(itemIds, objectId, null != modelOverrides ? modelOverrides.indices : null, highDetail, (byte) 0);
		if (Inventory.modelCache != null)
			model = (Model2) Inventory.modelCache.get(key);
		if (model == null || source.combineMask(model.getFlags(), flags) != 0) {
			if (null != model)
				flags = source.mergeFlags(flags, model.getFlags());
			int buildFlags = flags;
			boolean pending = false;
			for (int i = 0; i < itemIds.length; i++) {
				if (-1 == itemIds[i])
					continue;
				if (!Definitions.items.get(itemIds[i], 430936983).isAvailable(highDetail, null, 1964809871))
					pending = true;
			}
			if (pending)
				return null;
			final ModelData[] parts = new ModelData[itemIds.length];
			for (int i = 0; i < itemIds.length; i++) {
				if (-1 == itemIds[i])
					continue;
				parts[i] = Definitions.items.get(itemIds[i], 243489962).getModelData(highDetail, null, 1676495985);
			}
			if (def != null && def.transforms != null)
				for (int i = 0; i < def.transforms.length; i++) {
					if (null == def.transforms[i])
						continue;
					if (parts[i] == null)
						continue;
					final int rotX = def.transforms[i][0];
					final int rotY = def.transforms[i][1];
					final int rotZ = def.transforms[i][2];
					final int tx = def.transforms[i][3];
					final int ty = def.transforms[i][4];
					final int tz = def.transforms[i][5];
					if (tx != 0 || 0 != ty || tz != 0)
						parts[i].translate(tx, ty, tz);
					if (0 != rotX || 0 != rotY || rotZ != 0)
						parts[i].rotate(rotX, rotY, rotZ);
				}
			final ModelData data = new ModelData(parts, parts.length);
			if (null != modelOverrides)
				buildFlags |= 0x4000;
			model = source.createModel(data, buildFlags, 1244710635 * Inventory.cacheSeed, 65, 850);
			if (modelOverrides != null)
				for (int j = 0; j < 10; j++)
					for (int k = 0; k < ModelTables.parts[j].length; k++)
						if (modelOverrides.indices[j] < ModelOverrides.variants[j][k].length)
							model.recolor(ModelTables.parts[j][k], ModelOverrides.variants[j][k][modelOverrides.indices[j]]);
			if (Inventory.modelCache != null) {
				model.setFlags(flags);
				Inventory.modelCache.put(model, key);
			}
		}
		if (anim == null)
			return model;
		final Model2 animated = model.copy((byte) 1, flags, true);
		anim.apply(animated, 0, (byte) 27);
		return animated;
	}

	/**
	 * Same steps and result as resolveModel; only the constants passed to the lookups and to
	 * anim.apply differ.
	 */
	final Model2 resolveModelAlternate(final ByteSource2 source, int flags, final AnimState anim, final int objectId, final boolean highDetail,
			final ModelOverrides modelOverrides) {
		Model2 model = null;
		ItemDefinition def = null;
		if (objectId != -1)
			def = DefinitionLoader.itemDefinitions.get(objectId, 1133374413);
		int[] itemIds = this.itemIds;
		if (def != null && def.slotMap != null) {
			itemIds = new int[def.slotMap.length];
			for (int j = 0; j < def.slotMap.length; j++) {
				final int slot = def.slotMap[j];
				if (slot >= 0 && slot < this.itemIds.length)
					itemIds[j] = this.itemIds[slot];
				else
					itemIds[j] = -1;
			}
		}
		if (null != anim)
			flags |= anim.flagsFor(806711565);
		final long key = crc64Key(itemIds, objectId, null != modelOverrides ? modelOverrides.indices : null, highDetail, (byte) 0);
		if (Inventory.modelCache != null)
			model = (Model2) Inventory.modelCache.get(key);
		if (model == null || source.combineMask(model.getFlags(), flags) != 0) {
			if (null != model)
				flags = source.mergeFlags(flags, model.getFlags());
			int buildFlags = flags;
			boolean pending = false;
			for (int i = 0; i < itemIds.length; i++) {
				if (-1 == itemIds[i])
					continue;
				if (!Definitions.items.get(itemIds[i], -209387905).isAvailable(highDetail, null, 2002195501))
					pending = true;
			}
			if (pending)
				return null;
			final ModelData[] parts = new ModelData[itemIds.length];
			for (int i = 0; i < itemIds.length; i++) {
				if (-1 == itemIds[i])
					continue;
				parts[i] = Definitions.items.get(itemIds[i], -559386189).getModelData(highDetail, null, 1244242062);
			}
			if (def != null && def.transforms != null)
				for (int i = 0; i < def.transforms.length; i++) {
					if (null == def.transforms[i])
						continue;
					if (parts[i] == null)
						continue;
					final int rotX = def.transforms[i][0];
					final int rotY = def.transforms[i][1];
					final int rotZ = def.transforms[i][2];
					final int tx = def.transforms[i][3];
					final int ty = def.transforms[i][4];
					final int tz = def.transforms[i][5];
					if (tx != 0 || 0 != ty || tz != 0)
						parts[i].translate(tx, ty, tz);
					if (0 != rotX || 0 != rotY || rotZ != 0)
						parts[i].rotate(rotX, rotY, rotZ);
				}
			final ModelData data = new ModelData(parts, parts.length);
			if (null != modelOverrides)
				buildFlags |= 0x4000;
			model = source.createModel(data, buildFlags, 1244710635 * Inventory.cacheSeed, 65, 850);
			if (modelOverrides != null)
				for (int j = 0; j < 10; j++)
					for (int k = 0; k < ModelTables.parts[j].length; k++)
						if (modelOverrides.indices[j] < ModelOverrides.variants[j][k].length)
							model.recolor(ModelTables.parts[j][k], ModelOverrides.variants[j][k][modelOverrides.indices[j]]);
			if (Inventory.modelCache != null) {
				model.setFlags(flags);
				Inventory.modelCache.put(model, key);
			}
		}
		if (anim == null)
			return model;
		final Model2 animated = model.copy((byte) 1, flags, true);
		anim.apply(animated, 0, (byte) -22);
		return animated;
	}

	/**
	 * Same effect as reseedCache: the scaled seed is stored and every cached model is dropped, so
	 * the next resolve builds with the new seed.
	 */
	static void reseedAndFlush(int seed) {
		Inventory.cacheSeed = seed * 368095683;
		Inventory.modelCache.clear((short) 2839);
	}

	/**
	 * Drops all cached models without changing cacheSeed; the next resolve for any slots rebuilds
	 * its model.
	 */
	static void flushCache() {
		Inventory.modelCache.clear((short) 12952);
	}

	/**
	 * Same effect as reseedCache: the scaled salt is stored and modelCache is cleared.
	 */
	static void reseedCacheWithSalt(final int salt) {
		Inventory.cacheSeed = salt * 368095683;
		Inventory.modelCache.clear((short) -7403);
	}

	public static int countItemAmount(final int id, final int itemId, final boolean alternate) {
		final Inventory inventory = InventoryLookup.find(id, alternate, 273058334);
		if (inventory == null)
			return 0;
		if (itemId == -1)
			return 0;
		int total = 0;
		for (int i = 0; i < inventory.quantities.length; i++)
			if (itemId == inventory.itemIds[i])
				total += inventory.quantities[i];
		return total;
	}

	/**
	 * Same effect as flushCache: models are dropped and cacheSeed is kept.
	 */
	static void clearModelCache() {
		Inventory.modelCache.clear((short) -12221);
	}

	/**
	 * Draws from secondary for requests on the secondary component and from primary otherwise. A null chosen info
	 * throws, and the exception is wrapped. A guard at or above the threshold does not return.
	 */
	static final void renderInventory(final RenderRequest request, int guard) {
		try {
			ModelInfo info = null;
			if (request.useSecondary) {
				if (guard >= 238604248) {
					while (true) {
					}
				}
				info = request.secondary;
			} else
				info = request.primary;
			// The chosen info supplies both definition and context, which are passed with the
			// whole request to ByteSource.popStringInto.
			final ModelInfo resolved = info;
			ByteSource.popStringInto(resolved.definition, resolved.context, request, (byte) 101);
		} catch (final RuntimeException e) {
			throw ErrorWrapper.wrap(e, "aaj.jh(" + ')');
		}
	}

}
