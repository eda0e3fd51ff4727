/*
 * Java side of a native object addressed by nativeid. Most methods forward their arguments to a
 * native method, together with nativeid and the handle of any model or target. Calls that take a
 * Matrix first copy it into the shared buffer and pass buffer.values, so each such call overwrites
 * the buffer. Two seven-slot channel pools are filled in the constructor and handed out by slot
 * number in borrowBlock and acquireBlock. The thread-binding methods record the calling thread and
 * then flush through JA. The dispose methods and finalize hand the object to
 * NativeBridge.scheduleFree once nativeid is nonzero.
 */
package unnamed;

public class NativeDecoder implements NativeControl {
   /**
    * Handle passed as the first argument of every native call made here; while it is zero the
    * dispose methods and finalize do nothing.
    */
   long nativeid;
   /**
    * Renderer given to the constructor and to every NativeChannel this object creates.
    */
   SwRenderer context;
   /**
    * Thread recorded by the most recent thread-binding call such as resetThread, stored through
    * its Runnable type.
    */
   Runnable thread;
   /**
    * Scratch matrix storage shared by all Matrix-taking methods; each call refills it with set
    * before reading values, so it only holds the latest call's matrix.
    */
   MatrixData buffer;
   /**
    * Primary channels for slots 1 to 7 at index slot minus 1, created once in the constructor and
    * reused by every later borrowBlock and acquireBlock call.
    */
   NativeChannel[] pool = new NativeChannel[7];
   /**
    * Secondary channels paired with pool by index; for a pooled slot both entries go to source.BA.
    */
   NativeChannel[] altPool = new NativeChannel[7];
   native void v(long id, long targetId, int x, int y);

   native void P(long id, long firstId, long secondId, int x, int y, int z, boolean flag);

   native void K(long id, ByteSource2 source, int x, int y, int width, int height, int colour, int alpha, int mode);

   native void aj(long id, ByteSource2 source, int[] xs, int[] ys, int[] zs, short[] values, int count);

   native void at(long id, long modelId, float[] matrix, int[] output, int count);

   native boolean ya(long id, long modelId, int x, int y, float[] matrix, boolean flag);

   native void e(long id, ByteSource2 source, int width, int height);

   /**
    * Forwards the parallel coordinate and value arrays with count to native b; decodeBand and
    * decodeStrip make the same call.
    */
   void decodeRow(ByteSource2 source, int[] xs, int[] ys, int[] zs, short[] values, int count) {
      this.b(this.nativeid, source, xs, ys, zs, values, count);
   }

   /**
    * Copies matrix into the shared buffer before the call because J takes the float array, not the
    * Matrix; a model that is not a NativeChannel makes the cast throw ClassCastException.
    */
   void copyBlock(Model2 model, int[] output, Matrix matrix) {
      this.buffer.set(matrix);
      this.J(this.nativeid, ((NativeChannel) model).nativeid, output, this.buffer.values);
   }

   native boolean ae(long id, long modelId, int x, int y, float[] matrix, boolean flag);

   native void i(long id, long targetId, int x, int y, int z, int width, int height, int depth, int mode, boolean[][] mask);

   native void ag(long id);

   /**
    * Records the calling thread, then calls flush, which runs native JA on this handle;
    * initThread, refreshThread, attachThread and rebindThread do exactly the same.
    */
   void resetThread() {
      this.thread = Thread.currentThread();
      this.flush();
   }

   /**
    * Passes source and rectangle straight to native K; drawTile, drawPlane and drawSlice make the
    * identical call.
    */
   void drawBlock(ByteSource2 source, int x, int y, int width, int height, int colour, int alpha, int mode) {
      this.K(this.nativeid, source, x, y, width, height, colour, alpha, mode);
   }

   native boolean ay(long id, long modelId, int x, int y, float[] matrix, boolean flag);

   /**
    * The NativeControl toggles a, x, y and ma all forward to the same native R, so here they have
    * the same effect.
    */
   @Override
   public void a(boolean enabled) {
      this.R(this.nativeid, enabled);
   }

