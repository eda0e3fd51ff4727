/*
 * Combines two sources column by column using one of twelve blend formulas on fixed-point channel
 * values, where 4096 is the 1.0 level. Each blend method asks rowBuffers or planeBuffers for the
 * output buffer of a row. Only when that holder's flag is set does it fetch the same row from
 * source 0 and source 1 through channelsFor or planesFor and overwrite the buffer. Otherwise the
 * buffer is returned as supplied. Single-array methods blend one int per column, while plane
 * methods blend three parallel arrays at indices 0, 1 and 2. The mode tested by all six blend
 * switches is set through index 0 of the four parameter readers, so reading a new mode changes
 * every later row request.
 */
package unnamed;

public class BlendOperator extends FilterBase {
   static final int FIVE = 5;
   static final int NINE = 9;
   static final int EIGHT = 8;
   static final int THREE = 3;
   static final int TEN = 10;
   static final int SEVEN = 7;
   static final int FOUR = 4;
   static final int TWO = 2;
   static final int SIX_ALT = 6;
   static final int SIX = 6;
   static final int ONE = 1;
   static final int TWELVE = 12;
   static final int ELEVEN = 11;
   static final boolean DEFAULT_FLAG = false;
   // blend mode in encoded form; multiplying by -1683692555 yields the mode number
   int mode;

