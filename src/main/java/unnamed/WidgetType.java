/*
 * Defines 23 widget types behind Identified, each pairing an id with a group from 0 to 3, both
 * kept as constant products. Static range predicates compare a plain int against the ids the
 * getters would return for chosen boundary types, several in identical copies. The remaining
 * static helpers act on script and client state. They write a flag to a RenderRequest's int stack,
 * mark a dirty slot when a definition's cycle matches, replace characters in a string, and update
 * a definition from a popped stack value.
 */
package unnamed;

public class WidgetType implements Identified {
   public final int id;
   public static final WidgetType TYPE_ONE = new WidgetType(1, 0);
   static final WidgetType TYPE_TWELVE = new WidgetType(12, 2);
   public static final WidgetType TYPE_THREE = new WidgetType(3, 0);
   public static final WidgetType TYPE_NINE = new WidgetType(9, 2);
   static final WidgetType TYPE_NINETEEN = new WidgetType(19, 2);
   static final WidgetType TYPE_FIFTEEN = new WidgetType(15, 2);
   public static final WidgetType TYPE_ZERO = new WidgetType(0, 0);
   static final WidgetType TYPE_SEVENTEEN = new WidgetType(17, 2);
   public static final WidgetType TYPE_TWENTY_TWO = new WidgetType(22, 3);
   static final WidgetType TYPE_EIGHTEEN = new WidgetType(18, 2);
   static final WidgetType TYPE_TWENTY_ONE = new WidgetType(21, 2);
   public static final WidgetType TYPE_THIRTEEN = new WidgetType(13, 2);
   public static final WidgetType TYPE_TWO = new WidgetType(2, 0);
   public static final WidgetType TYPE_ELEVEN = new WidgetType(11, 2);
   /**
    * Groups assigned here are 0 for ids 0 to 3, 1 for 4 to 8, 2 for 9 to 21 and 3 for 22.
    */
   public final int group;
   static final WidgetType TYPE_SIXTEEN = new WidgetType(16, 2);
   public static final WidgetType TYPE_SEVEN = new WidgetType(7, 1);
   public static final WidgetType TYPE_FIVE = new WidgetType(5, 1);
   public static final WidgetType TYPE_TEN = new WidgetType(10, 2);
   public static final WidgetType TYPE_EIGHT = new WidgetType(8, 1);
   public static final WidgetType TYPE_SIX = new WidgetType(6, 1);
   static final WidgetType TYPE_FOURTEEN = new WidgetType(14, 2);
   public static final WidgetType TYPE_FOUR = new WidgetType(4, 1);
   static final WidgetType TYPE_TWENTY = new WidgetType(20, 2);

   /**
    * The bounds are the same products getIdValue returns for TYPE_FOUR and TYPE_EIGHT, so a value
    * taken from getIdValue of either, or anything between them, passes.
    */
   static boolean isFourToEight(int value) {
      return value >= -447623837 * TYPE_FOUR.id && value <= TYPE_EIGHT.id * -447623837;
   }

