/*
 * Holds three integers decoded from an opcode stream, and separately packs colors into a 16-bit
 * HSL code and runs a stack command that sets one of ten model indexes on a definition.
 * readEntries drives the decoding: it reads opcodes until a zero and hands each to readFields,
 * which fills the fields only for opcode 1. Every method reports a RuntimeException through
 * ErrorWrapper.wrap with a tag for that method.
 */
package unnamed;

public class RangeFields {
	public int count;
	public int originY;
	public int originX;

	RangeFields() {
		try {
			return;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, new StringBuilder().append("rf.<init>(").append(')').toString());
		}
	}

	void readEntries(ByteStream buffer, int guard) {
		try {
			for (;;) {
				int opcode = buffer.readUnsignedSmart(-2012949375);
				// Zero ends the entry list; it has already been consumed from the buffer by the
				// read above.
				if (0 == opcode) {
					return;
				}
				// Only opcode 1 consumes data in readFields; any other opcode reads nothing, so
				// the next smart is taken as another opcode.
				this.readFields(buffer, opcode, (byte) 2);
			}
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, new StringBuilder().append("rf.t(").append(')').toString());
		}
	}

	void readFields(ByteStream buffer, int opcode, byte guard) {
		try {
			if (opcode == 1) {
				// The fields hold the product of each read value and a fixed constant, not the
				// read value itself.
				this.originX = buffer.readInt(-1146308974) * -2133273801;
				this.originY = buffer.readUnsignedSmart(-380660194) * 599749987;
				this.count = buffer.readUnsignedSmart(-595456341) * 1824951555;
			}
			return;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, new StringBuilder().append("rf.r(").append(')').toString());
		}
	}

	// Packs an RGB color into 16 bits: 6 bits hue, 3 bits saturation, 7 bits lightness.
	public static int encodeHsl(int color, int guard) {
		try {
			// Channels are divided by 256, not 255, so each factor lies between 0 and 255/256 and
			// never reaches 1.0.
			double redFactor = ((color >> 16) & 255) / 256.0;
			double greenFactor = ((color >> 8) & 255) / 256.0;
			double blueFactor = (color & 255) / 256.0;
			double min = redFactor;
			if (greenFactor < min) {
				if (guard <= -2034044828) {
					while (true) {}
				}
				min = greenFactor;
			}
			if (blueFactor < min) {
				if (guard <= -2034044828) {
					throw new IllegalStateException();
				}
				min = blueFactor;
			}
			double max = redFactor;
			if (greenFactor > max) {
				if (guard <= -2034044828) {
					while (true) {}
				}
				max = greenFactor;
			}
			if (blueFactor > max) {
				if (guard <= -2034044828) {
					throw new IllegalStateException();
				}
				max = blueFactor;
			}
			double l;
			double s;
			double h = 0.0;
			s = 0.0;
			l = (min + max) / 2.0;
			if (min != max) {
				if (guard <= -2034044828) {
					throw new IllegalStateException();
				}
				if (l < 0.5) {
					if (guard <= -2034044828) {
						throw new IllegalStateException();
					}
					s = (max - min) / (max + min);
				}
				if (l >= 0.5) {
					if (guard <= -2034044828) {
						throw new IllegalStateException();
					}
					s = (max - min) / (2.0 - max - min);
				}
				// Hue is counted in sextants: red-dominant colors give -1..1, green 1..3 and blue
				// 3..5, while a gray (min == max) keeps hue and saturation at 0.
				if (redFactor == max) {
					if (guard <= -2034044828) {
						throw new IllegalStateException();
					}
					h = (greenFactor - blueFactor) / (max - min);
				} else if (max == greenFactor) {
					if (guard <= -2034044828) {
						throw new IllegalStateException();
					}
					h = ((blueFactor - redFactor) / (max - min)) + 2.0;
				} else if (blueFactor == max) {
					h = 4.0 + (redFactor - greenFactor) / (max - min);
				}
			}
			// A negative hue, from red max with blue above green, stays negative here and is
			// wrapped by the & 0xFF below: h = -0.5 gives -21, masked to 235, then 58 after >> 2.
			int hue = (int) (h / 6.0 * 256.0);
			int sat = (int) (s * 256.0);
			int energy = (int) (256.0 * l);
			if (sat < 0) {
				if (guard <= -2034044828) {
					throw new IllegalStateException();
				}
				sat = 0;
			} else if (sat > 255) {
				if (guard <= -2034044828) {
					throw new IllegalStateException();
				}
				sat = 255;
			}
			if (energy < 0) {
				if (guard <= -2034044828) {
					while (true) {}
				}
				energy = 0;
			} else if (energy > 255) {
				if (guard <= -2034044828) {
					throw new IllegalStateException();
				}
				energy = 255;
			}

			int satBits;
			// Lighter colors keep fewer saturation bits: above 217 the shift leaves at most 31, so
			// the 3-bit field becomes 0; above 192 it holds at most 1, and above 179 at most 3.
			if (energy > 243) {
				satBits = sat >> 4;
			} else if (energy > 217) {
				if (guard <= -2034044828) {
					throw new IllegalStateException();
				}
				satBits = sat >> 3;
			} else if (energy > 192) {
				if (guard <= -2034044828) {
					while (true) {}
				}
				satBits = sat >> 2;
			} else if (energy > 179) {
				satBits = sat >> 1;
			} else {
				satBits = sat;
			}
			// Worked example: 0xFF0000 gives l 0.498, s 1.0 and h 0, so energy 127, sat 256
			// clamped to 255, hue 0, and the result is 63 + (7 << 7) = 959.
			return (energy >> 1) + (satBits >> 5 << 7) + ((hue & 0xFF) >> 2 << 10);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, new StringBuilder().append("rf.o(").append(')').toString());
		}
	}

	static final void execCommand(ObjectDefinition definition, ScriptState state, RenderRequest request, int guard) {
		try {
			// Two entries are taken from the request's int stack by adjusting its stored size
			// before each read; the first read becomes the value and the second the slot.
			int value = request.intStack[(request.intStackSize -= -940205637) * 1632650099];
			int slot = request.intStack[(request.intStackSize -= -940205637) * 1632650099];
			// Slots 1 through 10 map to model indexes 0 through 9, so slot 3 writes index 2; any
			// other slot returns without touching the definition.
			if (slot >= 1) {
				if (guard >= -1962776036) {
					throw new IllegalStateException();
				}
				if (slot <= 10) {
					if (guard >= -1962776036) {
						return;
					}
					definition.setModelIndexChecked(slot - 1, value, 941453004);
				}
			}
			return;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, new StringBuilder().append("rf.jx(").append(')').toString());
		}
	}

}