   // channel values are 12-bit fixed point, 4096 meaning 1.0
   @Override
   int[][] rows(int row, short guard) {
      // Builds the three-plane result for one row. The try covers the whole body, so any
      // RuntimeException, such as an index past the end of a plane shorter than the loop bound, is
      // rethrown through ErrorWrapper.wrap with this method's label.
      try {
         // The buffer returned here is both the blend target and the return value. The holder's
         // dirty flag, tested next, decides whether any source is read at all.
         int[][] out = planeBuffers.getPlanes(row, 1793696118);
         // When dirty is false, no source rows are fetched and the buffer goes back exactly as
         // getPlanes gave it.
         if(planeBuffers.dirty) {
            if(guard <= 215) {
               throw new IllegalStateException();
            }

            // Source 0 is the first operand and source 1 the second. The order matters for
            // subtract, divide, dodge, burn and the overlay-style case, whose formulas are not
            // symmetric.
            int[][] first = this.planesFor(0, row, (byte)-31);
            int[][] second = this.planesFor(1, row, (byte)-88);
            // Planes 0, 1 and 2 are blended independently with the same formula, and these local
            // aliases keep the inner loops working on flat arrays.
            int[] outR = out[0];
            int[] outG = out[1];
            int[] outB = out[2];
            int[] firstR = first[0];
            int[] firstG = first[1];
            int[] firstB = first[2];
            int[] secondR = second[0];
            int[] secondG = second[1];
            int[] secondB = second[2];
            // The switch decodes the mode. Values outside 1 to 12 fall to default and leave the
            // output planes as they were, with only the source fetches having happened.
            switch(this.mode * -1683692555) {
            case 1:
               // Add. Every case loops from 0 up to the bound derived from PanelFactory.width, so
               // all six planes must be at least that long. No clamping is done: 3072 + 3072 gives
               // 6144, above 4096.
               for(int x = 0; x < 1813859909 * PanelFactory.width; ++x) {
                  outR[x] = secondR[x] + firstR[x];
                  outG[x] = firstG[x] + secondG[x];
                  outB[x] = firstB[x] + secondB[x];
               }
               break;
            case 2:
               for(int x = 0; x < 1813859909 * PanelFactory.width; ++x) {
                  if(guard <= 215) {
                     while(true) {
                     }
                  }

                  // Subtract, first minus second, stored without clamping. For example, 1024 -
                  // 3072 gives -2048.
                  outR[x] = firstR[x] - secondR[x];
                  outG[x] = firstG[x] - secondG[x];
                  outB[x] = firstB[x] - secondB[x];
               }
               break;
            case 3:
               for(int x = 0; x < 1813859909 * PanelFactory.width; ++x) {
                  if(guard <= 215) {
                     while(true) {
                     }
                  }

                  // Multiply, shifted right by 12 to keep the 4096 scale: 2048 * 2048 >> 12 =
                  // 1024, that is 0.5 × 0.5 = 0.25. Inputs up to 4096 keep the product at 2^24,
                  // far inside int range.
                  outR[x] = secondR[x] * firstR[x] >> 12;
                  outG[x] = firstG[x] * secondG[x] >> 12;
                  outB[x] = secondB[x] * firstB[x] >> 12;
               }
               break;
            case 4:
               for(int x = 0; x < PanelFactory.width * 1813859909; ++x) {
                  if(guard <= 215) {
                     throw new IllegalStateException();
                  }

                  // Divide first by second. The dividend is shifted left by 12 before the integer
                  // division so the quotient keeps the same scale: (2048 << 12) / 1024 = 8192,
                  // that is 2.0, and the quotient is not clamped.
                  int r2 = secondR[x];
                  int g2 = secondG[x];
                  int b2 = secondB[x];
                  int red;
                  if(r2 != 0) {
                     if(guard <= 215) {
                        throw new IllegalStateException();
                     }

                     red = (firstR[x] << 12) / r2;
                  } else {
                     // A zero divisor maps straight to 4096 instead of dividing, so this mode
                     // cannot raise ArithmeticException.
                     red = 4096;
                  }

                  outR[x] = red;
                  int green;
                  if(0 != g2) {
                     if(guard <= 215) {
                        throw new IllegalStateException();
                     }

                     green = (firstG[x] << 12) / g2;
                  } else {
                     green = 4096;
                  }

                  outG[x] = green;
                  outB[x] = 0 != b2?(firstB[x] << 12) / b2:4096;
               }
               break;
            case 5:
               for(int x = 0; x < 1813859909 * PanelFactory.width; ++x) {
                  // Screen inverts both operands, multiplies them and inverts the result: 2048 and
                  // 2048 give 4096 - (2048 * 2048 >> 12) = 3072. The swapped operand order in blue
                  // gives the same product.
                  outR[x] = 4096 - ((4096 - firstR[x]) * (4096 - secondR[x]) >> 12);
                  outG[x] = 4096 - ((4096 - firstG[x]) * (4096 - secondG[x]) >> 12);
                  outB[x] = 4096 - ((4096 - secondB[x]) * (4096 - firstB[x]) >> 12);
               }
               break;
            case 6:
               for(int x = 0; x < PanelFactory.width * 1813859909; ++x) {
                  if(guard <= 215) {
                     throw new IllegalStateException();
                  }

                  // Overlay-style choice keyed on the second source. Below 2048 it uses a doubled
                  // multiply (the >> 11), otherwise a doubled screen. With first at 2048, second
                  // 1024 gives 1024 * 2048 >> 11 = 1024, and second 3072 gives 4096 - (1024 * 2048
                  // >> 11) = 3072.
                  int r2 = secondR[x];
                  int g2 = secondG[x];
                  int b2 = secondB[x];
                  int red;
                  // Exactly 2048 takes the screen branch. Both formulas meet there: first * 2048
                  // >> 11 is first, and 4096 - (2048 * (4096 - first) >> 11) is also first.
                  if(r2 < 2048) {
                     if(guard <= 215) {
                        throw new IllegalStateException();
                     }

                     red = r2 * firstR[x] >> 11;
                  } else {
                     red = 4096 - ((4096 - r2) * (4096 - firstR[x]) >> 11);
                  }

                  outR[x] = red;
                  int green;
                  if(g2 < 2048) {
                     if(guard <= 215) {
                        throw new IllegalStateException();
                     }

                     green = firstG[x] * g2 >> 11;
                  } else {
                     green = 4096 - ((4096 - firstG[x]) * (4096 - g2) >> 11);
                  }

                  outG[x] = green;
                  int blue;
                  if(b2 < 2048) {
                     if(guard <= 215) {
                        throw new IllegalStateException();
                     }

                     blue = firstB[x] * b2 >> 11;
                  } else {
                     blue = 4096 - ((4096 - firstB[x]) * (4096 - b2) >> 11);
                  }

                  outB[x] = blue;
               }
               break;
            case 7:
               for(int x = 0; x < PanelFactory.width * 1813859909; ++x) {
                  if(guard <= 215) {
                     throw new IllegalStateException();
                  }

                  // Dodge divides the second source by (4096 - first), with the same 12-bit
                  // pre-shift: second 1024 and first 2048 give (1024 << 12) / 2048 = 2048. A first
                  // value of exactly 4096 would make the divisor zero, so it yields 4096 directly.
                  int r1 = firstR[x];
                  int g1 = firstG[x];
                  int b1 = firstB[x];
                  int red;
                  if(r1 == 4096) {
                     if(guard <= 215) {
                        throw new IllegalStateException();
                     }

                     red = 4096;
                  } else {
                     red = (secondR[x] << 12) / (4096 - r1);
                  }

                  outR[x] = red;
                  outG[x] = g1 == 4096?4096:(secondG[x] << 12) / (4096 - g1);
                  outB[x] = b1 == 4096?4096:(secondB[x] << 12) / (4096 - b1);
               }
               break;
            case 8:
               for(int x = 0; x < 1813859909 * PanelFactory.width; ++x) {
                  // Burn computes 4096 minus (4096 - second) divided by first. In 4096 -
                  // secondR[x] << 12 the subtraction binds before the shift. Second 3072 and first
                  // 2048 give 4096 - (1024 << 12) / 2048 = 2048, while second 0 and first 2048
                  // give -4096, which is not clamped.
                  int r1 = firstR[x];
                  int g1 = firstG[x];
                  int b1 = firstB[x];
                  int red;
                  if(r1 == 0) {
                     if(guard <= 215) {
                        while(true) {
                        }
                     }

                     // A zero first value yields 0 without dividing.
                     red = 0;
                  } else {
                     red = 4096 - (4096 - secondR[x] << 12) / r1;
                  }

                  outR[x] = red;
                  int green;
                  if(0 == g1) {
                     if(guard <= 215) {
                        throw new IllegalStateException();
                     }

                     green = 0;
                  } else {
                     green = 4096 - (4096 - secondG[x] << 12) / g1;
                  }

                  outG[x] = green;
                  int blue;
                  if(0 == b1) {
                     if(guard <= 215) {
                        while(true) {
                        }
                     }

                     blue = 0;
                  } else {
                     blue = 4096 - (4096 - secondB[x] << 12) / b1;
                  }

                  outB[x] = blue;
               }
               break;
            case 9:
               for(int x = 0; x < PanelFactory.width * 1813859909; ++x) {
                  // Darken keeps the smaller value of each channel. On a tie the second value is
                  // taken, which equals the first anyway.
                  int r1 = firstR[x];
                  int g1 = firstG[x];
                  int b1 = firstB[x];
                  int r2 = secondR[x];
                  int g2 = secondG[x];
                  int b2 = secondB[x];
                  int red;
                  if(r1 < r2) {
                     if(guard <= 215) {
                        throw new IllegalStateException();
                     }

                     red = r1;
                  } else {
                     red = r2;
                  }

                  outR[x] = red;
                  int green;
                  if(g1 < g2) {
                     if(guard <= 215) {
                        while(true) {
                        }
                     }

                     green = g1;
                  } else {
                     green = g2;
                  }

                  outG[x] = green;
                  outB[x] = b1 < b2?b1:b2;
               }
               break;
            case 10:
               for(int x = 0; x < 1813859909 * PanelFactory.width; ++x) {
                  if(guard <= 215) {
                     throw new IllegalStateException();
                  }

                  // Lighten keeps the larger value of each channel, again taking the second on a
                  // tie.
                  int r1 = firstR[x];
                  int g1 = firstG[x];
                  int b1 = firstB[x];
                  int r2 = secondR[x];
                  int g2 = secondG[x];
                  int b2 = secondB[x];
                  int red;
                  if(r1 > r2) {
                     if(guard <= 215) {
                        throw new IllegalStateException();
                     }

                     red = r1;
                  } else {
                     red = r2;
                  }

                  outR[x] = red;
                  outG[x] = g1 > g2?g1:g2;
                  int blue;
                  if(b1 > b2) {
                     if(guard <= 215) {
                        throw new IllegalStateException();
                     }

                     blue = b1;
                  } else {
                     blue = b2;
                  }

                  outB[x] = blue;
               }
               break;
            case 11:
               for(int x = 0; x < 1813859909 * PanelFactory.width; ++x) {
                  // Difference branches on which operand is larger so the subtraction is always
                  // larger minus smaller: 1024 and 3072 give 2048 in either order.
                  int r1 = firstR[x];
                  int g1 = firstG[x];
                  int b1 = firstB[x];
                  int r2 = secondR[x];
                  int g2 = secondG[x];
                  int b2 = secondB[x];
                  int red;
                  if(r1 > r2) {
                     if(guard <= 215) {
                        throw new IllegalStateException();
                     }

                     red = r1 - r2;
                  } else {
                     red = r2 - r1;
                  }

                  outR[x] = red;
                  int green;
                  if(g1 > g2) {
                     if(guard <= 215) {
                        throw new IllegalStateException();
                     }

                     green = g1 - g2;
                  } else {
                     green = g2 - g1;
                  }

                  outG[x] = green;
                  int blue;
                  if(b1 > b2) {
                     if(guard <= 215) {
                        throw new IllegalStateException();
                     }

                     blue = b1 - b2;
                  } else {
                     blue = b2 - b1;
                  }

                  outB[x] = blue;
               }
               break;
            case 12:
               for(int x = 0; x < PanelFactory.width * 1813859909; ++x) {
                  if(guard <= 215) {
                     throw new IllegalStateException();
                  }

                  // Exclusion is a + b - 2ab in fixed point, with >> 11 doubling the scaled
                  // product. Two values of 2048 give 4096 - 2048 = 2048, and two of 4096 give 8192
                  // - 8192 = 0.
                  int r1 = firstR[x];
                  int g1 = firstG[x];
                  int b1 = firstB[x];
                  int r2 = secondR[x];
                  int g2 = secondG[x];
                  int b2 = secondB[x];
                  outR[x] = r1 + r2 - (r1 * r2 >> 11);
                  outG[x] = g2 + g1 - (g2 * g1 >> 11);
                  outB[x] = b2 + b1 - (b1 * b2 >> 11);
               }
               break;
            default:
               break;
            }
         }

         // The same array object that getPlanes returned comes back, whether it was rewritten or
         // not.
         return out;
      } catch (RuntimeException e) {
         // Only RuntimeException is caught, and it is always rethrown wrapped, never swallowed.
         throw ErrorWrapper.wrap(e, "ahs.z(" + ')');
      }
   }