   /**
    * Returns native ya's result for the model at x, y under matrix; probeBlock, findBlock,
    * testBlock, scanBlock, searchBlock and queryBlock make the same call.
    */
   boolean checkBlock(Model2 model, int x, int y, Matrix matrix, boolean flag) {
      this.buffer.set(matrix);
      return this.ya(this.nativeid, ((NativeChannel) model).nativeid, x, y, this.buffer.values, flag);
   }

   native void ak(long id, ByteSource2 source, int x, int y, int width, int height, int colour, int alpha, int mode);

   boolean probeBlock(Model2 model, int x, int y, Matrix matrix, boolean flag) {
      this.buffer.set(matrix);
      return this.ya(this.nativeid, ((NativeChannel) model).nativeid, x, y, this.buffer.values, flag);
   }

   boolean findBlock(Model2 model, int x, int y, Matrix matrix, boolean flag) {
      this.buffer.set(matrix);
      return this.ya(this.nativeid, ((NativeChannel) model).nativeid, x, y, this.buffer.values, flag);
   }

   /**
    * For slot 3 the channels at index 2 are used, so every call with slot 3 returns the same
    * NativeChannel instance; a caller keeping the result sees it change on the next call for that
    * slot.
    */
   Model2 borrowBlock(NativeChannel source, byte slot, int mode, boolean flag) {
      boolean pooled = false;
      NativeChannel secondary;
      NativeChannel primary;
      // slots 1..7 reuse pooled channels, anything else gets a fresh one
      if(slot > 0 && slot <= 7) {
         secondary = this.altPool[slot - 1];
         primary = this.pool[slot - 1];
         pooled = true;
      } else {
         // Primary and secondary are one object here, so BA receives the same channel twice and
         // pooled stays false.
         primary = secondary = new NativeChannel(this.context);
      }

      // Runs before the state and flags copy, so after this call those two fields on the returned
      // channel match source regardless of BA.
      source.BA(primary, secondary, mode, pooled, flag);
      primary.state = source.state;
      primary.flags = source.flags;
      return primary;
   }

   /**
    * Casts target to NativeModel for its handle and forwards the box and mask to native i;
    * paintRegion and paintArea are identical.
    */
   void paintTile(TargetRef target, int x, int y, int z, int width, int height, int depth, int mode, boolean[][] mask) {
      this.i(this.nativeid, ((NativeModel) target).nativeid, x, y, z, width, height, depth, mode, mask);
   }

   /**
    * Passes the handles of both channels, which must be NativeChannel instances, to native P with
    * the offsets and flag.
    */
   void linkBlocks(Model2 first, Model2 second, int x, int y, int z, boolean flag) {
      this.P(this.nativeid, ((NativeChannel) first).nativeid, ((NativeChannel) second).nativeid, x, y, z, flag);
   }

   /**
    * Schedules only a nonzero handle, with the fixed byte 4. disposeChecked, disposeNative and
    * finalize follow the same rule and leave nativeid as it is, so each call made while nativeid
    * is nonzero schedules again.
    */
   void disposeSafely() {
      if(this.nativeid != 0L) {
         NativeBridge.scheduleFree(this, (byte) 4);
      }

   }

   void drawTile(ByteSource2 source, int x, int y, int width, int height, int colour, int alpha, int mode) {
      this.K(this.nativeid, source, x, y, width, height, colour, alpha, mode);
   }

   native void aa(long id, long firstId, long secondId, int x, int y, int z, boolean flag);

   void refreshThread() {
      this.thread = Thread.currentThread();
      this.flush();
   }

   void initThread() {
      this.thread = Thread.currentThread();
      this.flush();
   }

   void attachThread() {
      this.thread = Thread.currentThread();
      this.flush();
   }

