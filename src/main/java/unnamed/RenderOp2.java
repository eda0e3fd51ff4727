/*
 * Holds a tile position with its owner and scene, and acts as a SpriteFactory whose three create
 * methods all return SpriteKind.DEFAULT. Its static helpers work on a RenderRequest's stacks: one
 * pops two ints into the client coordinates, and another pops two strings and an int flag and
 * passes them to ByteResource.submit. A third reports a flag through Flags. Each method that has a
 * try block rethrows any RuntimeException through ErrorWrapper.wrap, tagged with the method.
 */
package unnamed;

public class RenderOp2 implements SpriteFactory {
   public final int tileX;
   public final SpanMode owner;
   public final Scene scene;
   public final int tileY;
   public final int tileLevel;
   static SharedState sharedState;

   RenderOp2(int tileX, SpanMode owner, Scene scene, int tileY, int tileLevel) {
      try {
         // The int fields keep the arguments multiplied by fixed constants, so they do not hold
         // the raw tileX, tileY and tileLevel values.
         this.tileX = -1969893783 * tileX;
         this.owner = owner;
         this.scene = scene;
         this.tileY = tileY * -382763141;
         this.tileLevel = tileLevel * 196959969;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "hz.<init>(" + ')');
      }
   }

   @Override
   public SpriteKind createWithFlag(byte guard) {
      try {
         return SpriteKind.DEFAULT;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "hz.r(" + ')');
      }
   }

   @Override
   public SpriteKind createDefault() {
      return SpriteKind.DEFAULT;
   }

   @Override
   public SpriteKind createEmpty() {
      return SpriteKind.DEFAULT;
   }

   static final void popClientCoords(RenderRequest request, byte guard) {
      try {
         // Pops two ints at once. After the decrement, the stored size, taken through its
         // multiplier, indexes the first of the pair, which becomes coordX, and the entry one
         // above it becomes coordY.
         request.intStackSize -= -1880411274;
         client.coordX = request.intStack[request.intStackSize * 1632650099] * -1845449419;
         client.coordY = -938570299 * request.intStack[request.intStackSize * 1632650099 + 1];
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "hz.afn(" + ')');
      }
   }

   static final void popAndSendCommand(RenderRequest request, int guard) {
      try {
         // Pops two strings the same way, then pops one int, which yields enabled only when it
         // equals 1.
         request.objectStackSize -= -470130434;
         String first = (String)request.objectStack[request.objectStackSize * -1280143489];
         String second = (String)request.objectStack[request.objectStackSize * -1280143489 + 1];
         boolean enabled;
         if (request.intStack[(request.intStackSize -= -940205637) * 1632650099] == 1) {
            // IllegalStateException is a RuntimeException, so when it is thrown here the catch
            // below wraps it like any other failure.
            if (guard <= 770396624) {
               throw new IllegalStateException();
            }

            enabled = true;
         } else {
            enabled = false;
         }

         // Only first, second and enabled come from the stacks; the remaining arguments are the
         // same on every call.
         ByteResource.submit(first, second, "", enabled, false, (short)8229);
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "hz.afw(" + ')');
      }
   }

   static boolean isFlagSet(byte guard) {
      try {
         // Reads the flag from the value field of ConfigReader.bySource; the guard parameter is
         // not consulted.
         return Flags.isSet(ConfigReader.bySource.value, 1843931063);
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "hz.t(" + ')');
      }
   }
}
