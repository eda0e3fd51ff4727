/*
 * Converts a compact song encoding, in which each kind of value is stored in its own section, into
 * standard MIDI file bytes, then scans those bytes to learn which keys each instrument patch
 * plays. The constructor makes two passes over the input. The first counts events of every kind so
 * it can size the output exactly and find where each data section starts. The second replays the
 * status stream, pulls operands from those sections through separate cursors, and writes the
 * header, the track chunks and events using running status. rebuildCache and prepareCache walk the
 * built data with a Decoder in tick order and fill cache once, while discard, release and reset
 * clear it so a later call rebuilds it.
 */
package unnamed;

public class MidiSequence extends Node {
	/**
	 * An unknown event type in either pass throws RuntimeException, and a section shorter than its
	 * counts ends in an index error.
	 */
	MidiSequence(ByteStream stream) {
		// The last three bytes of the input hold the track count and the two-byte time division;
		// the stream is rewound to the start once they are read.
		stream.offset = (stream.data.length - 3) * 252131433;
		int trackCount = stream.readUnsignedByte(-457153334);
		int division = stream.readUnsignedShort(-1156848423);
		// Output size starts at 14 header bytes plus 10 per track: the 8-byte chunk header and the
		// two bytes after the end-of-track marker.
		int length = 14 + trackCount * 10;
		stream.offset = 0;
		int tempoCount = 0;
		int controllerCount = 0;
		int noteOnCount = 0;
		int noteOffCount = 0;
		int pitchBendCount = 0;
		int channelPressureCount = 0;
		int keyPressureCount = 0;
		int programChangeCount = 0;
		int track = 0;

		// Count the events of each kind in every track
		while (track < trackCount) {
			// Set to -1 so it matches no status, which means the first event of every track pays
			// for its status byte.
			int lastStatus = -1;

			while (true) {
				int status = stream.readUnsignedByte(-766608440);
				// Mirrors the writer's running status: a status byte is emitted only when this
				// byte differs from the previous event's low nibble, so a new type or a nonzero
				// high nibble (a channel change) each costs one byte.
				if (status != lastStatus) {
					++length;
				}

				// The low nibble is the event type: 7 ends the track, 23 (whose low nibble is also
				// 7) is a tempo event, and 0 to 6 are channel events.
				lastStatus = status & 15;
				if (status == 7) {
					++track;
					break;
				}

				if (status == 23) {
					++tempoCount;
					continue;
				}

				if (lastStatus == 0) {
					++noteOnCount;
					continue;
				}

				if (lastStatus == 1) {
					++noteOffCount;
					continue;
				}

				if (lastStatus == 2) {
					++controllerCount;
					continue;
				}

				if (lastStatus == 3) {
					++pitchBendCount;
					continue;
				}

				if (lastStatus == 4) {
					++channelPressureCount;
					continue;
				}

				if (lastStatus == 5) {
					++keyPressureCount;
					continue;
				}

				if (lastStatus != 6) {
					throw new RuntimeException();
				}

				++programChangeCount;
			}
		}

		// Tempo adds 5 bytes (81, 3 and three data bytes), two-operand events add 2, and channel
		// pressure and program change add 1. Example: one track with note-on, note-on, end gives
		// length 26, eventLength 30, and 33 once three one-byte deltas are added.
		int eventLength = length + 5 * tempoCount + 2 * (noteOnCount + noteOffCount + controllerCount + pitchBendCount + keyPressureCount) + (channelPressureCount + programChangeCount);
		int deltaStart = stream.offset * 643422169;
		// One delta time per event plus one for each track's end.
		int deltaCount = trackCount + tempoCount + controllerCount + noteOnCount + noteOffCount + pitchBendCount + channelPressureCount + keyPressureCount + programChangeCount;

		// The deltas are skipped only to measure their encoded span; the writer re-encodes each
		// one, and this span is counted as their output size.
		for (int index = 0; index < deltaCount; ++index) {
			stream.readVarInt(98223682);
		}

		int totalLength = eventLength + (stream.offset * 643422169 - deltaStart);
		// Controller numbers follow the delta times, one byte per controller event.
		int controllerOffset = stream.offset * 643422169;
		int modulationCount = 0;
		int modulationLsbCount = 0;
		int volumeCount = 0;
		int volumeLsbCount = 0;
		int panCount = 0;
		int panLsbCount = 0;
		int nrpnLsbCount = 0;
		int nrpnMsbCount = 0;
		int rpnMsbCount = 0;
		int rpnLsbCount = 0;
		int switchCount = 0;
		int otherControllerCount = 0;
		int controller = 0;

		// Count the controller values of each kind; bank selects share the program change section
		for (int index = 0; index < controllerCount; ++index) {
			// Numbers are delta-coded modulo 128, since + binds tighter than &: a previous 7 plus
			// a byte of 3 gives 10.
			controller = controller + stream.readUnsignedByte(-1591649412) & 127;
			// Bank select values (0 and 32) count with program changes because they are stored in
			// that section.
			if (controller != 0 && controller != 32) {
				if (controller == 1) {
					++modulationCount;
				} else if (controller == 33) {
					++modulationLsbCount;
				} else if (controller == 7) {
					++volumeCount;
				} else if (controller == 39) {
					++volumeLsbCount;
				} else if (controller == 10) {
					++panCount;
				} else if (controller == 42) {
					++panLsbCount;
				} else if (controller == 99) {
					++nrpnLsbCount;
				} else if (controller == 98) {
					++nrpnMsbCount;
				} else if (controller == 101) {
					++rpnMsbCount;
				} else if (controller == 100) {
					++rpnLsbCount;
				} else if (controller != 64 && controller != 65 && controller != 120 && controller != 121 && controller != 123) {
					++otherControllerCount;
				} else {
					++switchCount;
				}
			} else {
				++programChangeCount;
			}
		}

		// Start offsets of the data sections
		int statusOffset = 0;
		// The sections follow in this fixed order, each as long as its count; the writer's cursors
		// depend on the same order, so any change must be made in both places.
		int switchOffset = stream.offset * 643422169;
		stream.offset += switchCount * 252131433;
		int keyPressureOffset = stream.offset * 643422169;
		stream.offset += keyPressureCount * 252131433;
		int channelPressureOffset = stream.offset * 643422169;
		stream.offset += channelPressureCount * 252131433;
		int pitchBendMsbOffset = stream.offset * 643422169;
		stream.offset += pitchBendCount * 252131433;
		int modulationOffset = stream.offset * 643422169;
		stream.offset += modulationCount * 252131433;
		int volumeOffset = stream.offset * 643422169;
		stream.offset += volumeCount * 252131433;
		int panOffset = stream.offset * 643422169;
		stream.offset += panCount * 252131433;
		// A single key section serves note on, note off and key pressure in event order, which is
		// why the writer keeps one running key for all three.
		int keyOffset = stream.offset * 643422169;
		stream.offset += (noteOnCount + noteOffCount + keyPressureCount) * 252131433;
		int noteOnVelocityOffset = stream.offset * 643422169;
		stream.offset += noteOnCount * 252131433;
		int otherControllerOffset = stream.offset * 643422169;
		stream.offset += otherControllerCount * 252131433;
		int noteOffVelocityOffset = stream.offset * 643422169;
		stream.offset += noteOffCount * 252131433;
		int modulationLsbOffset = stream.offset * 643422169;
		stream.offset += modulationLsbCount * 252131433;
		int volumeLsbOffset = stream.offset * 643422169;
		stream.offset += volumeLsbCount * 252131433;
		int panLsbOffset = stream.offset * 643422169;
		stream.offset += panLsbCount * 252131433;
		int programChangeOffset = stream.offset * 643422169;
		stream.offset += programChangeCount * 252131433;
		int pitchBendLsbOffset = stream.offset * 643422169;
		stream.offset += pitchBendCount * 252131433;
		int nrpnLsbOffset = stream.offset * 643422169;
		stream.offset += nrpnLsbCount * 252131433;
		int nrpnMsbOffset = stream.offset * 643422169;
		stream.offset += nrpnMsbCount * 252131433;
		int rpnMsbOffset = stream.offset * 643422169;
		stream.offset += rpnMsbCount * 252131433;
		int rpnLsbOffset = stream.offset * 643422169;
		stream.offset += rpnLsbCount * 252131433;
		// The tempo section comes last, with three bytes per tempo event.
		int tempoOffset = stream.offset * 643422169;
		stream.offset += tempoCount * 756394299;
		this.data = new byte[totalLength];
		ByteStream output = new ByteStream(this.data);
		// File header
		output.writeInt(1297377380, 16711680);
		output.writeInt(6, 16711680);
		// Format 1 when there are several tracks, otherwise 0.
		output.writeShort(trackCount > 1 ? 1 : 0, (byte) 85);
		output.writeShort(trackCount, (byte) -58);
		output.writeShort(division, (byte) 90);
		// Rewinds to the delta times, which are read in step with the status bytes.
		stream.offset = deltaStart * 252131433;
		int channel = 0;
		int key = 0;
		int noteOnVelocity = 0;
		int noteOffVelocity = 0;
		int pitchBend = 0;
		int channelPressure = 0;
		int keyPressure = 0;
		// Holds the last value for each controller number, because values are delta-coded per
		// controller.
		int[] controllerValues = new int[128];
		int controllerNumber = 0;
		int trackIndex = 0;

		while (trackIndex < trackCount) {
			output.writeInt(1297379947, 16711680);
			// Leave room for the track length, written once the track ends
			output.offset += 1008525732;
			// This is the position just after the length field; the track length counts bytes from
			// here.
			int trackStart = output.offset * 643422169;
			int lastType = -1;

			while (true) {
				output.writeVarInt(stream.readVarInt(-442377126), 289732525);
				// statusOffset indexes the status section directly, separately from the stream's
				// own delta cursor.
				int status = stream.data[statusOffset++] & 255;
				int statusChanged = status != lastType ? 1 : 0;
				lastType = status & 15;
				if (status == 7) {
					if (statusChanged != 0) {
						output.writeByte(255, (byte) 59);
					}

					output.writeByte(47, (byte) 59);
					output.writeByte(0, (byte) 59);
					// The track length is the number of bytes written since trackStart, end marker
					// included.
					output.writeIntLength(output.offset * 643422169 - trackStart, 548377742);
					++trackIndex;
					break;
				}

				if (status == 23) {
					if (statusChanged != 0) {
						output.writeByte(255, (byte) 59);
					}

					output.writeByte(81, (byte) 59);
					output.writeByte(3, (byte) 59);
					output.writeByte(stream.data[tempoOffset++], (byte) 59);
					output.writeByte(stream.data[tempoOffset++], (byte) 59);
					output.writeByte(stream.data[tempoOffset++], (byte) 59);
					continue;
				}

				// The high nibble is XORed into the channel: channel 3 with status 0x20 gives
				// channel 1, so the note-on byte becomes 145.
				channel ^= status >> 4;
				if (lastType == 0) {
					if (statusChanged != 0) {
						output.writeByte(144 + channel, (byte) 59);
					}

					// Keys and velocities are running sums of signed bytes, masked to 7 bits on
					// output.
					key += stream.data[keyOffset++];
					noteOnVelocity += stream.data[noteOnVelocityOffset++];
					output.writeByte(key & 127, (byte) 59);
					output.writeByte(noteOnVelocity & 127, (byte) 59);
					continue;
				}

				if (lastType == 1) {
					if (statusChanged != 0) {
						output.writeByte(128 + channel, (byte) 59);
					}

					key += stream.data[keyOffset++];
					noteOffVelocity += stream.data[noteOffVelocityOffset++];
					output.writeByte(key & 127, (byte) 59);
					output.writeByte(noteOffVelocity & 127, (byte) 59);
					continue;
				}

				if (lastType == 2) {
					if (statusChanged != 0) {
						output.writeByte(176 + channel, (byte) 59);
					}

					// Uses the same delta rule as the counting pass, so both passes pick the same
					// section for each event.
					controllerNumber = controllerNumber + stream.data[controllerOffset++] & 127;
					output.writeByte(controllerNumber, (byte) 59);
					byte value;
					if (controllerNumber != 0 && controllerNumber != 32) {
						if (controllerNumber == 1) {
							value = stream.data[modulationOffset++];
						} else if (controllerNumber == 33) {
							value = stream.data[modulationLsbOffset++];
						} else if (controllerNumber == 7) {
							value = stream.data[volumeOffset++];
						} else if (controllerNumber == 39) {
							value = stream.data[volumeLsbOffset++];
						} else if (controllerNumber == 10) {
							value = stream.data[panOffset++];
						} else if (controllerNumber == 42) {
							value = stream.data[panLsbOffset++];
						} else if (controllerNumber == 99) {
							value = stream.data[nrpnLsbOffset++];
						} else if (controllerNumber == 98) {
							value = stream.data[nrpnMsbOffset++];
						} else if (controllerNumber == 101) {
							value = stream.data[rpnMsbOffset++];
						} else if (controllerNumber == 100) {
							value = stream.data[rpnLsbOffset++];
						} else if (controllerNumber != 64 && controllerNumber != 65 && controllerNumber != 120 && controllerNumber != 121 && controllerNumber != 123) {
							value = stream.data[otherControllerOffset++];
						} else {
							value = stream.data[switchOffset++];
						}
					} else {
						value = stream.data[programChangeOffset++];
					}

					// Running sum per controller: a stored 10 plus a byte of -3 writes 7.
					int controllerValue = value + controllerValues[controllerNumber];
					controllerValues[controllerNumber] = controllerValue;
					output.writeByte(controllerValue & 127, (byte) 59);
					continue;
				}

				if (lastType == 3) {
					if (statusChanged != 0) {
						output.writeByte(224 + channel, (byte) 59);
					}

					// The 14-bit bend adds an LSB byte and an MSB byte shifted by 7 to the running
					// value. A total of 8192 writes 0 and then 64.
					pitchBend = pitchBend + stream.data[pitchBendLsbOffset++] + (stream.data[pitchBendMsbOffset++] << 7);
					output.writeByte(pitchBend & 127, (byte) 59);
					output.writeByte(pitchBend >> 7 & 127, (byte) 59);
					continue;
				}

				if (lastType == 4) {
					if (statusChanged != 0) {
						output.writeByte(208 + channel, (byte) 59);
					}

					channelPressure += stream.data[channelPressureOffset++];
					output.writeByte(channelPressure & 127, (byte) 59);
					continue;
				}

				if (lastType == 5) {
					if (statusChanged != 0) {
						output.writeByte(160 + channel, (byte) 59);
					}

					key += stream.data[keyOffset++];
					keyPressure += stream.data[keyPressureOffset++];
					output.writeByte(key & 127, (byte) 59);
					output.writeByte(keyPressure & 127, (byte) 59);
					continue;
				}

				if (lastType != 6) {
					throw new RuntimeException();
				}

				if (statusChanged != 0) {
					output.writeByte(192 + channel, (byte) 59);
				}

				// Program numbers are copied as stored, not summed.
				output.writeByte(stream.data[programChangeOffset++], (byte) 59);
			}
		}
	}

