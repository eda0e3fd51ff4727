/*
 * Resolves display text for a model definition, clears shared static references and caches, lists
 * the entry kinds, fills ellipses into a scanline buffer, and pushes a cursor value for scripts.
 * Both TextProvider methods choose a source by definition kind. The SINGLE and ENTRY kinds read a
 * string table chosen by ids[0], the DEFINITION kinds read the text of a Definitions.items entry,
 * and any other kind yields null.
 */
package unnamed;

public class OverlayRenderer implements TextProvider
{

	@Override
	public String getOverlayText(ModelDefinition definition, int[] ids, long key) {
		try {
			if(ModelDefinition.SINGLE == definition) {
				return TableRegistry.tables.getTable(ids[0], Integer.MAX_VALUE).getStringChecked((int)key, 1899229120);
			} else if(ModelDefinition.DEFINITION == definition || ModelDefinition.DEFINITION_ALT == definition) {
				return Definitions.items.get((int)key, 1081999265).text;
			} else if(ModelDefinition.ENTRY == definition || ModelDefinition.ENTRY_ALT == definition || ModelDefinition.ENTRY_EXTRA == definition) {
				return TableRegistry.tables.getTable(ids[0], Integer.MAX_VALUE).getStringChecked((int)key, 1090206688);
			} else {
				return null;
			}
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "ha.t(" + ')');
		}
	}

	@Override
	public String getHoverText(ModelDefinition definition, int[] ids, long key) {
		if(ModelDefinition.SINGLE == definition) {
			return TableRegistry.tables.getTable(ids[0], Integer.MAX_VALUE).getStringChecked((int)key, 481843077);
		} else if(ModelDefinition.DEFINITION == definition || ModelDefinition.DEFINITION_ALT == definition) {
			return Definitions.items.get((int)key, 701243879).text;
		} else if(ModelDefinition.ENTRY == definition || ModelDefinition.ENTRY_ALT == definition || ModelDefinition.ENTRY_EXTRA == definition) {
			return TableRegistry.tables.getTable(ids[0], Integer.MAX_VALUE).getStringChecked((int)key, 967244168);
		} else {
			return null;
		}
	}

	/**
	 * Sets fourteen static references to null, two of them on SharedSlots, so any code reading
	 * them afterwards sees null until they are assigned again.
	 */
	static void resetStatics(byte guard) {
		try {
			StateHolder.value = null;
			NameFormatter.cached = null;
			DefaultModel.instance = null;
			SharedSlots.current = null;
			ShaderDescriptor.active = null;
			ResourceSlot.value = null;
			AssetSlot.value = null;
			TransientSlot.value = null;
			PendingSlot.value = null;
			CachedSlot.value = null;
			SharedSlots.previous = null;
			ActiveSlot.value = null;
			AccentMode.current = null;
			LastSlot.value = null;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "ha.u(" + ')');
		}
	}

	/**
	 * Builds a new 37-element array on every call, in FIRST to THIRTY_SEVENTH order, so callers
	 * may change it without affecting other callers.
	 */
	static EntryKind[] getKindValues(int guard) {
		try {
			return new EntryKind[]{EntryKind.FIRST, EntryKind.SECOND, EntryKind.THIRD, EntryKind.FOURTH, EntryKind.FIFTH, EntryKind.SIXTH, EntryKind.SEVENTH, EntryKind.EIGHTH, EntryKind.NINTH, EntryKind.TENTH, EntryKind.ELEVENTH, EntryKind.TWELFTH, EntryKind.THIRTEENTH, EntryKind.FOURTEENTH, EntryKind.FIFTEENTH, EntryKind.SIXTEENTH, EntryKind.SEVENTEENTH, EntryKind.EIGHTEENTH, EntryKind.NINETEENTH, EntryKind.TWENTIETH, EntryKind.TWENTY_FIRST, EntryKind.TWENTY_SECOND, EntryKind.TWENTY_THIRD, EntryKind.TWENTY_FOURTH, EntryKind.TWENTY_FIFTH, EntryKind.TWENTY_SIXTH, EntryKind.TWENTY_SEVENTH, EntryKind.TWENTY_EIGHTH, EntryKind.TWENTY_NINTH, EntryKind.THIRTIETH, EntryKind.THIRTY_FIRST, EntryKind.THIRTY_SECOND, EntryKind.THIRTY_THIRD, EntryKind.THIRTY_FOURTH, EntryKind.THIRTY_FIFTH, EntryKind.THIRTY_SIXTH, EntryKind.THIRTY_SEVENTH};
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "ha.t(" + ')');
		}
	}

	// Midpoint ellipse fill: each step fills the rows above and below the centre row.
	static void drawFilledEllipse(int centerX, int centerY, int radiusX, int radiusY, int color, int guard) {
		try {
			int x = 0;
			int y = radiusY;
			int radiusXSquared = radiusX * radiusX;
			int radiusYSquared = radiusY * radiusY;
			int twoRadiusYSquared = radiusYSquared << 1;
			int twoRadiusXSquared = radiusXSquared << 1;
			int twoRadiusY = radiusY << 1;
			// error and altError are the two decision terms; the four step variables are their
			// running increments, so the loop updates everything by addition alone.
			int error = twoRadiusYSquared + (1 - twoRadiusY) * radiusXSquared;
			int altError = radiusYSquared - (twoRadiusY - 1) * twoRadiusXSquared;
			int fourRadiusXSquared = radiusXSquared << 2;
			int fourRadiusYSquared = radiusYSquared << 2;
			int errorStepX = (3 + (x << 1)) * twoRadiusYSquared;
			int altErrorStepY = ((y << 1) - 3) * twoRadiusXSquared;
			int altErrorStepX = (x + 1) * fourRadiusYSquared;
			int errorStepY = (y - 1) * fourRadiusXSquared;
			// The centre row is filled first, from centerX - radiusX to centerX + radiusX. Rows
			// centerY - radiusY through centerY + radiusY must exist in ScanlineBuffer.rows.
			GameStateUpdater.fillIntRange(ScanlineBuffer.rows[centerY], centerX - radiusX, radiusX + centerX, color, (byte)-93);
			while(y > 0) {
				if(guard <= -613028130) {
					throw new IllegalStateException();
				}

				int bottomRow;
				if(error < 0) {
					if(guard <= -613028130) {
						return;
					}

					// x keeps advancing while error is negative, widening the span before the next
					// row is drawn.
					while(error < 0) {
						if(guard <= -613028130) {
							return;
						}

						error += errorStepX;
						altError += altErrorStepX;
						errorStepX += fourRadiusYSquared;
						altErrorStepX += fourRadiusYSquared;
						x++;
					}
				}

				if(altError < 0) {
					if(guard <= -613028130) {
						throw new IllegalStateException();
					}

					error += errorStepX;
					altError += altErrorStepX;
					errorStepX += fourRadiusYSquared;
					altErrorStepX += fourRadiusYSquared;
					x++;
				}

				error += -errorStepY;
				altError += -altErrorStepY;
				altErrorStepY -= fourRadiusXSquared;
				errorStepY -= fourRadiusXSquared;
				// Example: with radiusX 2 and radiusY 1, the single pass raises x from 0 to 2 and
				// drops y to 0. Both fills then land on the centre row again, from centerX - 2 to
				// centerX + 2, and rows centerY ± 1 are never filled.
				--y;
				int topRow = centerY - y;
				bottomRow = centerY + y;
				int right = centerX + x;
				int left = centerX - x;
				GameStateUpdater.fillIntRange(ScanlineBuffer.rows[topRow], left, right, color, (byte)-67);
				GameStateUpdater.fillIntRange(ScanlineBuffer.rows[bottomRow], left, right, color, (byte)-25);
			}
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "ha.an(" + ')');
		}
	}

	static final void pushHelperX(RenderRequest request, int guard) {
		try {
			// Writes request.storage.cursor, multiplied by a constant, into the int stack slot
			// computed from the updated stack size.
			request.intStack[(request.intStackSize -= 940205637) * 1632650099 - 1] = request.storage.cursor * -1920834149;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "ha.xn(" + ')');
		}
	}

	/**
	 * Each cache is cleared under its own lock and the two locks are never held together, so
	 * another thread can see primary cleared before secondary.
	 */
	public static void clearCaches(int guard) {
		try {
			synchronized(CacheRegistry.primary) {
				CacheRegistry.primary.clear((short)-2591);
			}

			synchronized(CacheRegistry.secondary) {
				CacheRegistry.secondary.clear((short)6307);
			}

		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "ha.q(" + ')');
		}
	}



}
