/*
 * Builds a prefix code from per-symbol bit lengths, then packs bytes into a bit stream and unpacks
 * them again, most significant bit first. The constructor fills `codes`, left-aligned in 32-bit
 * ints, and a flat int `tree`. The three decoders share that tree, and `encode` reads only `codes`
 * and `codeLengths`. The decoders walk the tree one input bit at a time and keep the current node
 * across byte boundaries. The static methods at the end are separate handlers that work on a
 * RenderRequest's encoded int stack.
 */
package unnamed;

public class HuffmanCodec {

	/**
	 * Bit length per symbol, indexed by symbol value; 0 marks a symbol with no code, which
	 * `encode` rejects. This is the constructor's array itself, not a copy.
	 */
	byte[] codeLengths;
	/**
	 * Code per symbol, left-aligned so its first bit is bit 31; only the top `codeLengths[symbol]`
	 * bits belong to the code.
	 */
	int[] codes;
	/**
	 * Flat decoding tree: at node index n the 0-branch is n + 1 and the 1-branch is `tree[n]`. A
	 * negative entry is a leaf holding ~symbol, and 0 means no 1-branch has been allocated. It
	 * starts at 8 slots and doubles as paths grow.
	 */
	int[] tree;
	static int counter;
	public static int sharedValue;
	static int storedValue;
	/** The model detail the cached sprite models use (stored encoded: read tableCount * -12247335). */
	static int tableCount;
	static int tableIndex;
	/** The camera's eased height (stored encoded: read tableSeed * 1391711947). */
	static int tableSeed;
	static int lookTileZ;

	// Assigns canonical codes from the bit lengths and builds the decoding tree; leaves hold ~symbol.
	public HuffmanCodec(byte[] lengths) {
		try {
			int count = lengths.length;
			codes = new int[count];
			codeLengths = lengths;
			// `nextCodes[len]` is the next free left-aligned code of length len, and index 0 stays
			// 0 as the fallback when level 1 is used up. All entries start at 0, so the first
			// symbol with a nonzero length gets the all-zero code.
			int[] nextCodes = new int[33];
			tree = new int[8];
			int nextNode = 0;

			// Example with lengths {1, 2, 2}: symbol 0 gets 0, symbol 1 gets 10 and symbol 2 gets
			// 11 (as top bits), and the tree begins [2, ~0, 4, ~1, ~2].
			for (int symbol = 0; symbol < count; ++symbol) {
				byte length = lengths[symbol];
				if (0 != length) {
					// Lowest bit of a left-aligned code of this length; length 2 gives 1 << 30.
					int bit = 1 << 32 - length;
					int code = nextCodes[length];
					codes[symbol] = code;
					int nextCode;
					// If that bit is clear, the sibling code (same prefix, last bit set) becomes
					// the next code for this length, and shorter levels waiting on the same prefix
					// advance as well. If it is set, the pair is used up and this length continues
					// from the next code one level shorter.
					if (0 == (code & bit)) {
						nextCode = code | bit;

						for (int level = length - 1; level >= 1; --level) {
							int levelCode = nextCodes[level];
							if (levelCode != code) {
								break;
							}

							int levelBit = 1 << 32 - level;
							if (0 != (levelCode & levelBit)) {
								// A shorter level whose own last bit was already set is used up,
								// so it takes over the next code of level - 1.
								nextCodes[level] = nextCodes[level - 1];
								break;
							}

							nextCodes[level] = levelCode | levelBit;
						}
					} else {
						nextCode = nextCodes[length - 1];
					}

					nextCodes[length] = nextCode;

					// Longer lengths that were about to extend this exact code would collide with
					// it, so they move on to `nextCode` too.
					for (int level = 1 + length; level <= 32; ++level) {
						if (code == nextCodes[level]) {
							nextCodes[level] = nextCode;
						}
					}

					int node = 0;

					// Walks the code from its top bit starting at the root. The first time a
					// 1-branch is taken it is allocated at `nextNode`; a 0-branch just steps to
					// the next slot.
					for (int bitIndex = 0; bitIndex < length; ++bitIndex) {
						int mask = Integer.MIN_VALUE >>> bitIndex;
						if ((code & mask) != 0) {
							if (0 == tree[node]) {
								tree[node] = nextNode;
							}

							node = tree[node];
						} else {
							++node;
						}

						// Doubles the array whenever the walk reaches past its end, so `node`
						// stays a valid index.
						if (node >= tree.length) {
							int[] grown = new int[2 * tree.length];

							for (int i = 0; i < tree.length; ++i) {
								grown[i] = tree[i];
							}

							tree = grown;
						}

						mask >>>= 1;
					}

					tree[node] = ~symbol;
					// `nextNode` stays one past the highest slot used, so a newly allocated
					// 1-branch never lands on an existing path.
					if (node >= nextNode) {
						nextNode = node + 1;
					}
				}
			}
		} catch (RuntimeException e) {
			// Runtime failures are rethrown through `ErrorWrapper.wrap` with a location string;
			// for example, a length above 32 indexes past `nextCodes`.
			throw ErrorWrapper.wrap(e, "ee.<init>()");
		}

	}