	/**
	 * Builds the cache only when it is empty, recording for each patch the keys struck with
	 * nonzero velocity.
	 */
	void rebuildCache() {
		if (this.cache != null) {
			return;
		}

		this.cache = new NodeTable(16);
		// Each bank holds the MSB (controller 0) in bits 14-20 and the LSB (controller 32) in bits
		// 7-13; a patch is bank plus program. MSB 1, LSB 0 and program 5 give 16389.
		int[] banks = new int[16];
		int[] patches = new int[16];
		int[] channelBanks = banks;
		// Channel 9 starts with bank and patch 128, which sets bit 7, so its program 0 maps to
		// patch 128.
		patches[9] = 128;
		channelBanks[9] = 128;
		Decoder decoder = new Decoder(this.data);
		int trackCount = decoder.trackCount();

		// Primes every track before the scheduling loop picks the next one.
		for (int track = 0; track < trackCount; ++track) {
			decoder.advance(track);
			decoder.update(track);
			decoder.schedule(track);
		}

		while (true) {
			// Handles all events on the chosen track that share the current tick; the inner loop
			// stops when that track's tick moves on.
			int track = decoder.nextTrack();
			int tick = decoder.ticks[track];

			while (decoder.ticks[track] == tick) {
				decoder.advance(track);
				// A packed event holds the status in the low byte and the data bytes in bits 8-15
				// and 16-23; a value of 1 is handled as a track end.
				int event = decoder.readEvent(track);
				if (event == 1) {
					decoder.finish();
					decoder.schedule(track);
					if (decoder.isFinished()) {
						return;
					}
					break;
				}

				int type = event & 240;
				if (type == 176) {
					int channel = event & 15;
					int controller = event >> 8 & 127;
					int value = event >> 16 & 127;
					if (controller == 0) {
						banks[channel] = (banks[channel] & ~0x1fc000) + (value << 14);
					}

					if (controller == 32) {
						banks[channel] = (banks[channel] & ~0x3f80) + (value << 7);
					}
				}

				if (type == 192) {
					int channel = event & 15;
					patches[channel] = banks[channel] + (event >> 8 & 127);
				}

				if (type == 144) {
					int channel = event & 15;
					int key = event >> 8 & 127;
					// Note-ons with velocity 0 are skipped, so only sounding keys are marked.
					if ((event >> 16 & 127) > 0) {
						int patch = patches[channel];
						ServerMessage notes = (ServerMessage) this.cache.get(patch);
						if (notes == null) {
							notes = new ServerMessage(new byte[128]);
							this.cache.put(notes, patch);
						}

						((byte[]) notes.payload)[key] = 1;
					}
				}

				// Reads and queues the track's next event so its tick is known to the loop.
				decoder.update(track);
				decoder.schedule(track);
			}
		}
	}

