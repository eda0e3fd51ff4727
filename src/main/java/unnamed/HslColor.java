/*
 * Converts a packed RGB colour into saturation, lightness, chroma and hue fields, and decodes a
 * stream of opcode-tagged records from a ByteStream into this object's fields. A decode loop reads
 * unsigned bytes until it reaches a zero terminator and passes each non-zero opcode to
 * decodeOpcode, which reads that opcode's payload. Opcode 1 reads a colour and at once recomputes
 * every colour field from it, so those fields always follow the latest tag. Each int field is
 * written through one fixed multiplier and read back through another before it is compared, so any
 * new write must use the same multiplier as the existing writes.
 */
package unnamed;

public class HslColor {

	public int saturation;

	public boolean flagB;

	public int hue;

	/**
	 * Raw colour from opcode 1, kept in the stored form; the conversion methods read it back
	 * through the paired multiplier.
	 */
	int tag;

	/**
	 * Set by opcode 2; a read-back of 65535 is replaced by the constructor default.
	 */
	public int limit;

	/**
	 * Starts true and is cleared by opcode 4.
	 */
	public boolean unlinked;

	public int chroma;

	public int lightness;

	/**
	 * Set by opcode 3 to four times the unsigned short that was read.
	 */
	public int offset;

	/**
	 * Converts a packed RGB colour into its HSL components.
	 */
	void rgbToHsl( int rgb) {
		// Each channel is masked to a byte and divided by 256, so it lies in 0 to 255/256 and
		// never reaches 1.0; for 0xFF8000 this gives red 0.996, green 0.5 and blue 0.0.
		double red = (rgb >> 16 & 0xff) / 256.0D;
		double green = (rgb >> 8 & 0xff) / 256.0D;
		double blue = (rgb & 0xff) / 256.0D;
		double min = red;
		double max = red;
	
			if (green < min) {
				min = green;
			}

		
			if (blue < min) {
				min = blue;
			}

		
			if (green > max) {
				max = green;
			}

		
			if (blue > max) {
				max = blue;
			}
		

		// Lightness is the midpoint of max and min; when all three channels are equal, saturation
		// and hue stay 0.
		double hueValue = 0.0D;
		double sat = 0.0D;
		double lum = (max + min) / 2.0D;
		
			if (max != min) {
				// The two tests are mutually exclusive (below 0.5, then 0.5 or above), so exactly
				// one saturation formula applies; for 0xFF8000, lum is 0.498 and sat is
				// 0.996/0.996 = 1.0.
				if (lum < 0.5D) {
					sat = (max - min) / (max + min);
				}

				if (lum >= 0.5D) {
					sat = (max - min) / (2.0D - max - min);
				}

				// The branch for the largest channel gives a sector value of -1..1 for red, 1..3
				// for green and 3..5 for blue; for 0xFF8000 it is (0.5 - 0)/0.996 = 0.502.
				if (max == red) {
					hueValue = (green - blue) / (max - min);
				} else if (green == max) {
					hueValue = 2.0D + (blue - red) / (max - min);
				} else if (max == blue) {
					hueValue = 4.0D + (red - green) / (max - min);
				}
			}

		
			// Dividing by 6 turns the sector value into a fraction of the colour circle; for
			// 0xFF8000 it becomes 0.0837, and it is negative when red is largest and blue exceeds
			// green.
			hueValue /= 6.0D;
		
		
			// Saturation and lightness are scaled to 0..256 and truncated before they are stored;
			// the checks below keep their read-back values between 0 and 255 by writing 0 or a
			// fixed constant.
			this.saturation = (int) (sat * 256.0D) * -1889889807;
			this.lightness = (int) (lum * 256.0D) * 1526343239;
		
			if (this.saturation * -1338884335 < 0) {
				this.saturation = 0;
			} else if (this.saturation * -1338884335 > 255) {
				this.saturation = -885563633;
			}

			if (this.lightness * 1834984311 < 0) {
				this.lightness = 0;
			} else if (this.lightness * 1834984311 > 255) {
				this.lightness = -1624497991;
			}
		

		// Above mid lightness the factor is 1 - lum, so chroma shrinks towards white; for 0xFF8000
		// the raw value is int(0.498 * 1.0 * 512) = 255.
		if (lum > 0.5D) {
			this.chroma = 374995575 * (int) (512.0D * (sat * (1.0D - lum)));
		} else {
			this.chroma = 374995575 * (int) (lum * sat * 512.0D);
		}

		
			// A read-back chroma below 1, as for grey input, is replaced by a fixed constant, so
			// hue is never scaled by zero.
			if (this.chroma * -861274297 < 1) {
				this.chroma = 374995575;
			}

			// Hue is the read-back chroma times the hue fraction, truncated; a chroma of 255 with
			// fraction 0.0837 gives 21.
			this.hue = (int) (this.chroma * -861274297 * hueValue) * -392009165;
		
	
	}

