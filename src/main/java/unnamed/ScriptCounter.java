/*
 * Node with one counter, stored as the initial value times -37625401, plus two script operations:
 * one hands an int from the stack to KeyKind.setCounter, the other resets DataSource.
 */
package unnamed;

public class ScriptCounter extends Node {
   public int counter;

   public ScriptCounter(int initialValue) {
      super();
      try {
         this.counter = -37625401 * initialValue;
      } catch (RuntimeException ex) {
         throw ErrorWrapper.wrap(ex, "acc.<init>(" + ')');
      }
   }

   static final void pushCounterValue(RenderRequest stack, byte guard) {
      try {
         // Pops one int into the script counter.
         KeyKind.setCounter(stack.intStack[(stack.intStackSize -= -940205637) * 1632650099], (short) -1810468564);
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "acc.aeg(" + ')');
      }
   }

   /**
    * The request is not read; only DataSource.reset runs.
    */
   static final void resetScriptState(RenderRequest stack, short guard) {
      try {
         DataSource.reset((byte) 0);
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "acc.agb(" + ')');
      }
   }
}