   /**
    * Single-array counterpart of rows: one value per column from rowBuffers and channelsFor, with
    * the same twelve formulas and source order. A change to any formula has to be repeated in all
    * six blend methods to keep them giving the same results.
    */
   @Override
   int[] row(int row, byte guard) {
      // The try makes any RuntimeException in the body, including an index past the end of a short
      // source array, leave through ErrorWrapper.wrap.
      try {
         // rowBuffers.lookupEnabled plays the role that dirty plays for planes. When it is false,
         // this buffer is returned without source reads.
         int[] out = rowBuffers.getRow(row, (byte)-10);
         if(rowBuffers.lookupEnabled) {
            // Index 0 gives the first operand and index 1 the second, matching the plane methods.
            int[] first = this.channelsFor(0, row, 1980227036);
            int[] second = this.channelsFor(1, row, -1559729427);
            // Modes outside 1 to 12 leave out as getRow supplied it.
            switch(this.mode * -1683692555) {
            case 1:
               for(int x = 0; x < PanelFactory.width * 1813859909; ++x) {
                  if(guard >= 2) {
                     throw new IllegalStateException();
                  }

                  // Add, unclamped, so the sum can exceed 4096.
                  out[x] = second[x] + first[x];
               }
               break;
            case 2:
               for(int x = 0; x < 1813859909 * PanelFactory.width; ++x) {
                  if(guard >= 2) {
                     while(true) {
                     }
                  }

                  // Subtract, first minus second; the result may be negative.
                  out[x] = first[x] - second[x];
               }
               break;
            case 3:
               for(int x = 0; x < 1813859909 * PanelFactory.width; ++x) {
                  if(guard >= 2) {
                     throw new IllegalStateException();
                  }

                  // Multiply with the 12-bit rescale: 4096 * 1024 >> 12 = 1024, since 1.0 is the
                  // identity.
                  out[x] = second[x] * first[x] >> 12;
               }
               break;
            case 4:
               for(int x = 0; x < 1813859909 * PanelFactory.width; ++x) {
                  if(guard >= 2) {
                     throw new IllegalStateException();
                  }

                  // The divisor is read once so the zero test and the division use the same value.
                  int b = second[x];
                  int value;
                  if(0 != b) {
                     if(guard >= 2) {
                        throw new IllegalStateException();
                     }

                     // (1024 << 12) / 2048 = 2048, that is 0.25 / 0.5 = 0.5.
                     value = (first[x] << 12) / b;
                  } else {
                     // A zero divisor is defined as 4096 rather than raising an exception.
                     value = 4096;
                  }

                  out[x] = value;
               }
               break;
            case 5:
               for(int x = 0; x < 1813859909 * PanelFactory.width; ++x) {
                  if(guard >= 2) {
                     while(true) {
                     }
                  }

                  // Screen: 0 and any value b give 4096 - ((4096 * (4096 - b)) >> 12) = b, so 0 is
                  // the identity here.
                  out[x] = 4096 - ((4096 - first[x]) * (4096 - second[x]) >> 12);
               }
               break;
            case 6:
               for(int x = 0; x < PanelFactory.width * 1813859909; ++x) {
                  if(guard >= 2) {
                     while(true) {
                     }
                  }

                  // Below 2048 a doubled multiply is used, at or above it a doubled screen; the
                  // two meet at 2048, so the output has no jump there.
                  int b = second[x];
                  int value;
                  if(b < 2048) {
                     if(guard >= 2) {
                        throw new IllegalStateException();
                     }

                     value = first[x] * b >> 11;
                  } else {
                     value = 4096 - ((4096 - first[x]) * (4096 - b) >> 11);
                  }

                  out[x] = value;
               }
               break;
            case 7:
               for(int x = 0; x < PanelFactory.width * 1813859909; ++x) {
                  // A first value of 4096 would zero the divisor 4096 - a, so it is answered with
                  // 4096 directly.
                  int a = first[x];
                  int value;
                  if(4096 == a) {
                     if(guard >= 2) {
                        while(true) {
                        }
                     }

                     value = 4096;
                  } else {
                     // Second 2048 and first 1024 give (2048 << 12) / 3072 = 2730, rounded toward
                     // zero.
                     value = (second[x] << 12) / (4096 - a);
                  }

                  out[x] = value;
               }
               break;
            case 8:
               for(int x = 0; x < PanelFactory.width * 1813859909; ++x) {
                  if(guard >= 2) {
                     throw new IllegalStateException();
                  }

                  // Zero is checked before dividing, so a first value of 0 yields 0 instead of an
                  // exception.
                  int a = first[x];
                  int value;
                  if(0 == a) {
                     if(guard >= 2) {
                        throw new IllegalStateException();
                     }

                     value = 0;
                  } else {
                     // Parsed as 4096 - (((4096 - second) << 12) / a); second 4096 always yields
                     // 4096 for any nonzero a.
                     value = 4096 - (4096 - second[x] << 12) / a;
                  }

                  out[x] = value;
               }
               break;
            case 9:
               for(int x = 0; x < PanelFactory.width * 1813859909; ++x) {
                  if(guard >= 2) {
                     throw new IllegalStateException();
                  }

                  // Minimum of the two operands; equal inputs return b, the same value.
                  int a = first[x];
                  int b = second[x];
                  int value;
                  if(a < b) {
                     if(guard >= 2) {
                        throw new IllegalStateException();
                     }

                     value = a;
                  } else {
                     value = b;
                  }

                  out[x] = value;
               }
               break;
            case 10:
               for(int x = 0; x < PanelFactory.width * 1813859909; ++x) {
                  if(guard >= 2) {
                     while(true) {
                     }
                  }

                  // Maximum of the two operands.
                  int a = first[x];
                  int b = second[x];
                  int value;
                  if(a > b) {
                     if(guard >= 2) {
                        throw new IllegalStateException();
                     }

                     value = a;
                  } else {
                     value = b;
                  }

                  out[x] = value;
               }
               break;
            case 11:
               for(int x = 0; x < PanelFactory.width * 1813859909; ++x) {
                  if(guard >= 2) {
                     while(true) {
                     }
                  }

                  // The branch keeps the subtraction non-negative for inputs in the fixed-point
                  // range.
                  int a = first[x];
                  int b = second[x];
                  int value;
                  if(a > b) {
                     if(guard >= 2) {
                        throw new IllegalStateException();
                     }

                     value = a - b;
                  } else {
                     value = b - a;
                  }

                  out[x] = value;
               }
               break;
            case 12:
               for(int x = 0; x < PanelFactory.width * 1813859909; ++x) {
                  if(guard >= 2) {
                     while(true) {
                     }
                  }

                  int a = first[x];
                  int b = second[x];
                  // Exclusion: a + b - (a * b >> 11). One operand at 0 returns the other
                  // unchanged.
                  out[x] = a + b - (a * b >> 11);
               }
               break;
            default:
               break;
            }
         }

         // The returned array is the same object getRow returned.
         return out;
      } catch (RuntimeException e) {
         // The label passed to ErrorWrapper.wrap identifies this method in the wrapped exception.
         throw ErrorWrapper.wrap(e, "ahs.f(" + ')');
      }
   }