	/**
	 * Applies records until the zero terminator, which is consumed; flags must be 2, otherwise
	 * IllegalStateException is thrown after every record has already been applied.
	 */
	void decodeAll( ByteStream buffer, byte flags){
        try {
            while (true) {
                int opcode = buffer.readUnsignedByte(-551381792);
                if (0 != opcode) {
                    this.decodeOpcode(buffer, opcode, (byte) 79);
                    continue;
                }

                if (flags != 2) {
                    throw new IllegalStateException();
                }
                break;
            }
        } catch (RuntimeException runtimeerror) {
            // Any RuntimeException is passed to ErrorWrapper.wrap together with a short location
            // tag.
            throw ErrorWrapper.wrap(runtimeerror, "tn.t(" + ')');
        }
	
	}

	/**
	 * Opcode 1 reads a medium value, opcodes 2 and 3 read an unsigned short, and opcodes 4 and 5
	 * read nothing; any other opcode reads no payload and is ignored.
	 */
	void decodeOpcode( ByteStream buffer, int opcode, byte flags) {
		try {
			if (1 == opcode) {
				this.tag = buffer.readMedium((byte) -9) * 1312596455;
				// Passing 100 as the check keeps the conversion on its normal path.
				this.rgbToHslChecked(1878581719 * this.tag, (byte) 100);
			} else if (opcode == 2) {
				this.limit = buffer.readUnsignedShort(-831464763) * 454407079;
				if (-1533557737 * this.limit == 65535) {
					if (flags == 0) {
						throw new IllegalStateException();
					}

					this.limit = -454407079;
				}
			} else if (opcode == 3) {
				if (flags == 0) {
					while (true) {
					}
				}

				this.offset = (buffer.readUnsignedShort(-2035230018) << 2) * 1721538537;
			} else if (opcode == 4) {
				if (flags == 0) {
					return;
				}

				this.unlinked = false;
			} else if (5 == opcode) {
				if (flags == 0) {
					throw new IllegalStateException();
				}

				this.flagB = false;
			}
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "tn.r(" + ')');
		}
	}

	/**
	 * Performs the same computation as rgbToHsl, but only completes normally when check is above
	 * 10; the callers in this class pass 100 and 46.
	 */
	void rgbToHslChecked( int rgb, byte check) {
		try {
			double red = (rgb >> 16 & '\u00ff') / 256.0D;
			double green = (rgb >> 8 & '\u00ff') / 256.0D;
			double blue = (rgb & '\u00ff') / 256.0D;
			double min = red;
			double max = red;
			if (green < min) {
				if (check <= 10) {
					throw new IllegalStateException();
				}

				min = green;
			}

			if (blue < min) {
				if (check <= 10) {
					throw new IllegalStateException();
				}

				min = blue;
			}

			if (green > max) {
				if (check <= 10) {
					return;
				}

				max = green;
			}

			if (blue > max) {
				max = blue;
			}

			double hueValue = 0.0D;
			double sat = 0.0D;
			double lum = (max + min) / 2.0D;
			if (max != min) {
				if (check <= 10) {
					throw new IllegalStateException();
				}

				if (lum < 0.5D) {
					if (check <= 10) {
						throw new IllegalStateException();
					}

					sat = (max - min) / (max + min);
				}

				if (lum >= 0.5D) {
					if (check <= 10) {
						throw new IllegalStateException();
					}

					sat = (max - min) / (2.0D - max - min);
				}

				if (max == red) {
					if (check <= 10) {
						throw new IllegalStateException();
					}

					hueValue = (green - blue) / (max - min);
				} else if (green == max) {
					if (check <= 10) {
						while (true) {
						}
					}

					hueValue = 2.0D + (blue - red) / (max - min);
				} else if (max == blue) {
					if (check <= 10) {
						while (true) {
						}
					}

					hueValue = 4.0D + (red - green) / (max - min);
				}
			}

			hueValue /= 6.0D;
			this.saturation = (int) (sat * 256.0D) * -1889889807;
			this.lightness = (int) (lum * 256.0D) * 1526343239;
			if (this.saturation * -1338884335 < 0) {
				this.saturation = 0;
			} else if (this.saturation * -1338884335 > 255) {
				if (check <= 10) {
					return;
				}

				this.saturation = -885563633;
			}

			if (this.lightness * 1834984311 < 0) {
				if (check <= 10) {
					while (true) {
					}
				}

				this.lightness = 0;
			} else if (this.lightness * 1834984311 > 255) {
				if (check <= 10) {
					throw new IllegalStateException();
				}

				this.lightness = -1624497991;
			}

			if (lum > 0.5D) {
				if (check <= 10) {
					while (true) {
					}
				}

				this.chroma = 374995575 * (int) (512.0D * (sat * (1.0D - lum)));
			} else {
				this.chroma = 374995575 * (int) (lum * sat * 512.0D);
			}

			if (this.chroma * -861274297 < 1) {
				if (check <= 10) {
					while (true) {
					}
				}

				this.chroma = 374995575;
			}

			this.hue = (int) (this.chroma * -861274297 * hueValue) * -392009165;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "tn.j(" + ')');
		}
	}

	/**
	 * Sets the defaults: tag 0, limit and offset at fixed stored constants, and both flags true;
	 * opcode 2 restores the same limit constant.
	 */
	HslColor() {
		try {
			this.tag = 0;
			this.limit = -454407079;
			this.offset = 959435264;
			this.unlinked = true;
			this.flagB = true;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "tn.<init>(" + ')');
		}
	}

	
	/**
	 * Performs the same steps as rgbToHsl and gives identical fields for the same input.
	 */
	void rgbToHslPacked( int rgb){
		double red = (rgb >> 16 & '\u00ff') / 256.0D;
		double green = (rgb >> 8 & '\u00ff') / 256.0D;
		double blue = (rgb & '\u00ff') / 256.0D;
		double min = red;
		double max = red;
		if (green < min) {
			min = green;
		}

		if (blue < min) {
			min = blue;
		}

		if (green > max) {
			max = green;
		}

		if (blue > max) {
			max = blue;
		}

		double hueValue = 0.0D;
		double sat = 0.0D;
		double lum = (max + min) / 2.0D;
		if (max != min) {

			if (lum < 0.5D) {

				sat = (max - min) / (max + min);
			}

			if (lum >= 0.5D) {

				sat = (max - min) / (2.0D - max - min);
			}

			if (max == red) {

				hueValue = (green - blue) / (max - min);
			} else if (green == max) {

				hueValue = 2.0D + (blue - red) / (max - min);
			} else if (max == blue) {

				hueValue = 4.0D + (red - green) / (max - min);
			}

		}

		hueValue /= 6.0D;
		this.saturation = (int) (sat * 256.0D) * -1889889807;
		this.lightness = (int) (lum * 256.0D) * 1526343239;
		if (this.saturation * -1338884335 < 0) {

			this.saturation = 0;
		} else if (this.saturation * -1338884335 > 255) {

			this.saturation = -885563633;
		}

		if (this.lightness * 1834984311 < 0) {

			this.lightness = 0;
		} else if (this.lightness * 1834984311 > 255) {

			this.lightness = -1624497991;
		}

		if (lum > 0.5D) {

			this.chroma = 374995575 * (int) (512.0D * (sat * (1.0D - lum)));
		} else {
			this.chroma = 374995575 * (int) (lum * sat * 512.0D);
		}


		if (this.chroma * -861274297 < 1) {

			this.chroma = 374995575;
		}

		this.hue = (int) (this.chroma * -861274297 * hueValue) * -392009165;

	}

	/**
	 * Performs the same loop as decodeAll without the flags precondition or error wrapping; it
	 * passes 41 so decodeOpcode takes its normal paths.
	 */
	void decodeLoopZ( ByteStream buffer) {
		while (true) {
			int opcode = buffer.readUnsignedByte(-1509636940);
			if (0 != opcode) {
				this.decodeOpcode(buffer, opcode, (byte) 41);
				continue;
			}

			break;
		}

	}

	/**
	 * Reads the same payloads as decodeOpcode without any flag checks; the caller must handle the
	 * zero terminator itself.
	 */
	void decodeSingle( ByteStream buffer, int opcode) {
		if (1 == opcode) {
			this.tag = buffer.readMedium((byte) -81) * 1312596455;
			this.rgbToHslChecked(1878581719 * this.tag, (byte) 46);
		} else if (opcode == 2) {
			this.limit = buffer.readUnsignedShort(-1095919016) * 454407079;
			if (-1533557737 * this.limit == 65535) {
				this.limit = -454407079;
			}
		} else if (opcode == 3) {
			this.offset = (buffer.readUnsignedShort(-791090603) << 2) * 1721538537;
		} else if (opcode == 4) {
			this.unlinked = false;
		} else if (5 == opcode) {
			this.flagB = false;
		}

	}

	/**
	 * Performs the same loop as decodeLoopZ, passing -87 as flags.
	 */
	void decodeLoopL( ByteStream buffer) {
		while (true) {
			int opcode = buffer.readUnsignedByte(-389385963);
			if (0 != opcode) {
				this.decodeOpcode(buffer, opcode, (byte) -87);
				continue;
			}

			break;
		}

	}

	/**
	 * Performs the same loop as decodeLoopZ, passing 61 as flags.
	 */
	void decodeLoopF( ByteStream buffer) {
		while (true) {
			int opcode = buffer.readUnsignedByte(-451444273);
			if (0 != opcode) {
				this.decodeOpcode(buffer, opcode, (byte) 61);
				continue;
			}

			break;
		}

	}

	/**
	 * Performs the same steps as rgbToHsl and gives identical fields for the same input.
	 */
	void rgbToHslAlt(int rgb) {
		double red = (rgb >> 16 & '\u00ff') / 256.0D;
		double green = (rgb >> 8 & '\u00ff') / 256.0D;
		double blue = (rgb & '\u00ff') / 256.0D;
		double min = red;
		double max = red;
		if (green < min) {
			min = green;
		}

		if (blue < min) {
			min = blue;
		}

		if (green > max) {
			max = green;
		}

		if (blue > max) {
			max = blue;
		}

		double hueValue = 0.0D;
		double sat = 0.0D;
		double lum = (max + min) / 2.0D;
		if (max != min) {
			if (lum < 0.5D) {
				sat = (max - min) / (max + min);
			}

			if (lum >= 0.5D) {
				sat = (max - min) / (2.0D - max - min);
			}

			if (max == red) {
				hueValue = (green - blue) / (max - min);
			} else if (green == max) {
				hueValue = 2.0D + (blue - red) / (max - min);
			} else if (max == blue) {
				hueValue = 4.0D + (red - green) / (max - min);
			}
		}

		hueValue /= 6.0D;
		this.saturation = (int) (sat * 256.0D) * -1889889807;
		this.lightness = (int) (lum * 256.0D) * 1526343239;
		if (this.saturation * -1338884335 < 0) {
			this.saturation = 0;
		} else if (this.saturation * -1338884335 > 255) {
			this.saturation = -885563633;
		}

		if (this.lightness * 1834984311 < 0) {
			this.lightness = 0;
		} else if (this.lightness * 1834984311 > 255) {
			this.lightness = -1624497991;
		}

		if (lum > 0.5D) {
			this.chroma = 374995575 * (int) (512.0D * (sat * (1.0D - lum)));
		} else {
			this.chroma = 374995575 * (int) (lum * sat * 512.0D);
		}

		if (this.chroma * -861274297 < 1) {
			this.chroma = 374995575;
		}

		this.hue = (int) (this.chroma * -861274297 * hueValue) * -392009165;
	}
}