	/**
	 * Clearing the cache makes the next rebuildCache or prepareCache call walk the song again.
	 */
	void discard() {
		this.cache = null;
	}

	/**
	 * Performs the same walk as rebuildCache, and fills the cache only when it is null.
	 */
	void prepareCache() {
		if (this.cache != null) {
			return;
		}

		this.cache = new NodeTable(16);
		int[] banks = new int[16];
		int[] patches = new int[16];
		int[] channelBanks = banks;
		patches[9] = 128;
		channelBanks[9] = 128;
		Decoder decoder = new Decoder(this.data);
		int trackCount = decoder.trackCount();

		for (int track = 0; track < trackCount; ++track) {
			decoder.advance(track);
			decoder.update(track);
			decoder.schedule(track);
		}

		while (true) {
			int track = decoder.nextTrack();
			int tick = decoder.ticks[track];

			while (decoder.ticks[track] == tick) {
				decoder.advance(track);
				int event = decoder.readEvent(track);
				if (event == 1) {
					decoder.finish();
					decoder.schedule(track);
					if (decoder.isFinished()) {
						return;
					}
					break;
				}

				int type = event & 240;
				if (type == 176) {
					int channel = event & 15;
					int controller = event >> 8 & 127;
					int value = event >> 16 & 127;
					if (controller == 0) {
						banks[channel] = (banks[channel] & ~0x1fc000) + (value << 14);
					}

					if (controller == 32) {
						banks[channel] = (banks[channel] & ~0x3f80) + (value << 7);
					}
				}

				if (type == 192) {
					int channel = event & 15;
					patches[channel] = banks[channel] + (event >> 8 & 127);
				}

				if (type == 144) {
					int channel = event & 15;
					int key = event >> 8 & 127;
					if ((event >> 16 & 127) > 0) {
						int patch = patches[channel];
						ServerMessage notes = (ServerMessage) this.cache.get(patch);
						if (notes == null) {
							notes = new ServerMessage(new byte[128]);
							this.cache.put(notes, patch);
						}

						((byte[]) notes.payload)[key] = 1;
					}
				}

				decoder.update(track);
				decoder.schedule(track);
			}
		}
	}

