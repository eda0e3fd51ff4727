/*
 * Node with two ints stored multiplied by constants, and a script operation that replaces a stack
 * value with the settings' mapping of it.
 */
package unnamed;

public class ValuePair extends Node {
   public int primary;
   int secondary;

   ValuePair(int primaryValue, int secondaryValue) {
      super();
      try {
         this.primary = -1065848273 * primaryValue;
         this.secondary = secondaryValue * -435167481;
      } catch (RuntimeException ex) {
         throw ErrorWrapper.wrap(ex, "abz.<init>(" + ')');
      }
   }

   /**
    * Reads a value at the size after the first adjustment, then adjusts again with the opposite
    * constant and writes settings.apply(value) at that decoded size minus one.
    */
   static final void swapStackTop(RenderRequest stack, short guard) {
      try {
         int value = stack.intStack[(stack.intStackSize -= -940205637) * 1632650099];
         stack.intStack[(stack.intStackSize -= 940205637) * 1632650099 - 1] = GameClient.instance.settings.apply(value, (byte) 17);
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "abz.ape(" + ')');
      }
   }
}
