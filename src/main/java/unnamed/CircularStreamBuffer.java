/*
 * Buffers bytes from an InputStream in a fixed ring so that callers can poll and read without
 * blocking on the stream. The constructor starts a daemon thread whose loop copies from the source
 * into free space and advances the write offset. The read-style methods copy buffered bytes out
 * and advance the read offset. Both sides share the offsets and the error field under the object's
 * monitor and wake each other with notifyAll. Once error is set, by a stream failure, the end of
 * the stream or a close method, the filler stops, and the read methods throw after the buffer is
 * drained. The file also holds unrelated static helpers for a script stack and for mouse dragging
 * of interface components.
 */
package unnamed;

import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;

// Ring buffer that a daemon thread fills from the source stream.
// Offsets and capacity are kept multiplied by fixed constants.
public class CircularStreamBuffer implements Runnable {
	/**
	 * Ring storage. One slot is always left unwritten, so equal offsets mean the ring is empty
	 * rather than full.
	 */
	byte[] buffer;
	/**
	 * Stored encoded. Multiplying by -1750156567 gives the array length, which the constructor
	 * sets to the requested size plus one.
	 */
	int capacity;
	InputStream source;
	/**
	 * Next byte to hand to a reader, decoded with -1648689153 and re-encoded with 1648689151 when
	 * it advances. Only the read methods change it.
	 */
	int readOffset;
	/**
	 * Next slot the filler writes, decoded with -400119211 and re-encoded with -1851718915. Only
	 * the filling loops change it.
	 */
	int writeOffset;
	/**
	 * Once non-null it ends the filling loop and makes reads fail. It holds the stream's own
	 * exception, an EOFException at end of stream, or an empty IOException set by a close method.
	 */
	IOException error;
	Thread worker;

	/**
	 * Buffered byte count. When the read offset is at or behind the write offset, the data is the
	 * gap between them; otherwise it wraps, e.g. capacity 8, read 6, write 2 gives 8 - 6 + 2 = 4.
	 * Unlike read, this throws as soon as error is set, even if bytes remain.
	 */
	int available() throws IOException {
		synchronized (this) {
			int count;
			if (readOffset * -1648689153 <= writeOffset * -400119211) {
				count = -400119211 * writeOffset - -1648689153 * readOffset;
			} else {
				count = -1750156567 * capacity - -1648689153 * readOffset + -400119211 * writeOffset;
			}

			if (null != error) {
				throw new IOException(error.toString());
			} else {
				this.notifyAll();
				return count;
			}
		}
	}