   /**
    * Same row blend as row but without the try, so a RuntimeException here propagates unwrapped to
    * the caller.
    */
   int[] blendRow(int row) {
      int[] out = rowBuffers.getRow(row, (byte)111);
      // When lookupEnabled is false, neither source is read and the buffer is returned as is.
      if(rowBuffers.lookupEnabled) {
         int[] first = this.channelsFor(0, row, -1368040297);
         int[] second = this.channelsFor(1, row, 2079679092);
         // Decoded mode; default leaves out untouched.
         switch(this.mode * -1683692555) {
         case 1:
            for(int x = 0; x < PanelFactory.width * 1813859909; ++x) {
               // Unclamped add.
               out[x] = second[x] + first[x];
            }
            break;
         case 2:
            for(int x = 0; x < 1813859909 * PanelFactory.width; ++x) {
               // Signed difference; it can go below 0.
               out[x] = first[x] - second[x];
            }
            break;
         case 3:
            for(int x = 0; x < 1813859909 * PanelFactory.width; ++x) {
               // Multiply, rescaled by >> 12.
               out[x] = second[x] * first[x] >> 12;
            }
            break;
         case 4:
            for(int x = 0; x < 1813859909 * PanelFactory.width; ++x) {
               int b = second[x];
               // The zero divisor yields 4096; otherwise the pre-shifted quotient is not clamped,
               // so 4096 / 1024 gives 16384.
               out[x] = 0 != b?(first[x] << 12) / b:4096;
            }
            break;
         case 5:
            for(int x = 0; x < 1813859909 * PanelFactory.width; ++x) {
               // Screen; two inputs of 4096 give 4096.
               out[x] = 4096 - ((4096 - first[x]) * (4096 - second[x]) >> 12);
            }
            break;
         case 6:
            for(int x = 0; x < PanelFactory.width * 1813859909; ++x) {
               int b = second[x];
               // The threshold on the second operand picks doubled multiply below 2048 and doubled
               // screen from 2048 up.
               out[x] = b < 2048?first[x] * b >> 11:4096 - ((4096 - first[x]) * (4096 - b) >> 11);
            }
            break;
         case 7:
            for(int x = 0; x < PanelFactory.width * 1813859909; ++x) {
               int a = first[x];
               // Dodge, with a first value of 4096 short-circuited to avoid dividing by zero.
               out[x] = 4096 == a?4096:(second[x] << 12) / (4096 - a);
            }
            break;
         case 8:
            for(int x = 0; x < PanelFactory.width * 1813859909; ++x) {
               int a = first[x];
               // Burn, with a first value of 0 short-circuited to 0; the shift applies to (4096 -
               // second) as a whole.
               out[x] = 0 == a?0:4096 - (4096 - second[x] << 12) / a;
            }
            break;
         case 9:
            for(int x = 0; x < PanelFactory.width * 1813859909; ++x) {
               int a = first[x];
               int b = second[x];
               // Minimum.
               out[x] = a < b?a:b;
            }
            break;
         case 10:
            for(int x = 0; x < PanelFactory.width * 1813859909; ++x) {
               int a = first[x];
               int b = second[x];
               // Maximum.
               out[x] = a > b?a:b;
            }
            break;
         case 11:
            for(int x = 0; x < PanelFactory.width * 1813859909; ++x) {
               int a = first[x];
               int b = second[x];
               // Absolute difference.
               out[x] = a > b?a - b:b - a;
            }
            break;
         case 12:
            for(int x = 0; x < PanelFactory.width * 1813859909; ++x) {
               int a = first[x];
               int b = second[x];
               // Exclusion with the doubled product shifted by 11.
               out[x] = a + b - (a * b >> 11);
            }
            break;
         default:
            break;
         }
      }

      // The buffer from getRow is returned in every path.
      return out;
   }

