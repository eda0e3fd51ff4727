/*
 * Native-backed NativeControl whose four toggle methods are native. One nonzero-handle check is
 * shared by its three dispose methods and finalize.
 */
package unnamed;

/**
 * Releases its native object through NativeBridge.scheduleFree when the handle is nonzero.
 */
public class NativeRenderer extends NativeBase implements NativeControl {
   long nativeid;

   @Override
   public native void x(boolean enabled);

   @Override
   protected void finalize() {
      if(this.nativeid != 0L) {
         NativeBridge.scheduleFree(this, (byte) 4);
      }

   }

   @Override
   public native void ma(boolean enabled);

   void disposeSafely() {
      if(this.nativeid != 0L) {
         NativeBridge.scheduleFree(this, (byte) 4);
      }

   }

   void disposeChecked() {
      if(this.nativeid != 0L) {
         NativeBridge.scheduleFree(this, (byte) 4);
      }

   }

   void disposeNative() {
      if(this.nativeid != 0L) {
         NativeBridge.scheduleFree(this, (byte) 4);
      }

   }

   @Override
   public native void a(boolean enabled);

   /**
    * The renderer argument is not stored and nativeid keeps its default zero, so the dispose
    * methods and finalize skip scheduling until something else sets it.
    */
   NativeRenderer(SwRenderer renderer) {
   }

   @Override
   public native void y(boolean enabled);
}