	/**
	 * Same count and error rule as available(), with runtime failures rethrown through
	 * ErrorWrapper under a fixed tag.
	 */
	int availableChecked(byte check) throws IOException {
		try {
			synchronized (this) {
				int count;
				if (readOffset * -1648689153 <= writeOffset * -400119211) {
					if (check >= 29) {
						throw new IllegalStateException();
					}

					count = -400119211 * writeOffset - -1648689153 * readOffset;
				} else {
					count = -1750156567 * capacity - -1648689153 * readOffset + -400119211 * writeOffset;
				}

				if (null != error) {
					throw new IOException(error.toString());
				} else {
					this.notifyAll();
					return count;
				}
			}
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "nk.r(" + ')');
		}
	}

	/**
	 * Keeps an error that is already recorded, so a stream failure or EOF is not replaced. The
	 * notifyAll wakes the worker so that its wait loop sees the error and returns.
	 */
	void close() {
		synchronized (this) {
			if (null == error) {
				error = new IOException("");
			}

			this.notifyAll();
		}

		try {
			// Blocks until run() returns; if the worker is inside source.read, that call must
			// return first. Interruption is ignored, so this can return before the worker has
			// stopped.
			worker.join();
		} catch (InterruptedException e) {
			;
		}

	}

	/**
	 * Reports whether at least required bytes are buffered.
	 */
	boolean hasAvailable(int required, int check) throws IOException {
		try {
			if (required > 0 && check <= 65536) {
				throw new IllegalStateException();
			}

			// required must lie between 1 and capacity - 1, the most the ring can ever hold;
			// otherwise an IOException is thrown.
			if (required <= 0 || required >= capacity * -1750156567) {
				throw new IOException();
			} else {
				synchronized (this) {
					int count;
					if (readOffset * -1648689153 <= writeOffset * -400119211) {
						if (check <= 65536) {
							throw new IllegalStateException();
						}

						count = writeOffset * -400119211 - -1648689153 * readOffset;
					} else {
						count = writeOffset * -400119211 + capacity * -1750156567 - -1648689153 * readOffset;
					}

					// When data is short, a recorded error becomes an IOException because no more
					// bytes will arrive; otherwise the filler is woken and false is returned.
					if (count < required) {
						if (check <= 65536) {
							throw new IllegalStateException();
						} else if (null != error) {
							if (check <= 65536) {
								throw new IllegalStateException();
							} else {
								throw new IOException(error.toString());
							}
						} else {
							this.notifyAll();
							return false;
						}
					} else {
						return true;
					}
				}
			}
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "nk.t(" + ')');
		}
	}

	/**
	 * Same copy-out logic as read(), with runtime failures wrapped by ErrorWrapper.
	 */
	int readInto(byte[] dest, int offset, int length, byte check) throws IOException {
		try {
			if (length >= 0 && check <= 0) {
				while (true) {
				}
			}

			if (length < 0 || offset < 0 || offset + length > dest.length) {
				throw new IOException();
			} else {
				synchronized (this) {
					int count;
					if (readOffset * -1648689153 <= -400119211 * writeOffset) {
						if (check <= 0) {
							throw new IllegalStateException();
						}

						count = -400119211 * writeOffset - -1648689153 * readOffset;
					} else {
						count = -1750156567 * capacity - readOffset * -1648689153 + writeOffset * -400119211;
					}

					if (length > count) {
						length = count;
					}

					if (0 == length && null != error) {
						if (check <= 0) {
							while (true) {
							}
						} else {
							throw new IOException(error.toString());
						}
					} else {
						if (length + readOffset * -1648689153 <= capacity * -1750156567) {
							if (check <= 0) {
								throw new IllegalStateException();
							}

							System.arraycopy(buffer, -1648689153 * readOffset, dest, offset, length);
						} else {
							int firstPart = capacity * -1750156567 - -1648689153 * readOffset;
							System.arraycopy(buffer, readOffset * -1648689153, dest, offset, firstPart);
							System.arraycopy(buffer, 0, dest, offset + firstPart, length - firstPart);
						}

						readOffset = 1648689151 * ((length + -1648689153 * readOffset) % (-1750156567 * capacity));
						this.notifyAll();
						return length;
					}
				}
			}
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "nk.j(" + ')');
		}
	}

	/**
	 * Same shutdown sequence as close(), with runtime failures wrapped.
	 */
	void closeWithError(int check) {
		try {
			synchronized (this) {
				if (null == error) {
					if (check >= 1334533719) {
						while (true) {
						}
					}

					error = new IOException("");
				}

				this.notifyAll();
			}

			try {
				worker.join();
			} catch (InterruptedException e) {
				;
			}

		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "nk.l(" + ')');
		}
	}

	void setNullSource(int check) {
		try {
			// The worker reads source outside the lock, so it uses the new stream from its next
			// read call onward.
			source = new NullInputStream();
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "nk.f(" + ')');
		}
	}

	/**
	 * Same filling loop as run(), without the wrapper. It returns when error is set or the source
	 * fails.
	 */
	public void fill() {
		while (true) {
			int space;
			synchronized (this) {
				while (true) {
					if (null != error) {
						return;
					}

					// With read at 0, the last slot must stay empty, or write would wrap onto read
					// and look empty. With read ahead of write, filling may run to the array end.
					// Otherwise it stops one short of read. For example, capacity 8, read 3, write
					// 6 gives 2, and write becomes 0; the next pass gives 3 - 0 - 1 = 2.
					if (0 == readOffset * -1648689153) {
						space = -1750156567 * capacity - writeOffset * -400119211 - 1;
					} else if (readOffset * -1648689153 <= writeOffset * -400119211) {
						space = capacity * -1750156567 - -400119211 * writeOffset;
					} else {
						space = -1648689153 * readOffset - -400119211 * writeOffset - 1;
					}

					if (space > 0) {
						break;
					}

					try {
						// Releases the lock until a reader's notifyAll. Interrupts are swallowed
						// and the loop re-checks.
						this.wait();
					} catch (InterruptedException e) {
						;
					}
				}
			}

			int read;
			try {
				// The read runs outside the lock, so readers are not blocked meanwhile. The target
				// range is not counted as data, so readers never copy from it. A return of -1
				// becomes an EOFException, recording end of stream like any other failure.
				read = source.read(buffer, -400119211 * writeOffset, space);
				if (-1 == read) {
					throw new EOFException();
				}
			} catch (IOException e) {
				synchronized (this) {
					error = e;
				}

				return;
			}

			synchronized (this) {
				// Advances modulo capacity, e.g. capacity 8, write 6, 2 bytes read gives 0.
				writeOffset = -1851718915 * ((read + writeOffset * -400119211) % (-1750156567 * capacity));
			}
		}
	}

	/**
	 * Same count and error rule as available().
	 */
	int peekAvailable() throws IOException {
		synchronized (this) {
			int count;
			if (readOffset * -1648689153 <= writeOffset * -400119211) {
				count = -400119211 * writeOffset - -1648689153 * readOffset;
			} else {
				count = -1750156567 * capacity - -1648689153 * readOffset + -400119211 * writeOffset;
			}

			if (null != error) {
				throw new IOException(error.toString());
			} else {
				this.notifyAll();
				return count;
			}
		}
	}

	/**
	 * Same range check and result as hasAvailable(), without the extra argument.
	 */
	boolean isAvailable(int required) throws IOException {
		if (required <= 0 || required >= capacity * -1750156567) {
			throw new IOException();
		} else {
			synchronized (this) {
				int count;
				if (readOffset * -1648689153 <= writeOffset * -400119211) {
					count = writeOffset * -400119211 - -1648689153 * readOffset;
				} else {
					count = writeOffset * -400119211 + capacity * -1750156567 - -1648689153 * readOffset;
				}

				if (count < required) {
					if (null != error) {
						throw new IOException(error.toString());
					} else {
						this.notifyAll();
						return false;
					}
				} else {
					return true;
				}
			}
		}
	}

	/**
	 * Same filling loop as run(), without the wrapper.
	 */
	public void fillBuffer() {
		while (true) {
			int space;
			synchronized (this) {
				while (true) {
					if (null != error) {
						return;
					}

					if (0 == readOffset * -1648689153) {
						space = -1750156567 * capacity - writeOffset * -400119211 - 1;
					} else if (readOffset * -1648689153 <= writeOffset * -400119211) {
						space = capacity * -1750156567 - -400119211 * writeOffset;
					} else {
						space = -1648689153 * readOffset - -400119211 * writeOffset - 1;
					}

					if (space > 0) {
						break;
					}

					try {
						this.wait();
					} catch (InterruptedException e) {
						;
					}
				}
			}

			int read;
			try {
				read = source.read(buffer, -400119211 * writeOffset, space);
				if (-1 == read) {
					throw new EOFException();
				}
			} catch (IOException e) {
				synchronized (this) {
					error = e;
				}

				return;
			}

			synchronized (this) {
				writeOffset = -1851718915 * ((read + writeOffset * -400119211) % (-1750156567 * capacity));
			}
		}
	}

	@Override
	public void run() {
		// The outer loop never repeats: the inner loop leaves only by return, and a
		// RuntimeException is rethrown through ErrorWrapper.
		while (true) {
			try {
				while (true) {
					int space;
					synchronized (this) {
						while (true) {
							if (null != error) {
								return;
							}

							// Free space is computed by the same three cases as in fill().
							if (0 == readOffset * -1648689153) {
								space = -1750156567 * capacity - writeOffset * -400119211 - 1;
							} else if (readOffset * -1648689153 <= writeOffset * -400119211) {
								space = capacity * -1750156567 - -400119211 * writeOffset;
							} else {
								space = -1648689153 * readOffset - -400119211 * writeOffset - 1;
							}

							if (space > 0) {
								break;
							}

							try {
								this.wait();
							} catch (InterruptedException e) {
								;
							}
						}
					}

					int read;
					try {
						// Reads into the free run starting at the write offset. End of stream is
						// turned into an EOFException and stored as the error.
						read = source.read(buffer, -400119211 * writeOffset, space);
						if (-1 == read) {
							throw new EOFException();
						}
					} catch (IOException e) {
						synchronized (this) {
							error = e;
						}

						return;
					}

					synchronized (this) {
						// Publishes the new write offset under the lock so readers see a
						// consistent count.
						writeOffset = -1851718915 * ((read + writeOffset * -400119211) % (-1750156567 * capacity));
					}
				}
			} catch (RuntimeException e) {
				throw ErrorWrapper.wrap(e, "nk.run(" + ')');
			}
		}
	}

	/**
	 * Copies up to length buffered bytes without blocking and returns how many were copied,
	 * possibly 0.
	 */
	int read(byte[] dest, int offset, int length) throws IOException {
		if (length < 0 || offset < 0 || offset + length > dest.length) {
			throw new IOException();
		} else {
			synchronized (this) {
				int count;
				if (readOffset * -1648689153 <= -400119211 * writeOffset) {
					count = -400119211 * writeOffset - -1648689153 * readOffset;
				} else {
					count = -1750156567 * capacity - readOffset * -1648689153 + writeOffset * -400119211;
				}

				// Clips to the buffered count. An empty ring with no error yields 0.
				if (length > count) {
					length = count;
				}

				// After an error, reads still drain the remaining bytes and throw only when none
				// are left. A zero-length request also throws once error is set.
				if (length == 0 && null != error) {
					throw new IOException(error.toString());
				} else {
					// A wrapped run is copied in two parts. For example, capacity 8, read 6,
					// length 4 copies slots 6 to 7 and then 0 to 1, and read becomes 10 % 8 = 2.
					if (length + readOffset * -1648689153 <= capacity * -1750156567) {
						System.arraycopy(buffer, -1648689153 * readOffset, dest, offset, length);
					} else {
						int firstPart = capacity * -1750156567 - -1648689153 * readOffset;
						System.arraycopy(buffer, readOffset * -1648689153, dest, offset, firstPart);
						System.arraycopy(buffer, 0, dest, offset + firstPart, length - firstPart);
					}

					readOffset = 1648689151 * ((length + -1648689153 * readOffset) % (-1750156567 * capacity));
					// Wakes the filler, which may be waiting for the space just freed.
					this.notifyAll();
					return length;
				}
			}
		}
	}

	/**
	 * Identical to read().
	 */
	int readChunk(byte[] dest, int offset, int length) throws IOException {
		if (length < 0 || offset < 0 || offset + length > dest.length) {
			throw new IOException();
		} else {
			synchronized (this) {
				int count;
				if (readOffset * -1648689153 <= -400119211 * writeOffset) {
					count = -400119211 * writeOffset - -1648689153 * readOffset;
				} else {
					count = -1750156567 * capacity - readOffset * -1648689153 + writeOffset * -400119211;
				}

				if (length > count) {
					length = count;
				}

				if (length == 0 && null != error) {
					throw new IOException(error.toString());
				} else {
					if (length + readOffset * -1648689153 <= capacity * -1750156567) {
						System.arraycopy(buffer, -1648689153 * readOffset, dest, offset, length);
					} else {
						int firstPart = capacity * -1750156567 - -1648689153 * readOffset;
						System.arraycopy(buffer, readOffset * -1648689153, dest, offset, firstPart);
						System.arraycopy(buffer, 0, dest, offset + firstPart, length - firstPart);
					}

					readOffset = 1648689151 * ((length + -1648689153 * readOffset) % (-1750156567 * capacity));
					this.notifyAll();
					return length;
				}
			}
		}
	}

	/**
	 * Identical to read().
	 */
	int copyOut(byte[] dest, int offset, int length) throws IOException {
		if (length < 0 || offset < 0 || offset + length > dest.length) {
			throw new IOException();
		} else {
			synchronized (this) {
				int count;
				if (readOffset * -1648689153 <= -400119211 * writeOffset) {
					count = -400119211 * writeOffset - -1648689153 * readOffset;
				} else {
					count = -1750156567 * capacity - readOffset * -1648689153 + writeOffset * -400119211;
				}

				if (length > count) {
					length = count;
				}

				if (length == 0 && null != error) {
					throw new IOException(error.toString());
				} else {
					if (length + readOffset * -1648689153 <= capacity * -1750156567) {
						System.arraycopy(buffer, -1648689153 * readOffset, dest, offset, length);
					} else {
						int firstPart = capacity * -1750156567 - -1648689153 * readOffset;
						System.arraycopy(buffer, readOffset * -1648689153, dest, offset, firstPart);
						System.arraycopy(buffer, 0, dest, offset + firstPart, length - firstPart);
					}

					readOffset = 1648689151 * ((length + -1648689153 * readOffset) % (-1750156567 * capacity));
					this.notifyAll();
					return length;
				}
			}
		}
	}

	/**
	 * Same shutdown sequence as close().
	 */
	void terminate() {
		synchronized (this) {
			if (null == error) {
				error = new IOException("");
			}

			this.notifyAll();
		}

		try {
			worker.join();
		} catch (InterruptedException e) {
			;
		}

	}

	void useEmptySource() {
		// Takes effect at the worker's next read, as in setNullSource.
		source = new NullInputStream();
	}

	CircularStreamBuffer(InputStream input, int size) {
		try {
			readOffset = 0;
			writeOffset = 0;
			source = input;
			// One slot more than requested, because a full ring keeps one slot empty; size bytes
			// can therefore be buffered.
			capacity = 843824473 * (size + 1);
			buffer = new byte[-1750156567 * capacity];
			// Started last, after all fields are set. As a daemon thread it does not keep the JVM
			// alive.
			worker = new Thread(this);
			worker.setDaemon(true);
			worker.start();
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "nk.<init>(" + ')');
		}
	}

	void resetSource() {
		// Takes effect at the worker's next read, as in setNullSource.
		source = new NullInputStream();
	}

	static final void popGlobalVar(RenderRequest state, int check) {
		try {
			// The index comes from the operand at the current program counter. The value comes
			// from the int stack after its encoded size is shrunk.
			int index = state.intOperands[state.pc * 1413784865];
			GlobalArrays.values[index] = state.intStack[(state.intStackSize -= -940205637) * 1632650099];
			// After the store, the slot is handed to ArchiveLoader2.clearSlot, and its flag bits
			// are OR-ed into client.changedSlotFlags.
			ArchiveLoader2.clearSlot(index, (byte) -5);
			client.changedSlotFlags |= ObjectFlags.slotFlags[index];
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "nk.ad(" + ')');
		}
	}

	static final void pushGlobalVar(RenderRequest state, int check) {
		try {
			// Adjusts the encoded stack size first and then writes at the new size minus one,
			// storing the decoded Config2.currentValue.
			state.intStack[(state.intStackSize -= 940205637) * 1632650099 - 1] = -1425620387 * Config2.currentValue;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "nk.ame(" + ')');
		}
	}

	static final void storeStackToArray(RenderRequest state, int check) {
		try {
			// Shrinks the encoded size once for two entries. The lower entry is the index and the
			// one above it is the value stored into state.storage.
			state.intStackSize -= -1880411274;
			int index = state.intStack[state.intStackSize * 1632650099];
			int value = state.intStack[state.intStackSize * 1632650099 + 1];
			state.storage.values[index] = value;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "nk.adm(" + ')');
		}
	}

	// Moves the dragged component with the mouse and fires its drag handlers.
	static final void handleClientClick(int check) {
		try {
			// The tick counter adjusted here is compared below, both against the component's delay
			// and against 1.
			WidgetType.markSeen(client.draggedComponent, -1418255185);
			TickCounter.ticks -= 1496059799;
			int mouseX;
			int mouseY;
			if (client.draggingComponent) {
				if (check != 1720504453) {
					while (true) {
					}
				}

				// Without a known drag area, control skips to the tick check at the end, which may
				// drop the drag.
				if (client.dragAreaKnown) {
					mouseX = MouseInput.instance.getX(1799268326);
					mouseY = MouseInput.instance.getY(-1473613895);
					// The component's top-left follows the mouse minus the point where it was
					// grabbed.
					int x = mouseX - client.dragGrabOffsetX * -670743645;
					int y = mouseY - -522483673 * client.dragGrabOffsetY;
					if (x < client.dragAreaX * 622392415) {
						x = 622392415 * client.dragAreaX;
					}

					int eventX;
					int eventY;
					// Clamps the component inside the drag area. For example, area x 100 width
					// 200, component width 50, mouse 290, grab 10 gives x 280; since 280 + 50 >
					// 300, x becomes 250.
					if (x + 1169347973 * client.draggedComponent.width > 622392415 * client.dragAreaX + client.dragAreaWidth * 1622698809) {
						if (check != 1720504453) {
							throw new IllegalStateException();
						}

						x = 1622698809 * client.dragAreaWidth + client.dragAreaX * 622392415 - 1169347973 * client.draggedComponent.width;
					}

					if (y < -1539980819 * client.dragAreaY) {
						if (check != 1720504453) {
							while (true) {
							}
						}

						y = client.dragAreaY * -1539980819;
					}

					if (y + 996072223 * client.draggedComponent.height > client.dragAreaY * -1539980819 + 191927513 * client.dragAreaHeight) {
						if (check != 1720504453) {
							while (true) {
							}
						}

						y = 191927513 * client.dragAreaHeight + -1539980819 * client.dragAreaY - client.draggedComponent.height * 996072223;
					}

					// Event coordinates are absolute under the root component. Otherwise they are
					// rebased from the drag area to the parent's screen position.
					if (client.dragParent == FrameTypes.rootComponent) {
						if (check != 1720504453) {
							throw new IllegalStateException();
						}

						eventX = x;
						eventY = y;
					} else {
						eventX = x - client.dragAreaX * 622392415 + -804389671 * client.dragParent.screenX;
						eventY = y - -1539980819 * client.dragAreaY + -1675660809 * client.dragParent.screenY;
					}

					// A released button ends the drag: a started drag fires its release handler
					// and any drop, while an unstarted one is treated as a click.
					if (!MouseInput.instance.isButtonDown(-16777216)) {
						if (check != 1720504453) {
							return;
						}

						handled: {
							if (client.dragStarted) {
								DragHelper.release((byte) 8);
								if (null != client.draggedComponent.actionArgs) {
									if (check != 1720504453) {
										return;
									}

									ScriptEvent event = new ScriptEvent();
									event.component = client.draggedComponent;
									event.mouseX = 1742070461 * eventX;
									event.mouseY = eventY * -784861359;
									event.target = client.dropTarget;
									event.handler = client.draggedComponent.actionArgs;
									EventDispatcher.dispatch(event, (byte) 11);
								}

								// A drop is passed on only when there is a target and the dragged
								// component resolves to a definition.
								if (client.dropTarget != null && client.resolveDefinition(client.draggedComponent) != null) {
									if (check != 1720504453) {
										throw new IllegalStateException();
									}

									PlayerActions.handleDrop(client.draggedComponent, client.dropTarget, -1726923623);
								}
							} else {
								// In button mode 1, or with the config flag enabled, and with more
								// than 2 entries, the click goes to MenuHandler at the start
								// position plus the grab offset. Every other path falls through to
								// the ClickDetector test.
								modeCheck: {
									if (1 != -442844335 * client.mouseButtonMode) {
										if (check != 1720504453) {
											throw new IllegalStateException();
										}

										if (!Config.isEnabled(-1601296068)) {
											break modeCheck;
										}
									}

									if (Widget.entryCount * -1734648165 > 2) {
										if (check != 1720504453) {
											throw new IllegalStateException();
										}

										MenuHandler.click(client.dragGrabOffsetX * -670743645 + client.dragStartX * 342650395,
												client.dragStartY * -1246224575 + -522483673 * client.dragGrabOffsetY, 662861639);
										break handled;
									}
								}

								if (ClickDetector.isClicked(-1195619423)) {
									if (check != 1720504453) {
										throw new IllegalStateException();
									}

									MenuHandler.click(client.dragStartX * 342650395 + client.dragGrabOffsetX * -670743645,
											-1246224575 * client.dragStartY + -522483673 * client.dragGrabOffsetY, 238884561);
								}
							}
						}

						// Ends the drag after release, whichever path was taken.
						client.draggedComponent = null;
						client.dragParent = null;
					} else {
						// While held, movement counts as a drag only after the component's delay
						// in ticks. Movement beyond scaleBase on either axis, in either direction,
						// then sets dragStarted.
						if (-758603815 * TickCounter.ticks > 526174139 * client.draggedComponent.primaryMedVal) {
							if (check != 1720504453) {
								while (true) {
								}
							}

							int deltaX = x - client.dragStartX * 342650395;
							int deltaY = y - client.dragStartY * -1246224575;
							if (deltaX > client.draggedComponent.scaleBase * -139228835) {
								client.dragStarted = true;
							} else if (deltaX < -(client.draggedComponent.scaleBase * -139228835)) {
								client.dragStarted = true;
							} else if (deltaY > client.draggedComponent.scaleBase * -139228835) {
								client.dragStarted = true;
							} else if (deltaY < -(client.draggedComponent.scaleBase * -139228835)) {
								client.dragStarted = true;
							}
						}

						// A started drag fires the component's drag handler on every call while
						// the button is held.
						if (null != client.draggedComponent.objArgsE) {
							if (check != 1720504453) {
								while (true) {
								}
							}

							if (client.dragStarted) {
								if (check != 1720504453) {
									return;
								}

								ScriptEvent event = new ScriptEvent();
								event.component = client.draggedComponent;
								event.mouseX = eventX * 1742070461;
								event.mouseY = eventY * -784861359;
								event.handler = client.draggedComponent.objArgsE;
								EventDispatcher.dispatch(event, (byte) 68);
							}
						}
					}

					return;
				}

				if (check != 1720504453) {
					throw new IllegalStateException();
				}
			}

			// Past 1 tick without an active drag area, any pending drag is dropped.
			if (-758603815 * TickCounter.ticks > 1) {
				if (check != 1720504453) {
					return;
				}

				client.draggedComponent = null;
				client.dragParent = null;
			}

		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "nk.lh(" + ')');
		}
	}

	static final void logError(String message, byte check) {
		try {
			// Prints to standard output with the "Error: " prefix, after StringUtils.replace is
			// given the %0a sequence and a newline.
			System.out.println("Error: " + StringUtils.replace(message, "%0a", "\n", 1320497829));
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "nk.l(" + ')');
		}
	}
}
