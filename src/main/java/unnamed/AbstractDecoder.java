/*
 * Declares the decode, flush, reset and finish steps that a decoder node subclass supplies, and
 * keeps one int of state for them.
 */
package unnamed;

public abstract class AbstractDecoder extends Node {

   int state;

   abstract int decodeFirst(DataBuffer buffer);

   abstract void flushOutput();

   abstract void reset();

   abstract void finish();

   AbstractDecoder() throws Throwable {
      throw new Error();
   }

   abstract int decodeSecond(DataBuffer buffer);
}