   /**
    * Applies one decoded parameter. Index 0 reads one byte and stores it multiplied by
    * -1356435363, the form the blend switches multiply back. Index 1 reads one byte and sets the
    * inherited flat flag only when that byte is 1, clearing it for any other value. Other indices
    * read nothing, so the stream position does not move.
    */
   void readParameter(int index, ByteStream stream) {
      switch(index) {
      case 0:
         // This write changes the formula that every later blend call uses.
         this.mode = stream.readByte(-1659586393) * -1356435363;
         break;
      case 1:
         this.flat = stream.readByte(-1136173468) == 1;
         break;
      // Unknown indices are ignored without consuming stream bytes.
      default:
         break;
      }

   }

   /**
    * Same two-parameter decoding as readParameter; the third argument is never read. Any
    * RuntimeException from the stream is rethrown through ErrorWrapper.wrap.
    */
   @Override
   void decode(int index, ByteStream stream, int unused) {
      try {
         switch(index) {
         case 0:
            // Stored with the same multiplier as in the other readers, so all four readers leave
            // mode in one form.
            this.mode = stream.readByte(-787645101) * -1356435363;
            break;
         case 1:
            // Only a byte equal to 1 enables flat.
            this.flat = stream.readByte(-1099939470) == 1;
            break;
         default:
            break;
         }
      } catch (RuntimeException e) {
         // The label passed to ErrorWrapper.wrap marks this method in the wrapped exception.
         throw ErrorWrapper.wrap(e, "ahs.o(" + ')');
      }
   }

