/*
 * Static helpers for several client tasks: adding a byte source once to a shared pending list,
 * drawing map markers for active lit models on the local player's level, asking an interactable
 * whether it accepts a target, turning epoch milliseconds into a day count, writing a
 * length-prefixed compressed string and matching an event state to a binding. Every method except
 * matches catches RuntimeException and rethrows it through ErrorWrapper with a short tag. The four
 * static instances carry no fields, since the class declares none.
 */
package unnamed;

public class BufferUtil {
	public static final BufferUtil DEFAULT = new BufferUtil();
	public static final BufferUtil FIRST = new BufferUtil();
	public static final BufferUtil SECOND = new BufferUtil();
	public static final BufferUtil THIRD = new BufferUtil();

	/**
	 * Adds source to PendingSources.list only when contains finds no equal entry, so repeated
	 * calls leave one copy. A guard of 1 or less throws IllegalStateException before the add.
	 */
	static void enqueue(ByteSource source, byte guard) {
		try {
			if (!PendingSources.list.contains(source)) {
				if (guard <= 1) {
					throw new IllegalStateException();
				}

				PendingSources.list.add(source);
			}

		} catch (RuntimeException exception) {
			throw ErrorWrapper.wrap(exception, "tr.r(" + ')');
		}
	}

	/**
	 * Walks the indices in client.entryIndices up to the scaled entryIndexCount and looks each up
	 * in client.entryTable, skipping missing entries. For each active model on the local player's
	 * level whose file is enabled and shown, it draws either that file's icon or a default marker
	 * sprite at the tile offset.
	 */
	static void drawMarkers(ByteSource2 target, int baseX, int baseY, ObjectDefinition definition, Tile tile, int x, int y, int guard) {
		try {
			for (int i = 0; i < client.entryIndexCount * -1043684301; ++i) {
				ServerMessage message = (ServerMessage) client.entryTable.get(client.entryIndices[i]);
				if (null != message) {
					if (guard <= 936227920) {
						while (true) {
						}
					}

					LitModel model = (LitModel)message.payload;
					if (model.isActive(-283125065)) {
						if (guard <= 936227920) {
							while (true) {
							}
						}

						if (Config.localPlayer.level == model.level) {
							ArchiveFile file = model.file;
							if (file != null) {
								if (guard <= 936227920) {
									return;
								}

								if (null != file.variants) {
									// Files with variants are replaced by the variant the provider
									// resolves; the null check below covers the resolved file as
									// well as the original.
									file = file.resolve(UiConstants.provider, (short) 2048);
								}
							}

							if (null != file && file.enabled && file.shown) {
								if (guard <= 936227920) {
									throw new IllegalStateException();
								}

								Vector3 position = model.getTransform().position;
								// Offsets in 128-unit tiles relative to the base position.
								int dx = (int) position.x / 128 - baseX / 128;
								// Each coordinate is truncated to whole tiles before subtracting,
								// so position.y = 3300 and baseY = 3200 give 25 - 25 = 0, even
								// though they lie 100 units apart.
								int dy = (int) position.y / 128 - baseY / 128;
								// A marker id of -1 means the file has no icon of its own, so the
								// fallback sprite Sprites.markers[1] is drawn instead.
								if (1042467529 * file.markerId != -1) {
									if (guard <= 936227920) {
										return;
									}

									MapIconDrawer.drawIcon(target, tile, definition, x, y, dx, dy, file.markerId * 1042467529, -683616023);
								} else {
									MapSpriteDrawer.drawSprite(definition, tile, x, y, dx, dy, Sprites.markers[1], 1637010711);
								}
							}
						}
					}
				}
			}

		} catch (RuntimeException exception) {
			throw ErrorWrapper.wrap(exception, "tr.d(" + ')');
		}
	}

	BufferUtil() {
		try {
		} catch (RuntimeException exception) {
			throw ErrorWrapper.wrap(exception, "tr.<init>(" + ')');
		}
	}

	/**
	 * Returns false for a null interactable; otherwise returns whatever accepts reports for the
	 * target, given the current interaction source, pending count and name formatter.
	 */
	static boolean canInteract(Interactable interactable, InteractTarget target, byte guard) {
		try {
			if (interactable != null) {
				if (guard == 11) {
					while (true) {
					}
				}

				if (interactable.accepts(target, client.interactionSource, 692297869 * client.pendingCount, NameFormatter.current, 315460461)) {
					if (guard == 11) {
						throw new IllegalStateException();
					}

					return true;
				}
			}

			return false;
		} catch (RuntimeException exception) {
			throw ErrorWrapper.wrap(exception, "tr.f(" + ')');
		}
	}

	public static int toDays(long millis) {
		try {
			// Divides by 86400000, the milliseconds in a day, truncating toward zero, then
			// subtracts a fixed offset; 1,000,000,000,000 ms gives 11574 days, and 11574 - 11745 =
			// -171.
			return (int)(millis / 86400000L) - 11745;
		} catch (RuntimeException exception) {
			throw ErrorWrapper.wrap(exception, "tr.f(" + ')');
		}
	}

	/**
	 * Writes a smart-encoded byte length, then the compressed bytes, and returns the bytes
	 * written, length prefix included, measured from the offset before the call.
	 */
	public static int writeString(ByteStream buffer, String text, byte guard) {
		try {
			int start = buffer.offset * 643422169;
			byte[] bytes = TextEncoder.encode(text, 377129349);
			buffer.writeSmart(bytes.length, -2004240566);
			// The compressor writes straight into buffer.data at the current position, and its
			// returned count advances offset past the compressed data.
			buffer.offset += TextCompressor.instance.encode(bytes, 0, bytes.length, buffer.data, buffer.offset * 643422169, 1755886627) * 252131433;
			return buffer.offset * 643422169 - start;
		} catch (RuntimeException exception) {
			throw ErrorWrapper.wrap(exception, "tr.r(" + ')');
		}
	}

	/** True when the input event is of the bound kind (the mouse button a binding names). */
	static boolean matches(int binding, ByteSource event, byte guard) {
		return event != null && event.getState() == binding;
	}
}
