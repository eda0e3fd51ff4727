/*
 * Defines six integer-coded scene types behind Identified, storing each code as a constant product
 * like the other Identified classes here. Static script helpers read from a RenderRequest's int
 * stack and operand array, then either write a result back to the stack or forward values to a
 * handler. A separate function rescales the low bits of a packed color.
 */
package unnamed;

public class SceneType implements Identified {
   public static final SceneType SKIP = new SceneType(-3);
   public static final SceneType THREE = new SceneType(3);
   public static final SceneType DEFAULT = new SceneType(-2);
   final int code;
   static final SceneType TWENTY;
   static final SceneType TWO;
   static final SceneType TWENTY_ONE;
   public static ArrayCopier defaultHandler;
   /** The definitions of the actors a cutscene places. */
   public static WidgetDef definitions;

   @Override
   public int getIdFor(int guard) {
      try {
         return this.code * -1424677817;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "se.r(" + ')');
      }
   }

   @Override
   public int getIdCopy() {
      return this.code * -1424677817;
   }

   @Override
   public int getIdValue() {
      return this.code * -1424677817;
   }

   SceneType(int code) {
      try {
         this.code = code * 1911768439;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "se.<init>(" + ')');
      }
   }

   @Override
   public int getIdOrdinal() {
      return this.code * -1424677817;
   }

   /**
    * Each call returns a new array holding all six types.
    */
   public static SceneType[] values() {
      return new SceneType[]{SKIP, DEFAULT, TWO, THREE, TWENTY_ONE, TWENTY};
   }

   // Replaces the top of the int stack with 1 when the entry's status is 0, else with 0.
   static final void popBooleanInverted(RenderRequest state, byte guard) {
      try {
         // The popped value indexes client.statusSlots; an index outside the array throws and is
         // rewrapped by ErrorWrapper.
         int index = state.intStack[(state.intStackSize -= -940205637) * 1632650099];
         int status = client.statusSlots[index].getState((byte)4);
         int[] stack = state.intStack;
         int slot = (state.intStackSize -= 940205637) * 1632650099 - 1;
         int result;
         if(status == 0) {
            if(guard <= 1) {
               return;
            }

            result = 1;
         } else {
            result = 0;
         }

         stack[slot] = result;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "se.yd(" + ')');
      }
   }

   static final void dispatchMessage(RenderRequest state, int guard) {
      try {
         // The operand at the current pc is read before the pop, and the two values reach dispatch
         // in that order.
         int operand = state.intOperands[state.pc * 1413784865];
         MouseHandler_Sub3.handler.dispatch(operand, state.intStack[(state.intStackSize -= -940205637) * 1632650099], 1850035524);
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "se.ac(" + ')');
      }
   }

   // Scales the low seven bits of a packed color, clamped to 2..126; -1 maps to 12345678.
   public static final int scaleAlpha(int color, int scale, byte guard) {
      try {
         if(-1 == color) {
            if(guard == 4) {
               while(true) {
               }
            }

            return 12345678;
         } else {
            // Only the low seven bits are scaled; e.g. color 0x1234 with scale 64 gives (0x34 =
            // 52) * 64 >> 7 = 26, and the result is 0x1200 + 26 = 4634.
            int scaled = (color & 127) * scale >> 7;
            if(scaled < 2) {
               if(guard == 4) {
                  throw new IllegalStateException();
               }

               scaled = 2;
            } else if(scaled > 126) {
               scaled = 126;
            }

            // Clamping to 126 keeps the sum from carrying into bit 7, so the bits kept by the
            // 0xff80 mask pass through unchanged; bits above 15 are dropped.
            return scaled + (color & '\uff80');
         }
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "se.d(" + ')');
      }
   }

   static {
      // These three are assigned in the static block, which runs after the field initializers
      // above it in text order.
      TWO = new SceneType(2);
      TWENTY_ONE = new SceneType(21);
      TWENTY = new SceneType(20);
   }
}