   /**
    * Same computation as blendRow, line for line, using the rowBuffers holder and sources 0 and 1;
    * exceptions propagate unwrapped.
    */
   int[] blendRowSecond(int row) {
      int[] out = rowBuffers.getRow(row, (byte)39);
      // The blend runs only while lookupEnabled is true; otherwise the buffer is returned without
      // source reads.
      if(rowBuffers.lookupEnabled) {
         int[] first = this.channelsFor(0, row, -1952302242);
         int[] second = this.channelsFor(1, row, -406485165);
         // Modes outside 1 to 12 leave the buffer as obtained.
         switch(this.mode * -1683692555) {
         case 1:
            for(int x = 0; x < PanelFactory.width * 1813859909; ++x) {
               out[x] = second[x] + first[x];
            }
            break;
         case 2:
            for(int x = 0; x < 1813859909 * PanelFactory.width; ++x) {
               out[x] = first[x] - second[x];
            }
            break;
         case 3:
            for(int x = 0; x < 1813859909 * PanelFactory.width; ++x) {
               out[x] = second[x] * first[x] >> 12;
            }
            break;
         case 4:
            for(int x = 0; x < 1813859909 * PanelFactory.width; ++x) {
               int b = second[x];
               // The zero divisor maps to 4096.
               out[x] = 0 != b?(first[x] << 12) / b:4096;
            }
            break;
         case 5:
            for(int x = 0; x < 1813859909 * PanelFactory.width; ++x) {
               out[x] = 4096 - ((4096 - first[x]) * (4096 - second[x]) >> 12);
            }
            break;
         case 6:
            for(int x = 0; x < PanelFactory.width * 1813859909; ++x) {
               int b = second[x];
               // Overlay-style blend; at exactly 2048 both branches give first.
               out[x] = b < 2048?first[x] * b >> 11:4096 - ((4096 - first[x]) * (4096 - b) >> 11);
            }
            break;
         case 7:
            for(int x = 0; x < PanelFactory.width * 1813859909; ++x) {
               int a = first[x];
               // The first value of 4096 is guarded because it would zero the divisor.
               out[x] = 4096 == a?4096:(second[x] << 12) / (4096 - a);
            }
            break;
         case 8:
            for(int x = 0; x < PanelFactory.width * 1813859909; ++x) {
               int a = first[x];
               // The first value of 0 is guarded; otherwise the result is 4096 minus the scaled
               // quotient, possibly negative.
               out[x] = 0 == a?0:4096 - (4096 - second[x] << 12) / a;
            }
            break;
         case 9:
            for(int x = 0; x < PanelFactory.width * 1813859909; ++x) {
               int a = first[x];
               int b = second[x];
               out[x] = a < b?a:b;
            }
            break;
         case 10:
            for(int x = 0; x < PanelFactory.width * 1813859909; ++x) {
               int a = first[x];
               int b = second[x];
               out[x] = a > b?a:b;
            }
            break;
         case 11:
            for(int x = 0; x < PanelFactory.width * 1813859909; ++x) {
               int a = first[x];
               int b = second[x];
               out[x] = a > b?a - b:b - a;
            }
            break;
         case 12:
            for(int x = 0; x < PanelFactory.width * 1813859909; ++x) {
               int a = first[x];
               int b = second[x];
               // Exclusion: 2048 and 4096 give 6144 - 4096 = 2048.
               out[x] = a + b - (a * b >> 11);
            }
            break;
         default:
            break;
         }
      }

      // The same buffer object getRow returned.
      return out;
   }

   /**
    * Identical decoding to readParameter: index 0 sets mode, index 1 sets flat from a byte equal
    * to 1, and other indices consume nothing.
    */
   void readConfig(int index, ByteStream stream) {
      switch(index) {
      case 0:
         this.mode = stream.readByte(-1431797783) * -1356435363;
         break;
      case 1:
         // Any byte other than 1 clears flat.
         this.flat = stream.readByte(-777924625) == 1;
         break;
      default:
         break;
      }

   }

   /**
    * Identical decoding to readParameter and readConfig.
    */
   void readState(int index, ByteStream stream) {
      switch(index) {
      case 0:
         this.mode = stream.readByte(-1216337870) * -1356435363;
         break;
      case 1:
         // Only the value 1 turns flat on.
         this.flat = stream.readByte(-1315089049) == 1;
         break;
      default:
         break;
      }

   }

   public BlendOperator() {
      super(2, false);
      // The stored starting mode is 451322414, the encoded form the switches multiply by
      // -1683692555; it stays until index 0 is read.
      this.mode = 451322414;
   }

