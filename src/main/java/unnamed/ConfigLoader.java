/*
 * Loads one configuration entry from an archive file and switches the client between display
 * modes. The constructor reads a file from the loader group and runs the opcode loop. That loop
 * reads one unsigned byte per step and ends on 0. Opcode 1 replaces definition with an entry read
 * from the stream, and any other byte is passed over with nothing more read. The static pair keeps
 * client.appliedMode in step with ModeState.requestedMode: checkPendingReturn compares them and
 * calls returnToTitle.
 */
package unnamed;

public class ConfigLoader {

	/**
	 * Holds the entry from the last opcode 1 read, or null if the data held none.
	 */
	public ConfigEntry definition;

	public static SharedState sharedState;

	public ConfigLoader(Archive archive) {
		try {
			byte[] data = archive.read(-566158595 * ConfigGroup.loaderGroup.groupId, -957979739);
			this.decode(new ByteStream(data), -307815403);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "qd.<init>(" + ')');
		}
	}

	// Reads opcodes until 0; opcode 1 carries the entry.
	void decode(ByteStream stream, int check) {
		try {
			for (;;) {
				int opcode = stream.readUnsignedByte(-1619562269);
				if (0 == opcode) {
					if (check == 578040799) {
						throw new IllegalStateException();
					}
					break;
				}

				if (opcode == 1) {
					if (check == 578040799) {
						while (true) {
						}
					}

					// A later opcode 1 overwrites any earlier entry, so the last one in the stream
					// wins.
					this.definition = ConfigEntryReader.read(stream, -188099097);
				}
			}

		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "qd.t(" + ')');
		}
	}

	void readFields(ByteStream stream) {
		for (;;) {
			int opcode = stream.readUnsignedByte(-1509305530);
			if (0 == opcode) {
				return;
			}

			if (opcode == 1) {
				this.definition = ConfigEntryReader.read(stream, -775760867);
			}
		}
	}

	void readFieldsAlt(ByteStream stream) {
		for (;;) {
			int opcode = stream.readUnsignedByte(-941503721);
			if (0 == opcode) {
				return;
			}

			if (opcode == 1) {
				this.definition = ConfigEntryReader.read(stream, -389364664);
			}
		}
	}

	void readFieldsExtra(ByteStream stream) {
		for (;;) {
			int opcode = stream.readUnsignedByte(-1701512955);
			if (0 == opcode) {
				return;
			}

			if (opcode == 1) {
				this.definition = ConfigEntryReader.read(stream, -1168137194);
			}
		}
	}

	public static final void returnToTitle(int check) {
		try {
			int mode = client.options.mode.getValue(-1639553787);
			// Mode 0 clears the world's tile flags by passing null. Mode 1 builds with 0, sets 512
			// and refreshes only when a pending value exists. Any other value builds from the
			// plane.
			if (0 == mode) {
				client.world.setTileFlags((byte[][][]) null, (byte) 7);
				ModeControl.setMode(0, -2017826213);
			} else if (mode == 1) {
				if (check == 65536) {
					throw new IllegalStateException();
				}

				AreaBuilder.build((byte) 0, (byte) 5);
				ModeControl.setMode(512, -2017826213);
				if (client.world.getPending(1640622389) != null) {
					client.world.refresh((byte) 8);
				}
			} else {
				// The plane-derived value is masked with & 255 before the cast to byte.
				AreaBuilder.build((byte) (client.plane * -1716329421 - 4 & 255), (byte) 5);
				ModeControl.setMode(2, -2017826213);
			}

			// Copies the requested mode into the applied one, the pair that checkPendingReturn
			// compares.
			client.appliedMode = ModeState.requestedMode * 988827171;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "qd.iu(" + ')');
		}
	}

	static final void checkPendingReturn(int check) {
		try {
			GameContext.update(SessionData.active, -947519545);
			// Apply the requested mode once it differs from the applied one.
			if (-1697879107 * client.appliedMode != 1173770455 * ModeState.requestedMode) {
				if (check != 1760156093) {
					while (true) {
					}
				}

				returnToTitle(1346081147);
			}

		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "qd.gt(" + ')');
		}
	}
}
