/*
 * Node subclass that carries one int index for its subclasses.
 */
package unnamed;

public abstract class AbstractSlot extends Node {

   int index;

   AbstractSlot() {
   }
}