   /**
    * Unwrapped counterpart of rows: the same per-plane formulas for planes 0, 1 and 2, with any
    * RuntimeException propagating as is.
    */
   int[][] blendPlanes(int row) {
      int[][] out = planeBuffers.getPlanes(row, 1925164859);
      // When dirty is false, the planes are returned as getPlanes supplied them.
      if(planeBuffers.dirty) {
         // Source 0 is the first operand and source 1 the second, as in every other blend method.
         int[][] first = this.planesFor(0, row, (byte)-106);
         int[][] second = this.planesFor(1, row, (byte)90);
         int[] outR = out[0];
         int[] outG = out[1];
         int[] outB = out[2];
         int[] firstR = first[0];
         int[] firstG = first[1];
         int[] firstB = first[2];
         int[] secondR = second[0];
         int[] secondG = second[1];
         int[] secondB = second[2];
         // Modes outside 1 to 12 fall through and leave all three output planes untouched.
         switch(this.mode * -1683692555) {
         case 1:
            for(int x = 0; x < 1813859909 * PanelFactory.width; ++x) {
               // Unclamped per-plane add.
               outR[x] = secondR[x] + firstR[x];
               outG[x] = firstG[x] + secondG[x];
               outB[x] = firstB[x] + secondB[x];
            }
            break;
         case 2:
            for(int x = 0; x < 1813859909 * PanelFactory.width; ++x) {
               // Per-plane subtract; it may go negative.
               outR[x] = firstR[x] - secondR[x];
               outG[x] = firstG[x] - secondG[x];
               outB[x] = firstB[x] - secondB[x];
            }
            break;
         case 3:
            for(int x = 0; x < 1813859909 * PanelFactory.width; ++x) {
               // Multiply with the >> 12 rescale.
               outR[x] = secondR[x] * firstR[x] >> 12;
               outG[x] = firstG[x] * secondG[x] >> 12;
               outB[x] = secondB[x] * firstB[x] >> 12;
            }
            break;
         case 4:
            for(int x = 0; x < PanelFactory.width * 1813859909; ++x) {
               int r2 = secondR[x];
               int g2 = secondG[x];
               int b2 = secondB[x];
               // Each plane tests its own divisor, so one zero channel yields 4096 there while the
               // others divide normally.
               outR[x] = r2 != 0?(firstR[x] << 12) / r2:4096;
               outG[x] = 0 != g2?(firstG[x] << 12) / g2:4096;
               outB[x] = 0 != b2?(firstB[x] << 12) / b2:4096;
            }
            break;
         case 5:
            for(int x = 0; x < 1813859909 * PanelFactory.width; ++x) {
               // Screen per plane.
               outR[x] = 4096 - ((4096 - firstR[x]) * (4096 - secondR[x]) >> 12);
               outG[x] = 4096 - ((4096 - firstG[x]) * (4096 - secondG[x]) >> 12);
               outB[x] = 4096 - ((4096 - secondB[x]) * (4096 - firstB[x]) >> 12);
            }
            break;
         case 6:
            for(int x = 0; x < PanelFactory.width * 1813859909; ++x) {
               int r2 = secondR[x];
               int g2 = secondG[x];
               int b2 = secondB[x];
               // The threshold is tested separately per plane on the second source's value.
               outR[x] = r2 < 2048?r2 * firstR[x] >> 11:4096 - ((4096 - r2) * (4096 - firstR[x]) >> 11);
               outG[x] = g2 < 2048?firstG[x] * g2 >> 11:4096 - ((4096 - firstG[x]) * (4096 - g2) >> 11);
               outB[x] = b2 < 2048?firstB[x] * b2 >> 11:4096 - ((4096 - firstB[x]) * (4096 - b2) >> 11);
            }
            break;
         case 7:
            for(int x = 0; x < PanelFactory.width * 1813859909; ++x) {
               int r1 = firstR[x];
               int g1 = firstG[x];
               int b1 = firstB[x];
               // Dodge per plane; a first value of 4096 returns 4096.
               outR[x] = r1 == 4096?4096:(secondR[x] << 12) / (4096 - r1);
               outG[x] = g1 == 4096?4096:(secondG[x] << 12) / (4096 - g1);
               outB[x] = b1 == 4096?4096:(secondB[x] << 12) / (4096 - b1);
            }
            break;
         case 8:
            for(int x = 0; x < 1813859909 * PanelFactory.width; ++x) {
               int r1 = firstR[x];
               int g1 = firstG[x];
               int b1 = firstB[x];
               // Burn per plane; a first value of 0 returns 0, and the shift covers (4096 -
               // second).
               outR[x] = r1 == 0?0:4096 - (4096 - secondR[x] << 12) / r1;
               outG[x] = 0 == g1?0:4096 - (4096 - secondG[x] << 12) / g1;
               outB[x] = 0 == b1?0:4096 - (4096 - secondB[x] << 12) / b1;
            }
            break;
         case 9:
            for(int x = 0; x < PanelFactory.width * 1813859909; ++x) {
               int r1 = firstR[x];
               int g1 = firstG[x];
               int b1 = firstB[x];
               int r2 = secondR[x];
               int g2 = secondG[x];
               int b2 = secondB[x];
               // Per-plane minimum.
               outR[x] = r1 < r2?r1:r2;
               outG[x] = g1 < g2?g1:g2;
               outB[x] = b1 < b2?b1:b2;
            }
            break;
         case 10:
            for(int x = 0; x < 1813859909 * PanelFactory.width; ++x) {
               int r1 = firstR[x];
               int g1 = firstG[x];
               int b1 = firstB[x];
               int r2 = secondR[x];
               int g2 = secondG[x];
               int b2 = secondB[x];
               // Per-plane maximum.
               outR[x] = r1 > r2?r1:r2;
               outG[x] = g1 > g2?g1:g2;
               outB[x] = b1 > b2?b1:b2;
            }
            break;
         case 11:
            for(int x = 0; x < 1813859909 * PanelFactory.width; ++x) {
               int r1 = firstR[x];
               int g1 = firstG[x];
               int b1 = firstB[x];
               int r2 = secondR[x];
               int g2 = secondG[x];
               int b2 = secondB[x];
               // Per-plane absolute difference.
               outR[x] = r1 > r2?r1 - r2:r2 - r1;
               outG[x] = g1 > g2?g1 - g2:g2 - g1;
               outB[x] = b1 > b2?b1 - b2:b2 - b1;
            }
            break;
         case 12:
            for(int x = 0; x < PanelFactory.width * 1813859909; ++x) {
               int r1 = firstR[x];
               int g1 = firstG[x];
               int b1 = firstB[x];
               int r2 = secondR[x];
               int g2 = secondG[x];
               int b2 = secondB[x];
               // Exclusion per plane: 1024 and 1024 give 2048 - 512 = 1536.
               outR[x] = r1 + r2 - (r1 * r2 >> 11);
               outG[x] = g2 + g1 - (g2 * g1 >> 11);
               outB[x] = b2 + b1 - (b1 * b2 >> 11);
            }
            break;
         default:
            break;
         }
      }

      // The same plane array is returned whether or not it was rewritten.
      return out;
   }