	/**
	 * Returns null when the archive yields no bytes for the group and file; otherwise it parses
	 * them.
	 */
	static MidiSequence loadSong(Archive archive, int groupId, int fileId) {
		byte[] bytes = archive.readFile(groupId, fileId, -780159379);
		if (null == bytes) {
			return null;
		} else {
			return new MidiSequence(new ByteStream(bytes));
		}
	}

	/**
	 * Returns null when the archive yields no bytes; otherwise it parses them like loadSong.
	 */
	static MidiSequence loadSounds(Archive archive, int groupId, int fileId) {
		byte[] bytes = archive.readFile(groupId, fileId, -195364261);
		if (null == bytes) {
			return null;
		} else {
			return new MidiSequence(new ByteStream(bytes));
		}
	}

	void release() {
		this.cache = null;
	}

	void reset() {
		this.cache = null;
	}

	/**
	 * Returns null on missing bytes; otherwise it parses them like loadSong.
	 */
	static MidiSequence loadTrack(Archive archive, int groupId, int fileId) {
		byte[] bytes = archive.readFile(groupId, fileId, -1598246812);
		if (bytes == null) {
			return null;
		} else {
			ByteStream stream = new ByteStream(bytes);
			return new MidiSequence(stream);
		}
	}

	/**
	 * Keyed by patch number; each entry's payload is a 128-byte array with 1 at every key played.
	 */
	NodeTable cache;
	/**
	 * The standard MIDI bytes built by the constructor, sized exactly by the first pass.
	 */
	byte[] data;
}
