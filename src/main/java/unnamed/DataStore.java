/*
 * Declares abstract accessors returning byte arrays, RegionData and ints for subclasses to fill
 * in, and hosts two static client routines. submitRequest packs its arguments into a CacheNode for
 * RequestQueue. sendUpdates works in a fixed order: flush MouseRecorder, reset two SyncState
 * timers, send batched pending updates, tick the camera-sync countdown, report a flag change, then
 * send the init packet once. Both routines rethrow any RuntimeException wrapped by ErrorWrapper,
 * with a label naming the method.
 */
package unnamed;

public abstract class DataStore {
	static int sequence;

	abstract RegionData getCursor();
	abstract byte[] readBytes(int count);
	abstract byte[] readRange(int offset, int count);

	DataStore() {
		// no-op
	}

	abstract int getValue(int a, byte b);
	abstract RegionData getStream(int cacheIndex);
	abstract RegionData getDefault();

	abstract void setPosition(int xtea);

	abstract int getLength(int b);
	abstract void setValue(int a, int b);
	abstract int getCount(int b);
	abstract int getShift(int b);
	abstract int getMask(int b);

	abstract byte[] getBytes(int b);

	static void submitRequest(
			String text,
			String detail,
			int sceneId,
			int startValue,
			int endValue,
			long startTime,
			int primaryId,
			int secondaryId,
			boolean primaryFlag,
			boolean secondaryFlag,
			long endTime,
			boolean enabled,
			int guard
		) {
		try {
			// Requests are queued only while the menu is closed and the entry count stays
			// below 516.
			if (!Widget.open) {
				if (guard <= -1912171077) {
					return;
				}

				if (Widget.entryCount * -1734648165 < 516) {
					int scene;

					// A sceneId of -1 means the client's current scene; any other value, negatives
					// included, is used as given.
					if (sceneId != -1) {
						if (guard <= -1912171077) {
							while (true) {
							}
						}

						scene = sceneId;
					}
					else {
						scene = client.sceneId * 1926718595;
					}

					// The node takes every argument but guard, with the resolved scene in place of
					// sceneId.
					RequestQueue.enqueue(new CacheNode(text, detail, scene, startValue, endValue, startTime, primaryId, secondaryId, primaryFlag, secondaryFlag, endTime, enabled), (byte) 12);
					return;
				}

				if (guard <= -1912171077) {
					throw new IllegalStateException();
				}
			}
		}
		catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, new StringBuilder().append("kg.i(").append(')').toString());
		}
	}

	public static final void resetState(int guard) {
		CrossApplet.stateCode = -268048537;
		CrossApplet.stateDelay = -58645750;
		CrossApplet.stateCounter = -1545839774;
	}
	
	public static void sendUpdates(byte guard) {
		try {
			MouseRecorder.flushPending((byte) 19);

			SyncState.timerA.reset(-743773700);
			SyncState.timerB.reset(-743773700);

			OutgoingPacket outBuffer;

			// One packet carries all pending updates: a count byte, then for each update an id
			// byte and the time gap from the previous one.
			if (client.pendingCount * 692297869 > 0) {
				outBuffer = ModelLoader2.createPacket(Network.UPDATE_PLAYERS, client.connection.outCipher, -2072472299);
				outBuffer.buffer.writeByte(-1525775820 * client.pendingCount, (byte) 83);

				for (int index = 0; index < 692297869 * client.pendingCount; index++) {
					if (guard < 0) {
						PendingUpdate update = client.pendingUpdates[index];
						// lastValue is moved to this update's time below, so each gap is measured
						// from the update before it.
						long delta = update.getTime((byte) 31) - SyncState.lastValue * 796619719465270293L;

						// Caps the gap at 16777215, the largest unsigned 24-bit value, so a gap of
						// 20000000 is sent as 16777215; negative gaps pass unchanged.
						if (delta > 16777215L) {
							delta = 16777215L;
						}

						SyncState.lastValue = update.getTime((byte) 16) * -145563232748866755L;
						outBuffer.buffer.writeByte(update.getId(2144025), (byte) 59);
						outBuffer.buffer.writeMedium((int) delta, 166237616);
					}
					else {
						return;
					}
				}

				client.connection.send(outBuffer, (byte) -14);
			}

			// The countdown drops on each call while positive, whatever sendFlag is, and the check
			// below sees the new value, so the call that reaches zero can send the camera sync at
			// once.
			if (SyncState.pendingTicks * 114820461 > 0) {
				if (guard < 0) {
					SyncState.pendingTicks -= -1721775003;
				}
				else {
					return;
				}
			}

			if (client.sendFlag) {
				if (guard >= 0) {
					while (true) {
					}
				}

				if (114820461 * SyncState.pendingTicks <= 0) {
					SyncState.pendingTicks = -75761692;
					client.sendFlag = false;
					outBuffer = ModelLoader2.createPacket(Network.CAMERA_SYNC, client.connection.outCipher, -799170647);
					// The cast applies before the shift, so the coordinate is cut to int and
					// floor-divided by 8: 1007 gives 125 and -9 gives -2.
					outBuffer.buffer.writeShort((int) client.cameraX >> 3, (short) -26919);
					outBuffer.buffer.writeShort((int) client.cameraY >> 3, (short) -5287);
					client.connection.send(outBuffer, (byte) 119);
				}
			}

			if (Flags.enabled != SyncState.lastFlag) {
				// lastFlag changes before the send, so a send that throws is not repeated on the
				// next call.
				SyncState.lastFlag = Flags.enabled;
				outBuffer = ModelLoader2.createPacket(Network.FLAG_SET, client.connection.outCipher, -1775770857);
				outBuffer.buffer.writeByte(Flags.enabled ? 1 : 0, (byte) 59);
				client.connection.send(outBuffer, (byte) -40);
			}

			if (!client.initSent) {
				if (guard < 0) {
					outBuffer = ModelLoader2.createPacket(Network.INIT, client.connection.outCipher, -1192261179);
					outBuffer.buffer.writeByte(0, (byte) 59);

					// startPos is taken after the zero byte, so setLength gets just the count of
					// archive bytes copied, 40 when 40 bytes are copied.
					int startPos = 643422169 * outBuffer.buffer.offset;
					ByteStream reader = client.config.readArchive((byte) 85);

					outBuffer.buffer.writeBytes(reader.data, 0, 643422169 * reader.offset, -1572880297);
					outBuffer.buffer.setLength(643422169 * outBuffer.buffer.offset - startPos, (byte) 61);

					client.connection.send(outBuffer, (byte) -33);
					// Set only after send returns, so a failed send leaves it false and the packet
					// is rebuilt on a later call.
					client.initSent = true;
				}
			}
		}
		catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, new StringBuilder().append("kg.s(").append(')').toString());
		}
	}
}