   /**
    * Same computation as blendPlanes, line for line, against planeBuffers; exceptions are not
    * wrapped.
    */
   int[][] blendPlanesCopy(int row) {
      int[][] out = planeBuffers.getPlanes(row, 1679410487);
      // The dirty flag gates all source reads.
      if(planeBuffers.dirty) {
         int[][] first = this.planesFor(0, row, (byte)114);
         int[][] second = this.planesFor(1, row, (byte)85);
         int[] outR = out[0];
         int[] outG = out[1];
         int[] outB = out[2];
         int[] firstR = first[0];
         int[] firstG = first[1];
         int[] firstB = first[2];
         int[] secondR = second[0];
         int[] secondG = second[1];
         int[] secondB = second[2];
         // The default case leaves the planes as obtained.
         switch(this.mode * -1683692555) {
         case 1:
            for(int x = 0; x < 1813859909 * PanelFactory.width; ++x) {
               // Unclamped add.
               outR[x] = secondR[x] + firstR[x];
               outG[x] = firstG[x] + secondG[x];
               outB[x] = firstB[x] + secondB[x];
            }
            break;
         case 2:
            for(int x = 0; x < 1813859909 * PanelFactory.width; ++x) {
               // Signed subtract.
               outR[x] = firstR[x] - secondR[x];
               outG[x] = firstG[x] - secondG[x];
               outB[x] = firstB[x] - secondB[x];
            }
            break;
         case 3:
            for(int x = 0; x < 1813859909 * PanelFactory.width; ++x) {
               // Multiply, rescaled by 12 bits.
               outR[x] = secondR[x] * firstR[x] >> 12;
               outG[x] = firstG[x] * secondG[x] >> 12;
               outB[x] = secondB[x] * firstB[x] >> 12;
            }
            break;
         case 4:
            for(int x = 0; x < PanelFactory.width * 1813859909; ++x) {
               int r2 = secondR[x];
               int g2 = secondG[x];
               int b2 = secondB[x];
               // Per-plane division with a zero-divisor fallback of 4096.
               outR[x] = r2 != 0?(firstR[x] << 12) / r2:4096;
               outG[x] = 0 != g2?(firstG[x] << 12) / g2:4096;
               outB[x] = 0 != b2?(firstB[x] << 12) / b2:4096;
            }
            break;
         case 5:
            for(int x = 0; x < 1813859909 * PanelFactory.width; ++x) {
               // Screen; the blue operand order does not change the product.
               outR[x] = 4096 - ((4096 - firstR[x]) * (4096 - secondR[x]) >> 12);
               outG[x] = 4096 - ((4096 - firstG[x]) * (4096 - secondG[x]) >> 12);
               outB[x] = 4096 - ((4096 - secondB[x]) * (4096 - firstB[x]) >> 12);
            }
            break;
         case 6:
            for(int x = 0; x < PanelFactory.width * 1813859909; ++x) {
               int r2 = secondR[x];
               int g2 = secondG[x];
               int b2 = secondB[x];
               // Overlay-style blend, keyed on the second source per plane.
               outR[x] = r2 < 2048?r2 * firstR[x] >> 11:4096 - ((4096 - r2) * (4096 - firstR[x]) >> 11);
               outG[x] = g2 < 2048?firstG[x] * g2 >> 11:4096 - ((4096 - firstG[x]) * (4096 - g2) >> 11);
               outB[x] = b2 < 2048?firstB[x] * b2 >> 11:4096 - ((4096 - firstB[x]) * (4096 - b2) >> 11);
            }
            break;
         case 7:
            for(int x = 0; x < PanelFactory.width * 1813859909; ++x) {
               int r1 = firstR[x];
               int g1 = firstG[x];
               int b1 = firstB[x];
               // Dodge, guarded at a first value of 4096.
               outR[x] = r1 == 4096?4096:(secondR[x] << 12) / (4096 - r1);
               outG[x] = g1 == 4096?4096:(secondG[x] << 12) / (4096 - g1);
               outB[x] = b1 == 4096?4096:(secondB[x] << 12) / (4096 - b1);
            }
            break;
         case 8:
            for(int x = 0; x < 1813859909 * PanelFactory.width; ++x) {
               int r1 = firstR[x];
               int g1 = firstG[x];
               int b1 = firstB[x];
               // Burn, guarded at a first value of 0.
               outR[x] = r1 == 0?0:4096 - (4096 - secondR[x] << 12) / r1;
               outG[x] = 0 == g1?0:4096 - (4096 - secondG[x] << 12) / g1;
               outB[x] = 0 == b1?0:4096 - (4096 - secondB[x] << 12) / b1;
            }
            break;
         case 9:
            for(int x = 0; x < PanelFactory.width * 1813859909; ++x) {
               int r1 = firstR[x];
               int g1 = firstG[x];
               int b1 = firstB[x];
               int r2 = secondR[x];
               int g2 = secondG[x];
               int b2 = secondB[x];
               // Per-plane minimum.
               outR[x] = r1 < r2?r1:r2;
               outG[x] = g1 < g2?g1:g2;
               outB[x] = b1 < b2?b1:b2;
            }
            break;
         case 10:
            for(int x = 0; x < 1813859909 * PanelFactory.width; ++x) {
               int r1 = firstR[x];
               int g1 = firstG[x];
               int b1 = firstB[x];
               int r2 = secondR[x];
               int g2 = secondG[x];
               int b2 = secondB[x];
               // Per-plane maximum.
               outR[x] = r1 > r2?r1:r2;
               outG[x] = g1 > g2?g1:g2;
               outB[x] = b1 > b2?b1:b2;
            }
            break;
         case 11:
            for(int x = 0; x < 1813859909 * PanelFactory.width; ++x) {
               int r1 = firstR[x];
               int g1 = firstG[x];
               int b1 = firstB[x];
               int r2 = secondR[x];
               int g2 = secondG[x];
               int b2 = secondB[x];
               // Absolute difference per plane.
               outR[x] = r1 > r2?r1 - r2:r2 - r1;
               outG[x] = g1 > g2?g1 - g2:g2 - g1;
               outB[x] = b1 > b2?b1 - b2:b2 - b1;
            }
            break;
         case 12:
            for(int x = 0; x < PanelFactory.width * 1813859909; ++x) {
               int r1 = firstR[x];
               int g1 = firstG[x];
               int b1 = firstB[x];
               int r2 = secondR[x];
               int g2 = secondG[x];
               int b2 = secondB[x];
               // Exclusion per plane.
               outR[x] = r1 + r2 - (r1 * r2 >> 11);
               outG[x] = g2 + g1 - (g2 * g1 >> 11);
               outB[x] = b2 + b1 - (b1 * b2 >> 11);
            }
            break;
         default:
            break;
         }
      }

      // Returns the array obtained from getPlanes.
      return out;
   }
}