   /**
    * Runs on the garbage collector's finalizer thread, so this path can reach scheduleFree from a
    * thread other than the one stored in thread.
    */
   @Override
   protected void finalize() {
      if(this.nativeid != 0L) {
         NativeBridge.scheduleFree(this, (byte) 4);
      }

   }

   void decodeBand(ByteSource2 source, int[] xs, int[] ys, int[] zs, short[] values, int count) {
      this.b(this.nativeid, source, xs, ys, zs, values, count);
   }

   void paintRegion(TargetRef target, int x, int y, int z, int width, int height, int depth, int mode, boolean[][] mask) {
      this.i(this.nativeid, ((NativeModel) target).nativeid, x, y, z, width, height, depth, mode, mask);
   }

   void paintArea(TargetRef target, int x, int y, int z, int width, int height, int depth, int mode, boolean[][] mask) {
      this.i(this.nativeid, ((NativeModel) target).nativeid, x, y, z, width, height, depth, mode, mask);
   }

   /**
    * Fills all seven pool and altPool slots before anything else, so borrowBlock can index them
    * without null checks, then creates the buffer and calls native ha.
    */
   NativeDecoder(SwRenderer renderer, int width, int height) {
      this.context = renderer;

      for(int index = 0; index < 7; ++index) {
         this.pool[index] = new NativeChannel(this.context);
         this.altPool[index] = new NativeChannel(this.context);
      }

      this.buffer = new MatrixData();
      // nativeid still holds its default zero at this call.
      this.ha(this.nativeid, renderer, width, height);
   }

   void disposeChecked() {
      if(this.nativeid != 0L) {
         NativeBridge.scheduleFree(this, (byte) 4);
      }

   }

   native void wa(long id, long modelId, float[] matrix, int[] output, int count);

   native void bl(long id, long modelId, int[] output, float[] matrix);

   native void br(long id, long targetId, int x, int y, int z, int width, int height, int depth, int mode, boolean[][] mask);

   native boolean aq(long id, long modelId, int x, int y, float[] matrix, boolean flag);

   native void b(long id, ByteSource2 source, int[] xs, int[] ys, int[] zs, short[] values, int count);

   native void J(long id, long modelId, int[] output, float[] matrix);

   boolean testBlock(Model2 model, int x, int y, Matrix matrix, boolean flag) {
      this.buffer.set(matrix);
      return this.ya(this.nativeid, ((NativeChannel) model).nativeid, x, y, this.buffer.values, flag);
   }

   native void m(long id, boolean enabled);

   native void bm(long id, long modelId, int[] output, float[] matrix);

   void drawPlane(ByteSource2 source, int x, int y, int width, int height, int colour, int alpha, int mode) {
      this.K(this.nativeid, source, x, y, width, height, colour, alpha, mode);
   }

   native void ha(long id, ByteSource2 source, int width, int height);

   native void c(long id, boolean enabled);

   native void ah(long id, long modelId, float[] matrix, int[] output, int count);

   /**
    * Runs native JA on this handle; flushQueue, flushBuffers and flushFrames do the same.
    */
   void flush() {
      this.JA(this.nativeid);
   }

   void flushQueue() {
      this.JA(this.nativeid);
   }

   /**
    * Same slot rule, BA call, and state and flags copy as borrowBlock.
    */
   Model2 acquireBlock(NativeChannel source, byte slot, int mode, boolean flag) {
      boolean pooled = false;
      NativeChannel secondary;
      NativeChannel primary;
      if(slot > 0 && slot <= 7) {
         secondary = this.altPool[slot - 1];
         primary = this.pool[slot - 1];
         pooled = true;
      } else {
         primary = secondary = new NativeChannel(this.context);
      }

      source.BA(primary, secondary, mode, pooled, flag);
      primary.state = source.state;
      primary.flags = source.flags;
      return primary;
   }

   void rebindThread() {
      this.thread = Thread.currentThread();
      this.flush();
   }

