/*
 * Text renderer whose glyph drawing is done by native code. The constructor flattens the glyph
 * sprites into parallel arrays and passes them, together with the renderer and config, to the
 * native EA. The four eight-argument character overrides all forward to the native GA. The native
 * object is tracked through nativeid, and finalize and the three release methods queue it for
 * freeing through NativeBridge only while nativeid is nonzero.
 */
package unnamed;

public class NativeLayer extends TextRenderer implements NativeControl {
   /**
    * Handle to the native-side object, where 0 means there is none; every release path in this
    * class checks it before scheduling a free.
    */
   long nativeid;

   native void EA(SwRenderer renderer, RenderConfig config, byte[][] pixels, int[] palette, int[] offsetsX, int[] offsetsY, int[] widths, int[] heights);

   @Override
   void drawCharacter(char character, int x, int y, int colour, boolean shadow, GlyphMask mask, int maskX, int maskY) {
      this.GA(character, x, y, colour, shadow, mask, maskX, maskY);
   }

   native void n(char character, int x, int y, int colour, boolean shadow, GlyphMask mask, int maskX, int maskY);

   @Override
   public native void ma(boolean enabled);

   @Override
   protected void finalize() {
      // Runs as the garbage collector's finalizer. The free is handed to NativeBridge with the
      // same arguments the explicit release methods use.
      if(this.nativeid != 0L) {
         NativeBridge.scheduleFree(this, (byte) 4);
      }

   }

   @Override
   void paintCharacter(char character, int x, int y, int colour, boolean shadow, GlyphMask mask, int maskX, int maskY) {
      this.GA(character, x, y, colour, shadow, mask, maskX, maskY);
   }

   native void GA(char character, int x, int y, int colour, boolean shadow, GlyphMask mask, int maskX, int maskY);

   @Override
   native void g(char character, int x, int y, int colour, boolean shadow);

   NativeLayer(SwRenderer renderer, RenderConfig config, FontMetrics metrics, IndexedSprite[] glyphs, Sprite[] sprites) {
      super(renderer, metrics);
      // Each array gets one slot per glyph, so index i of every array describes glyphs[i].
      byte[][] pixels = new byte[glyphs.length][];
      int[] offsetsX = new int[glyphs.length];
      int[] offsetsY = new int[glyphs.length];
      int[] widths = new int[glyphs.length];
      int[] heights = new int[glyphs.length];

      // Copies each glyph's fields into the matching slot, so glyphs[2].width lands in widths[2].
      // The palette is then read from glyphs[0] alone, so an empty glyphs array throws
      // ArrayIndexOutOfBoundsException before EA is reached.
      for (int i = 0; i < glyphs.length; i++) {
         pixels[i] = glyphs[i].pixels;
         offsetsX[i] = glyphs[i].offsetX;
         offsetsY[i] = glyphs[i].offsetY;
         widths[i] = glyphs[i].width;
         heights[i] = glyphs[i].height;
      }

      // all glyphs share the palette of the first one
      this.EA(renderer, config, pixels, glyphs[0].palette, offsetsX, offsetsY, widths, heights);
   }

   @Override
   void renderCharacter(char character, int x, int y, int colour, boolean shadow, GlyphMask mask, int maskX, int maskY) {
      this.GA(character, x, y, colour, shadow, mask, maskX, maskY);
   }

   @Override
   native void UA(char character, int x, int y, int colour, boolean shadow);

   /**
    * Makes the same guarded call as finalize and leaves nativeid unchanged, as do the B and C
    * variants.
    */
   void releaseNativeHandle() {
      if(this.nativeid != 0L) {
         NativeBridge.scheduleFree(this, (byte) 4);
      }

   }

   void releaseNativeHandleB() {
      if(this.nativeid != 0L) {
         NativeBridge.scheduleFree(this, (byte) 4);
      }

   }

   void releaseNativeHandleC() {
      if(this.nativeid != 0L) {
         NativeBridge.scheduleFree(this, (byte) 4);
      }

   }

   @Override
   public native void a(boolean enabled);

   @Override
   public native void y(boolean enabled);

   @Override
   public native void x(boolean enabled);

   @Override
   void printCharacter(char character, int x, int y, int colour, boolean shadow, GlyphMask mask, int maskX, int maskY) {
      this.GA(character, x, y, colour, shadow, mask, maskX, maskY);
   }

   native void be(char character, int x, int y, int colour, boolean shadow, GlyphMask mask, int maskX, int maskY);

   native void bg(char character, int x, int y, int colour, boolean shadow, GlyphMask mask, int maskX, int maskY);

   native void bm(char character, int x, int y, int colour, boolean shadow, GlyphMask mask, int maskX, int maskY);
}
