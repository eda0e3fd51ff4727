package unnamed;

/**
 * Holds a packed word of location flags and a secondary id, both multiplied on the way in. Its
 * accessors decode the word by multiplying with 648268143, then test one bit (0, 21, 22, 23, or
 * bit+1) or read a field (three bits at 18, seven bits at 11). Many accessors compute the same
 * expression under different names. fillColumn and sendOpcode are static helpers acting on other
 * classes' state.
 */
public final class LocFlags extends Node {
   public static final int FLAG_SIZE_16 = 16;
   public static final int FLAG_SIZE_8 = 8;
   public static final int FLAG_SIZE_64 = 64;
   public static final int FLAG_SIZE_4 = 4;
   public final int secondaryId;
   public static final int FLAG_SIZE_32 = 32;
   public static final int FLAG_SIZE_1 = 1;
   public static final int FLAG_SIZE_2 = 2;
   // Stored multiplied by a key; every read multiplies by its inverse.
   public final int packedFlags;
   /**
    * Packed value 0 decodes to 0, so every bit test on DEFAULT returns false and every field read
    * returns 0.
    */
   static final LocFlags DEFAULT;
   static int counter;

   static {
      DEFAULT = new LocFlags(0, -1);
   }

   /**
    * Arithmetic shift then mask keeps only bit 23, so a negative decoded word still yields 0 or 1.
    */
   public final boolean isBit23Set() {
      return (0 != (648268143 * this.packedFlags >> 23 & 1));
   }

   /**
    * Returns 0 to 7 from bits 18 to 20 of the decoded word; for example a decoded 0x001C0000 gives
    * 7.
    */
   public final int getBits18() {
      return 648268143 * this.packedFlags >> 18 & 7;
   }

   /**
    * Tests bit+1, not bit: an argument of 0 reads bit 1. Java masks the shift count to five bits,
    * so an argument of 31 tests bit 0.
    */
   public final boolean testBitShifted(int bit, byte guard) {
      try {
         return (648268143 * this.packedFlags >> bit + 1 & 1) != 0;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "aby.r(" + ')');
      }
   }

   /**
    * The readers decode packedFlags with 648268143, so that constant and the one used here must
    * stay matched.
    */
   public LocFlags(int packedValue, int secondaryId) {
      super();
      try {
         this.packedFlags = packedValue * 47822223;
         this.secondaryId = -1903463907 * secondaryId;
      } catch (RuntimeException ex) {
         throw ErrorWrapper.wrap(ex, "aby.<init>(" + ')');
      }
   }

   public final int getPackedValue(byte guard) {
      try {
         // The seven-bit field at bits 11..17 of the decoded word.
         return extractField11(this.packedFlags * 648268143);
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "aby.j(" + ')');
      }
   }

   /**
    * Returns 0 to 127 from bits 11 to 17; for example 0x00003800 gives 7.
    */
   static final int extractField11(int value) {
      return value >> 11 & 127;
   }

   public final boolean checkBit22(int guard) {
      try {
         if (0 != (this.packedFlags * 648268143 >> 22 & 1)) {
            if (guard <= -685616607) {
               throw new IllegalStateException();
            }

            return true;
         } else {
            return false;
         }
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "aby.s(" + ')');
      }
   }

   final public boolean isBit21Set() {
      return (0 != (648268143 * this.packedFlags >> 21 & 1));
   }

   public final boolean isBit0Set() {
      return (this.packedFlags * 648268143 & 1) != 0;
   }

   public final boolean isBit0SetAlt() {
      return (this.packedFlags * 648268143 & 1) != 0;
   }

   public final boolean testBitShiftedAlt(int bit) {
      return (this.packedFlags * 648268143 >> bit + 1 & 1) != 0;
   }

   public final boolean testBitShiftedB(int bit) {
      return (this.packedFlags * 648268143 >> bit + 1 & 1) != 0;
   }

   public final int getPackedValueAlt() {
      return extractField11(this.packedFlags * 648268143);
   }

   static final int extractField11Alt(int value) {
      return value >> 11 & 127;
   }

   public final int getBits18Alt() {
      return 648268143 * this.packedFlags >> 18 & 7;
   }

   static final int extractField11B(int value) {
      return value >> 11 & 127;
   }

   public final boolean isBit21SetAlt() {
      return (0 != (648268143 * this.packedFlags >> 21 & 1));
   }

   public final int getBits18B() {
      return 648268143 * this.packedFlags >> 18 & 7;
   }

   public final int getBits18C() {
      return 648268143 * this.packedFlags >> 18 & 7;
   }

   public final boolean isBit23SetAlt() {
      return (0 != (648268143 * this.packedFlags >> 23 & 1));
   }

   public final int getBits18D() {
      return 648268143 * this.packedFlags >> 18 & 7;
   }

   public final boolean isBit21SetB(byte guard) {
      try {
         return (0 != (648268143 * this.packedFlags >> 21 & 1));
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "aby.z(" + ')');
      }
   }

   public final int getBits18E(int guard) {
      try {
         return 648268143 * this.packedFlags >> 18 & 7;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "aby.f(" + ')');
      }
   }

   final public boolean isBit23SetB() {
      return (0 != (648268143 * this.packedFlags >> 23 & 1));
   }

   public final boolean isBit21SetC() {
      return (0 != (648268143 * this.packedFlags >> 21 & 1));
   }

   public final boolean isBit21SetD() {
      return (0 != (648268143 * this.packedFlags >> 21 & 1));
   }

   public final boolean checkBit22Alt() {
      return (this.packedFlags * 648268143 >> 22 & 1) != 0;
   }

   public final boolean checkBit22B() {
      return (this.packedFlags * 648268143 >> 22 & 1) != 0;
   }

   public final boolean checkBit22C() {
      return (this.packedFlags * 648268143 >> 22 & 1) != 0;
   }

   public final boolean checkBit22D() {
      return (this.packedFlags * 648268143 >> 22 & 1) != 0;
   }

   public final boolean isBit0SetB(byte guard) {
      try {
         return (this.packedFlags * 648268143 & 1) != 0;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "aby.t(" + ')');
      }
   }

   public final boolean checkBit23Loop(byte guard) {
      try {
         if (0 == (648268143 * this.packedFlags >> 23 & 1)) {
            return false;
         } else if (guard <= 0) {
            while (true);
         } else {
            return true;
         }
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "aby.u(" + ')');
      }
   }

   public final boolean isBit21SetE() {
      return (0 != (648268143 * this.packedFlags >> 21 & 1));
   }

   /**
    * Writes value into TileGrid.cells at this column over the half-open row range between startRow
    * and endRow, taken in either order; rows 5 and 2 fill rows 2, 3 and 4. Equal rows write
    * nothing, and a limit of 95 or more returns before any write.
    */
   static final void fillColumn(int column, int startRow, int endRow, int value, byte limit) {
      try {
         if (startRow > endRow) {
            if (limit >= 95) {
               return;
            }

            for (int row = endRow; row < startRow; ++row) {
               if (limit >= 95) {
                  return;
               }

               TileGrid.cells[row][column] = value;
            }
         } else {
            for (int row = startRow; row < endRow; ++row) {
               if (limit >= 95) {
                  return;
               }

               TileGrid.cells[row][column] = value;
            }
         }

      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "aby.i(" + ')');
      }
   }

   /**
    * Gets or creates the object node for arguments 6 and opcode and hands it to recycleToPool.
    */
   public static void sendOpcode(int opcode, int guard) {
      try {
         ObjectNode.getOrCreate(6, opcode).recycleToPool(771420247);
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "aby.o(" + ')');
      }
   }
}