   /**
    * mapBlock, copyTransform and applyBlock each repeat copyBlock: refill the buffer, then call J.
    */
   void mapBlock(Model2 model, int[] output, Matrix matrix) {
      this.buffer.set(matrix);
      this.J(this.nativeid, ((NativeChannel) model).nativeid, output, this.buffer.values);
   }

   void copyTransform(Model2 model, int[] output, Matrix matrix) {
      this.buffer.set(matrix);
      this.J(this.nativeid, ((NativeChannel) model).nativeid, output, this.buffer.values);
   }

   native void an(long id, long firstId, long secondId, int x, int y, int z, boolean flag);

   native void n(long id, ByteSource2 source, int width, int height);

   /**
    * Like copyBlock, but calls wa, which takes the matrix before the output array and also takes a
    * count.
    */
   void uploadBlock(Model2 model, Matrix matrix, int[] output, int count) {
      this.buffer.set(matrix);
      this.wa(this.nativeid, ((NativeChannel) model).nativeid, this.buffer.values, output, count);
   }

   void disposeNative() {
      if(this.nativeid != 0L) {
         NativeBridge.scheduleFree(this, (byte) 4);
      }

   }

   @Override
   public void y(boolean enabled) {
      this.R(this.nativeid, enabled);
   }

   native void bw(long id, long targetId, int x, int y);

   void flushBuffers() {
      this.JA(this.nativeid);
   }

   native void be(long id, long modelId, int[] output, float[] matrix);

   native void bz(long id, long targetId, int x, int y);

   native boolean ab(long id, long modelId, int x, int y, float[] matrix, boolean flag);

   native void R(long id, boolean enabled);

   void flushFrames() {
      this.JA(this.nativeid);
   }

   native void JA(long id);

   void drawSlice(ByteSource2 source, int x, int y, int width, int height, int colour, int alpha, int mode) {
      this.K(this.nativeid, source, x, y, width, height, colour, alpha, mode);
   }

   boolean scanBlock(Model2 model, int x, int y, Matrix matrix, boolean flag) {
      this.buffer.set(matrix);
      return this.ya(this.nativeid, ((NativeChannel) model).nativeid, x, y, this.buffer.values, flag);
   }

   /**
    * Passes the target's NativeModel handle and x, y to native v; clearRegion and updateRegion
    * make the same call.
    */
   void markRegion(TargetRef target, int x, int y) {
      this.v(this.nativeid, ((NativeModel) target).nativeid, x, y);
   }

   void applyBlock(Model2 model, int[] output, Matrix matrix) {
      this.buffer.set(matrix);
      this.J(this.nativeid, ((NativeChannel) model).nativeid, output, this.buffer.values);
   }

   void clearRegion(TargetRef target, int x, int y) {
      this.v(this.nativeid, ((NativeModel) target).nativeid, x, y);
   }

   void updateRegion(TargetRef target, int x, int y) {
      this.v(this.nativeid, ((NativeModel) target).nativeid, x, y);
   }

   native void bu(long id, long targetId, int x, int y);

   void decodeStrip(ByteSource2 source, int[] xs, int[] ys, int[] zs, short[] values, int count) {
      this.b(this.nativeid, source, xs, ys, zs, values, count);
   }

   @Override
   public void x(boolean enabled) {
      this.R(this.nativeid, enabled);
   }

   @Override
   public void ma(boolean enabled) {
      this.R(this.nativeid, enabled);
   }

   boolean searchBlock(Model2 model, int x, int y, Matrix matrix, boolean flag) {
      this.buffer.set(matrix);
      return this.ya(this.nativeid, ((NativeChannel) model).nativeid, x, y, this.buffer.values, flag);
   }

   boolean queryBlock(Model2 model, int x, int y, Matrix matrix, boolean flag) {
      this.buffer.set(matrix);
      return this.ya(this.nativeid, ((NativeChannel) model).nativeid, x, y, this.buffer.values, flag);
   }

   native void bf(long id, long targetId, int x, int y);

   native void bg(long id, long modelId, int[] output, float[] matrix);

}