	/**
	 * Appends the codes of input[inputOffset, inputOffset + inputLength) to output, starting at
	 * byte `outputOffset`, and returns how many output bytes were touched, including a partly
	 * filled last byte. Output must be large enough; otherwise the index error is rethrown through
	 * `ErrorWrapper.wrap`.
	 */
	int encode(byte[] input, int inputOffset, int inputLength, byte[] output, int outputOffset, int guard) {
		try {
			int current = 0;
			// Bit cursor into output, counted from bit 0 of the whole array.
			int bitPosition = outputOffset << 3;
			int end = inputLength + inputOffset;

			for (int index = inputOffset; index < end; ++index) {
				int symbol = input[index] & 255;
				int code = codes[symbol];
				int length = codeLengths[symbol];
				// A symbol with no code cannot be encoded, and the exception message is the symbol
				// value. A guard at or below -16325458 turns this case, and every symbol whose
				// bits end within four bytes, into an IllegalStateException.
				if (length == 0) {
					if (guard <= -16325458) {
						throw new IllegalStateException();
					}
					throw new RuntimeException("" + symbol);
				}

				int byteIndex = bitPosition >> 3;
				int bitOffset = bitPosition & 7;
				// When `bitOffset` is non-zero the shift yields -1 and the partly filled byte from
				// the previous symbol is kept; at a byte boundary it yields 0 and clears it.
				// Output bytes are therefore never read back.
				current &= -bitOffset >> 31;
				// Index of the last byte this code touches; length 7 at `bitOffset` 5 gives (7 + 5
				// - 1) >> 3 = 1 extra byte, so two bytes in all.
				int lastByte = (length + bitOffset - 1 >> 3) + byteIndex;
				// Shifting right by `bitOffset` + 24 places the code's top 8 - `bitOffset` bits
				// under the free bits of the current byte. Code 10 (0x80000000, length 2) at
				// `bitOffset` 3 adds 0x10.
				current |= code >>> (bitOffset += 24);
				output[byteIndex] = (byte) current;
				if (byteIndex < lastByte) {
					// Each further byte takes the next 8 bits of the code, and `current` keeps the
					// last byte written as the partial byte for the next symbol.
					current = code >>> (bitOffset -= 8);
					output[++byteIndex] = (byte) current;
					if (byteIndex < lastByte) {
						current = code >>> (bitOffset -= 8);
						output[++byteIndex] = (byte) current;
						if (byteIndex < lastByte) {
							current = code >>> (bitOffset -= 8);
							output[++byteIndex] = (byte) current;
							if (byteIndex < lastByte) {
								current = code << -bitOffset;
								output[++byteIndex] = (byte) current;
							} else if (guard <= -16325458) {
								throw new IllegalStateException();
							}
						} else if (guard <= -16325458) {
							throw new IllegalStateException();
						}
					}
				} else if (guard <= -16325458) {
					throw new IllegalStateException();
				}

				bitPosition += length;
			}

			// Rounds the bit cursor up to whole bytes; lengths 3 and 6 from offset 0 give 9 bits
			// and a result of 2.
			return (7 + bitPosition >> 3) - outputOffset;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "ee.t()");
		}
	}

	/**
	 * Decodes exactly `outputLength` symbols into output from `outputOffset`, reading input from
	 * `inputOffset` with the top bit first. It returns how many input bytes were read, counting
	 * the byte where the last symbol ended. Input has no end bound, so too few bits run past the
	 * array. With `outputLength` 0 it reads nothing and returns 0.
	 */
	int decodeSimple(byte[] input, int inputOffset, byte[] output, int outputOffset, int outputLength) {
		if (0 == outputLength) {
			return 0;
		} else {
			// `node` carries over between input bytes because a code may cross a byte boundary.
			int node = 0;
			int end = outputOffset + outputLength;
			int position = inputOffset;

			while (true) {
				byte current = input[position];
				int leaf;
				// Bit 7 is the sign bit of the signed byte, so a negative value means the first
				// bit is 1.
				if (current < 0) {
					node = tree[node];
				} else {
					++node;
				}

				// A negative entry is a leaf: ~leaf recovers the symbol and the walk restarts at
				// the root. The same step repeats below for bits 6 down to 0.
				if ((leaf = tree[node]) < 0) {
					output[outputOffset++] = (byte) ~leaf;
					if (outputOffset >= end) {
						break;
					}

					node = 0;
				}

				if (0 != (current & 64)) {
					node = tree[node];
				} else {
					++node;
				}

				if ((leaf = tree[node]) < 0) {
					output[outputOffset++] = (byte) ~leaf;
					if (outputOffset >= end) {
						break;
					}

					node = 0;
				}

				if (0 != (current & 32)) {
					node = tree[node];
				} else {
					++node;
				}

				if ((leaf = tree[node]) < 0) {
					output[outputOffset++] = (byte) ~leaf;
					if (outputOffset >= end) {
						break;
					}

					node = 0;
				}

				if (0 != (current & 16)) {
					node = tree[node];
				} else {
					++node;
				}

				if ((leaf = tree[node]) < 0) {
					output[outputOffset++] = (byte) ~leaf;
					if (outputOffset >= end) {
						break;
					}

					node = 0;
				}

				if (0 != (current & 8)) {
					node = tree[node];
				} else {
					++node;
				}

				if ((leaf = tree[node]) < 0) {
					output[outputOffset++] = (byte) ~leaf;
					if (outputOffset >= end) {
						break;
					}

					node = 0;
				}

				if (0 != (current & 4)) {
					node = tree[node];
				} else {
					++node;
				}

				if ((leaf = tree[node]) < 0) {
					output[outputOffset++] = (byte) ~leaf;
					if (outputOffset >= end) {
						break;
					}

					node = 0;
				}

				if (0 != (current & 2)) {
					node = tree[node];
				} else {
					++node;
				}

				if ((leaf = tree[node]) < 0) {
					output[outputOffset++] = (byte) ~leaf;
					if (outputOffset >= end) {
						break;
					}

					node = 0;
				}

				if (0 != (current & 1)) {
					node = tree[node];
				} else {
					++node;
				}

				if ((leaf = tree[node]) < 0) {
					output[outputOffset++] = (byte) ~leaf;
					if (outputOffset >= end) {
						break;
					}

					node = 0;
				}

				++position;
			}

			// `position` still points at the byte holding the last bit used, so one is added; one
			// symbol ending inside the first byte returns 1.
			return position + 1 - inputOffset;
		}
	}

	/**
	 * Runs the same bit-by-bit walk as `decodeSimple`, with the same result and preconditions.
	 */
	int decodeFast(byte[] input, int inputOffset, byte[] output, int outputOffset, int outputLength) {
		if (0 == outputLength) {
			return 0;
		} else {
			int node = 0;
			int end = outputOffset + outputLength;
			int position = inputOffset;

			while (true) {
				byte current = input[position];
				int leaf;
				if (current < 0) {
					node = tree[node];
				} else {
					++node;
				}

				if ((leaf = tree[node]) < 0) {
					output[outputOffset++] = (byte) ~leaf;
					if (outputOffset >= end) {
						break;
					}

					node = 0;
				}

				if (0 != (current & 64)) {
					node = tree[node];
				} else {
					++node;
				}

				if ((leaf = tree[node]) < 0) {
					output[outputOffset++] = (byte) ~leaf;
					if (outputOffset >= end) {
						break;
					}

					node = 0;
				}

				if (0 != (current & 32)) {
					node = tree[node];
				} else {
					++node;
				}

				if ((leaf = tree[node]) < 0) {
					output[outputOffset++] = (byte) ~leaf;
					if (outputOffset >= end) {
						break;
					}

					node = 0;
				}

				if (0 != (current & 16)) {
					node = tree[node];
				} else {
					++node;
				}

				if ((leaf = tree[node]) < 0) {
					output[outputOffset++] = (byte) ~leaf;
					if (outputOffset >= end) {
						break;
					}

					node = 0;
				}

				if (0 != (current & 8)) {
					node = tree[node];
				} else {
					++node;
				}

				if ((leaf = tree[node]) < 0) {
					output[outputOffset++] = (byte) ~leaf;
					if (outputOffset >= end) {
						break;
					}

					node = 0;
				}

				if (0 != (current & 4)) {
					node = tree[node];
				} else {
					++node;
				}

				if ((leaf = tree[node]) < 0) {
					output[outputOffset++] = (byte) ~leaf;
					if (outputOffset >= end) {
						break;
					}

					node = 0;
				}

				if (0 != (current & 2)) {
					node = tree[node];
				} else {
					++node;
				}

				if ((leaf = tree[node]) < 0) {
					output[outputOffset++] = (byte) ~leaf;
					if (outputOffset >= end) {
						break;
					}

					node = 0;
				}

				if (0 != (current & 1)) {
					node = tree[node];
				} else {
					++node;
				}

				if ((leaf = tree[node]) < 0) {
					output[outputOffset++] = (byte) ~leaf;
					if (outputOffset >= end) {
						break;
					}

					node = 0;
				}

				++position;
			}

			return position + 1 - inputOffset;
		}
	}

	/**
	 * Same walk and result as `decodeSimple`, but failures are rethrown through
	 * `ErrorWrapper.wrap`. A guard of 921097497 or more makes many steps throw
	 * IllegalStateException or never return, including the `outputLength` 0 case.
	 */
	int decodeChecked(byte[] input, int inputOffset, byte[] output, int outputOffset, int outputLength, int guard) {
		try {
			if (0 == outputLength) {
				if (guard >= 921097497) {
					throw new IllegalStateException();
				}
				return 0;
			} else {
				int node = 0;
				int end = outputOffset + outputLength;
				int position = inputOffset;

				while (true) {
					byte current = input[position];
					int leaf;
					if (current < 0) {
						if (guard >= 921097497) {
							throw new IllegalStateException();
						}
						node = tree[node];
					} else {
						++node;
					}

					if ((leaf = tree[node]) < 0) {
						if (guard >= 921097497) {
							while (true) {}
						}
						output[outputOffset++] = (byte) ~leaf;
						if (outputOffset >= end) {
							if (guard >= 921097497) {
								throw new IllegalStateException();
							}
							break;
						}

						node = 0;
					}

					if (0 != (current & 64)) {
						node = tree[node];
					} else {
						++node;
					}

					if ((leaf = tree[node]) < 0) {
						if (guard >= 921097497) {
							throw new IllegalStateException();
						}
						output[outputOffset++] = (byte) ~leaf;
						if (outputOffset >= end) {
							if (guard >= 921097497) {
								throw new IllegalStateException();
							}
							break;
						}

						node = 0;
					}

					if (0 != (current & 32)) {
						if (guard >= 921097497) {
							while (true) {}
						}
						node = tree[node];
					} else {
						++node;
					}

					if ((leaf = tree[node]) < 0) {
						if (guard >= 921097497) {
							while (true) {}
						}
						output[outputOffset++] = (byte) ~leaf;
						if (outputOffset >= end) {
							if (guard >= 921097497) {
								throw new IllegalStateException();
							}
							break;
						}

						node = 0;
					}

					if (0 != (current & 16)) {
						node = tree[node];
					} else {
						++node;
					}

					if ((leaf = tree[node]) < 0) {
						if (guard >= 921097497) {
							throw new IllegalStateException();
						}
						output[outputOffset++] = (byte) ~leaf;
						if (outputOffset >= end) {
							if (guard >= 921097497) {
								while (true) {}
							}
							break;
						}

						node = 0;
					}

					if (0 != (current & 8)) {
						if (guard >= 921097497) {
							throw new IllegalStateException();
						}
						node = tree[node];
					} else {
						++node;
					}

					if ((leaf = tree[node]) < 0) {
						if (guard >= 921097497) {
							throw new IllegalStateException();
						}
						output[outputOffset++] = (byte) ~leaf;
						if (outputOffset >= end) {
							if (guard >= 921097497) {
								while (true) {}
							}
							break;
						}

						node = 0;
					}

					if (0 != (current & 4)) {
						if (guard >= 921097497) {
							while (true) {}
						}
						node = tree[node];
					} else {
						++node;
					}

					if ((leaf = tree[node]) < 0) {
						if (guard >= 921097497) {
							while (true) {}
						}
						output[outputOffset++] = (byte) ~leaf;
						if (outputOffset >= end) {
							break;
						}

						node = 0;
					}

					if (0 != (current & 2)) {
						node = tree[node];
					} else {
						++node;
					}

					if ((leaf = tree[node]) < 0) {
						output[outputOffset++] = (byte) ~leaf;
						if (outputOffset >= end) {
							break;
						}

						node = 0;
					}

					if (0 != (current & 1)) {
						if (guard >= 921097497) {
							throw new IllegalStateException();
						}
						node = tree[node];
					} else {
						++node;
					}

					if ((leaf = tree[node]) < 0) {
						if (guard >= 921097497) {
							throw new IllegalStateException();
						}
						output[outputOffset++] = (byte) ~leaf;
						if (outputOffset >= end) {
							break;
						}

						node = 0;
					}

					++position;
				}

				return position + 1 - inputOffset;
			}
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "ee.r()");
		}
	}

	static final void openWidgetByIndex(RenderRequest request, byte guard) {
		try {
			// The encoded stack size is updated before it is decoded, so the slot read comes from
			// the new size.
			int index = request.intStack[(request.intStackSize -= -940205637) * 1632650099];
			// Passes the definition for this int, the `sharedArray` entry at index >> 16, and the
			// request on to `WidgetDispatcher.dispatch`.
			WidgetDispatcher.dispatch(IntOps.getDefinition(index, 933851268), CacheFileLoader.sharedArray[index >> 16], request, -2142614325);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "ee.nw()");
		}
	}

	static final void pushFlagStateAlt(RenderRequest request, int guard) {
		try {
			int[] stack = request.intStack;
			int index = (request.intStackSize -= 940205637) * 1632650099 - 1;
			int flag;
			// Writes 1 when the mouse option's `getValue` returns 1, else 0; a guard of -157573856
			// never returns in the 1 case.
			if (client.options.mouse.getValue(21068) == 1) {
				if (guard == -157573856) {
					while (true) {}
				}
				flag = 1;
			} else {
				flag = 0;
			}
			stack[index] = flag;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "ee.aop()");
		}
	}

	static final void pushCountOrZero(RenderRequest request, byte guard) {
		try {
			// Writes the `zoomLevel` product when it is at least 2 and 0 otherwise, so a product
			// of 3 writes 3 while 1 writes 0. A non-zero guard never returns in the first case.
			if (client.zoomLevel * 1492155665 >= 2) {
				if (guard != 0) {
					while (true) {}
				}
				request.intStack[(request.intStackSize -= 940205637) * 1632650099 - 1] = 1492155665 * client.zoomLevel;
			} else {
				request.intStack[(request.intStackSize -= 940205637) * 1632650099 - 1] = 0;
			}
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "ee.uy()");
		}

	}
}