   WidgetType(int id, int group) {
      try {
         // Both fields hold the argument times a constant; every getter and predicate here reads
         // id through the multiplier -447623837.
         this.id = id * 751180875;
         this.group = group * 650505299;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "si.<init>(" + ')');
      }
   }

   @Override
   public int getIdValue() {
      return this.id * -447623837;
   }

   @Override
   public int getIdCopy() {
      return this.id * -447623837;
   }

   public static boolean isZeroToThreeOrNine(int value) {
      // && binds tighter than ||, so the TYPE_NINE equality is a separate alternative rather than
      // part of the range.
      return value >= -447623837 * TYPE_ZERO.id && value <= -447623837 * TYPE_THREE.id || value == TYPE_NINE.id * -447623837;
   }

   public static boolean isTwelveToSeventeen(int value) {
      // Inclusive on both ends, like every range test in this class.
      return value >= -447623837 * TYPE_TWELVE.id && value <= TYPE_SEVENTEEN.id * -447623837;
   }

   public static WidgetType[] values() {
      // valuesCopy, valuesAlt and valuesAll build the same 23 types in the same order; each call
      // returns a new array.
      return new WidgetType[]{TYPE_FOUR, TYPE_NINE, TYPE_TWELVE, TYPE_THIRTEEN, TYPE_NINETEEN, TYPE_TWENTY, TYPE_TEN, TYPE_THREE, TYPE_EIGHTEEN, TYPE_TWENTY_ONE, TYPE_TWENTY_TWO, TYPE_SIXTEEN, TYPE_SEVEN, TYPE_SIX, TYPE_ELEVEN, TYPE_SEVENTEEN, TYPE_ONE, TYPE_FIVE, TYPE_TWO, TYPE_FIFTEEN, TYPE_EIGHT, TYPE_ZERO, TYPE_FOURTEEN};
   }

   public static WidgetType[] valuesCopy() {
      return new WidgetType[]{TYPE_FOUR, TYPE_NINE, TYPE_TWELVE, TYPE_THIRTEEN, TYPE_NINETEEN, TYPE_TWENTY, TYPE_TEN, TYPE_THREE, TYPE_EIGHTEEN, TYPE_TWENTY_ONE, TYPE_TWENTY_TWO, TYPE_SIXTEEN, TYPE_SEVEN, TYPE_SIX, TYPE_ELEVEN, TYPE_SEVENTEEN, TYPE_ONE, TYPE_FIVE, TYPE_TWO, TYPE_FIFTEEN, TYPE_EIGHT, TYPE_ZERO, TYPE_FOURTEEN};
   }

   public static WidgetType[] valuesAlt() {
      return new WidgetType[]{TYPE_FOUR, TYPE_NINE, TYPE_TWELVE, TYPE_THIRTEEN, TYPE_NINETEEN, TYPE_TWENTY, TYPE_TEN, TYPE_THREE, TYPE_EIGHTEEN, TYPE_TWENTY_ONE, TYPE_TWENTY_TWO, TYPE_SIXTEEN, TYPE_SEVEN, TYPE_SIX, TYPE_ELEVEN, TYPE_SEVENTEEN, TYPE_ONE, TYPE_FIVE, TYPE_TWO, TYPE_FIFTEEN, TYPE_EIGHT, TYPE_ZERO, TYPE_FOURTEEN};
   }

   public static WidgetType[] valuesAll() {
      return new WidgetType[]{TYPE_FOUR, TYPE_NINE, TYPE_TWELVE, TYPE_THIRTEEN, TYPE_NINETEEN, TYPE_TWENTY, TYPE_TEN, TYPE_THREE, TYPE_EIGHTEEN, TYPE_TWENTY_ONE, TYPE_TWENTY_TWO, TYPE_SIXTEEN, TYPE_SEVEN, TYPE_SIX, TYPE_ELEVEN, TYPE_SEVENTEEN, TYPE_ONE, TYPE_FIVE, TYPE_TWO, TYPE_FIFTEEN, TYPE_EIGHT, TYPE_ZERO, TYPE_FOURTEEN};
   }

   public static boolean isZeroToThreeOrNineCopy(int value) {
      // Identical to isZeroToThreeOrNine, as are the Alt and All variants; the other Alt
      // predicates likewise repeat their base tests.
      return value >= -447623837 * TYPE_ZERO.id && value <= -447623837 * TYPE_THREE.id || value == TYPE_NINE.id * -447623837;
   }

   public static boolean isEighteenToTwentyOne(int value) {
      return value >= -447623837 * TYPE_EIGHTEEN.id && value <= TYPE_TWENTY_ONE.id * -447623837;
   }

   public static boolean isZeroToThreeOrNineAlt(int value) {
      return value >= -447623837 * TYPE_ZERO.id && value <= -447623837 * TYPE_THREE.id || value == TYPE_NINE.id * -447623837;
   }

   static boolean isFourToEightAlt(int value) {
      return value >= -447623837 * TYPE_FOUR.id && value <= TYPE_EIGHT.id * -447623837;
   }

   @Override
   public int getIdOrdinal() {
      return this.id * -447623837;
   }

   public static boolean isTwelveToSeventeenAlt(int value) {
      return value >= -447623837 * TYPE_TWELVE.id && value <= TYPE_SEVENTEEN.id * -447623837;
   }

   public static boolean isZeroToThreeOrNineAll(int value) {
      return value >= -447623837 * TYPE_ZERO.id && value <= -447623837 * TYPE_THREE.id || value == TYPE_NINE.id * -447623837;
   }

   public static boolean isEighteenToTwentyOneAlt(int value) {
      return value >= -447623837 * TYPE_EIGHTEEN.id && value <= TYPE_TWENTY_ONE.id * -447623837;
   }

   @Override
   public int getIdFor(int guard) {
      try {
         return this.id * -447623837;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "si.r(" + ')');
      }
   }

   // Pushes the client's status flag onto the int stack as 1 or 0.
   static final void clearFlag(RenderRequest state, short guard) {
      try {
         int[] stack = state.intStack;
         // The stack size is adjusted first, and the flag lands one below the new size.
         int slot = (state.intStackSize -= 940205637) * 1632650099 - 1;
         int value;
         if(client.statusFlag) {
            if(guard <= 255) {
               while(true) {
               }
            }

            value = 1;
         } else {
            value = 0;
         }

         stack[slot] = value;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "si.ua(" + ')');
      }
   }

   public static void markSeen(ObjectDefinition definition, int guard) {
      try {
         // When the definition's markCycle does not match the current cycle nothing changes; a
         // lightFlags value outside dirtyFlags throws and is rewrapped.
         if(client.currentCycle * -1905798405 == definition.markCycle * 652578133) {
            client.dirtyFlags[1764536631 * definition.lightFlags] = true;
         }

      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "si.lo(" + ')');
      }
   }

   public static String replaceAll(String text, char target, String replacement, int guard) {
      try {
         int length = text.length();
         int replacementLength = replacement.length();
         int capacity = length;
         // extra is how much each match grows the result: 0 for a one-character replacement, which
         // skips the counting pass, and negative for an empty one.
         int extra = replacementLength - 1;
         if(0 != extra) {
            if(guard == 32768) {
               while(true) {
               }
            }

            int position = 0;

            // The counting pass only sizes the builder: stepping one past each match counts every
            // occurrence, e.g. "a,b,c" with ',' and ", " gives capacity 5 + 2 = 7.
            while(true) {
               position = text.indexOf(target, position);
               if(position < 0) {
                  if(guard == 32768) {
                     while(true) {
                     }
                  }
                  break;
               }

               ++position;
               capacity += extra;
            }
         }

         StringBuilder builder = new StringBuilder(capacity);
         int start = 0;

         // Copies the text before each match and then the replacement; resuming one past the match
         // means adjacent targets are each replaced, and the tail after the last match is appended
         // before returning. Empty text yields an empty string.
         while(true) {
            int index = text.indexOf(target, start);
            if(index < 0) {
               builder.append(text.substring(start));
               return builder.toString();
            }

            builder.append(text.substring(start, index));
            builder.append(replacement);
            start = index + 1;
         }
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "si.y(" + ')');
      }
   }

   static final void updateState(ObjectDefinition definition, ScriptState scriptState, RenderRequest state, int guard) {
      try {
         // stateCode gets a fixed constant and animIndex the popped stack value, both as products,
         // before any invalidation is considered.
         definition.stateCode = -1648072533;
         definition.animIndex = state.intStack[(state.intStackSize -= -940205637) * 1632650099] * 1612006721;
         // Invalidation of the widget keyed by packedKey happens only for a definition whose
         // hashId reads as -1 and a script state that is not silent.
         if(definition.hashId * -1293164209 == -1) {
            if(guard != 758626415) {
               while(true) {
               }
            }

            if(!scriptState.silent) {
               if(guard != 758626415) {
                  throw new IllegalStateException();
               }

               WidgetInvalidator.invalidate(1758440859 * definition.packedKey, (byte)86);
            }
         }

      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "si.ic(" + ')');
      }
   }
}
