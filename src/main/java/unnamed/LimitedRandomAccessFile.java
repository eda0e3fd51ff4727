/*
 * Wraps a RandomAccessFile so that writes cannot run past a fixed length limit, and keeps a
 * position counter alongside the file pointer. The constructor deletes an existing file that is
 * already longer than the limit, then opens it with the pointer at offset zero. The read and seek
 * methods move both the file pointer and the stored position. The write methods compare the
 * position plus the write length with the limit before writing, and throw EOFException instead of
 * writing past it. The two static methods at the end do not use the file: they pick data out of a
 * RenderRequest and pass it on.
 */
package unnamed;

import java.io.EOFException;
import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

public final class LimitedRandomAccessFile {
   /**
    * Set to null on close; both close paths test for null, so closing twice does nothing.
    */
   RandomAccessFile file;
   // maxLength and position are kept multiplied by fixed constants and decoded on each use
   final long maxLength;
   long position;

   /**
    * A second call sees the null field and returns without touching the file.
    */
   public final void close() throws IOException {
      if(null != this.file) {
         this.file.close();
         this.file = null;
      }

   }

   public LimitedRandomAccessFile(File path, String mode, long limit) throws IOException {
      try {
         // A limit of -1 means no limit: it becomes Long.MAX_VALUE, so neither the size check
         // below nor any write check can trigger.
         if(-1L == limit) {
            limit = Long.MAX_VALUE;
         }

         // File.length returns 0 for a missing file, so only an existing file longer than the
         // limit is deleted, and the open below starts it empty.
         if(path.length() > limit) {
            path.delete();
         }

         this.file = new RandomAccessFile(path, mode);
         this.maxLength = 6577418986751147463L * limit;
         this.position = 0L;
         // When the file is not empty and is opened for writing, its first byte is written back in
         // place, so the content does not change.
         int firstByte = this.file.read();
         if(-1 != firstByte && !mode.equals("r")) {
            this.file.seek(0L);
            this.file.write(firstByte);
         }

         // The read, and any write-back, each moved the pointer forward, so it is reset to match
         // the stored position of zero.
         this.file.seek(0L);
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "tf.<init>(" + ')');
      }
   }

   public final void write(byte[] buffer, int offset, int length, int check) throws IOException {
      try {
         // Example: with limit 100 and position 95, a length of 10 gives 105 and is rejected,
         // while a length of 5 gives 100 and is allowed, so a write may end exactly at the limit.
         if(length + this.position * -7555063585341472387L > this.maxLength * -4213391257067162633L) {
            if(check >= 1111916622) {
               while(true) {
               }
            }

            // One byte of value 1 is written at the limit offset, which makes the file at least
            // limit+1 long, so a later constructor call with the same limit deletes it. The
            // caller's buffer is not written.
            this.file.seek(-4213391257067162633L * this.maxLength);
            this.file.write(1);
            throw new EOFException();
         }

         this.file.write(buffer, offset, length);
         this.position += -8603729150006149163L * (long)length;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "tf.r(" + ')');
      }
   }

   public final int read(byte[] buffer, int offset, int length, byte check) throws IOException {
      try {
         // The count is -1 at end of file; only a positive count advances the position.
         int count = this.file.read(buffer, offset, length);
         if(count > 0) {
            while(true) {
               if(check <= 1) {
                  continue;
               }

               this.position += (long)count * -8603729150006149163L;
               break;
            }
         }

         return count;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "tf.f(" + ')');
      }
   }

   /**
    * After a rejected write this can exceed the limit by one byte or more.
    */
   public final long length(byte check) throws IOException {
      try {
         return this.file.length();
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "tf.l(" + ')');
      }
   }

   /**
    * Same as read, but without the extra parameter or the exception wrapping.
    */
   public final int readPartial(byte[] buffer, int offset, int length) throws IOException {
      int count = this.file.read(buffer, offset, length);
      if(count > 0) {
         this.position += (long)count * -8603729150006149163L;
      }

      return count;
   }

   /**
    * Closes a file that is still open; the argument is below closeChecked's threshold, so the
    * close really happens.
    */
   @Override
   protected void finalize() throws Throwable {
      try {
         if(this.file != null) {
            System.out.println("");
            this.closeChecked(-1663658872);
         }

      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "tf.finalize(" + ')');
      }
   }

   void disposeSilently() throws Throwable {
      if(this.file != null) {
         System.out.println("");
         this.closeChecked(-2024136683);
      }

   }

   void disposeOnGc() throws Throwable {
      if(this.file != null) {
         System.out.println("");
         this.closeChecked(-1336192194);
      }

   }

   /**
    * Seeks first, so a negative offset throws IOException and leaves the position unchanged. After
    * a seek beyond the limit, every write is rejected, even one of zero bytes.
    */
   final void seekChecked(long offset) throws IOException {
      try {
         this.file.seek(offset);
         this.position = offset * -8603729150006149163L;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "tf.t(" + ')');
      }
   }

   /**
    * The next three methods behave the same as this one.
    */
   final void seekTo(long offset) throws IOException {
      this.file.seek(offset);
      this.position = offset * -8603729150006149163L;
   }

   final void jumpTo(long offset) throws IOException {
      this.file.seek(offset);
      this.position = offset * -8603729150006149163L;
   }

   final void moveTo(long offset) throws IOException {
      this.file.seek(offset);
      this.position = offset * -8603729150006149163L;
   }

   final void reposition(long offset) throws IOException {
      this.file.seek(offset);
      this.position = offset * -8603729150006149163L;
   }

   /**
    * Applies the same limit check as write, without the extra parameter; writeSafe and writeStrict
    * behave the same.
    */
   public final void writeGuarded(byte[] buffer, int offset, int length) throws IOException {
      if(length + this.position * -7555063585341472387L > this.maxLength * -4213391257067162633L) {
         this.file.seek(-4213391257067162633L * this.maxLength);
         this.file.write(1);
         throw new EOFException();
      } else {
         this.file.write(buffer, offset, length);
         this.position += -8603729150006149163L * (long)length;
      }
   }

   public final void writeSafe(byte[] buffer, int offset, int length) throws IOException {
      if(length + this.position * -7555063585341472387L > this.maxLength * -4213391257067162633L) {
         this.file.seek(-4213391257067162633L * this.maxLength);
         this.file.write(1);
         throw new EOFException();
      } else {
         this.file.write(buffer, offset, length);
         this.position += -8603729150006149163L * (long)length;
      }
   }

   public final void writeStrict(byte[] buffer, int offset, int length) throws IOException {
      if(length + this.position * -7555063585341472387L > this.maxLength * -4213391257067162633L) {
         this.file.seek(-4213391257067162633L * this.maxLength);
         this.file.write(1);
         throw new EOFException();
      } else {
         this.file.write(buffer, offset, length);
         this.position += -8603729150006149163L * (long)length;
      }
   }

   /**
    * An open file is closed only when check is below -1028412401; any other value throws
    * IllegalStateException, wrapped, and leaves the file open.
    */
   public final void closeChecked(int check) throws IOException {
      try {
         if(null == this.file) {
            return;
         }

         if(check >= -1028412401) {
            throw new IllegalStateException();
         }

         this.file.close();
         this.file = null;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "tf.j(" + ')');
      }
   }

   /**
    * Same as readPartial, as is readBlock below.
    */
   public final int readChunk(byte[] buffer, int offset, int length) throws IOException {
      int count = this.file.read(buffer, offset, length);
      if(count > 0) {
         this.position += (long)count * -8603729150006149163L;
      }

      return count;
   }

   public final int readBlock(byte[] buffer, int offset, int length) throws IOException {
      int count = this.file.read(buffer, offset, length);
      if(count > 0) {
         this.position += (long)count * -8603729150006149163L;
      }

      return count;
   }

   void disposeOnRelease() throws Throwable {
      if(this.file != null) {
         System.out.println("");
         this.closeChecked(-1808289333);
      }

   }

   /**
    * Takes the secondary ModelInfo when useSecondary is set and the primary one otherwise, then
    * dispatches its definition and context together with the request.
    */
   static final void runBlock(RenderRequest request, short check) {
      try {
         ModelInfo info;
         if(request.useSecondary) {
            if(check != 600) {
               while(true) {
               }
            }

            info = request.secondary;
         } else {
            info = request.primary;
         }

         ModelInfo selected = info;
         Dispatcher.dispatch(selected.definition, selected.context, request, 1912032599);
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "tf.on(" + ')');
      }
   }

   static final void runInstruction(RenderRequest request, int check) {
      try {
         // pops the top value from the encoded int stack
         int value = request.intStack[(request.intStackSize -= -940205637) * 1632650099];
         // The full value looks up the definition, and its upper bits select the shared array
         // entry: value 196613 (0x00030005) gives index 3.
         TextUtils.applyScriptState(IntOps.getDefinition(value, 1593467371), CacheFileLoader.sharedArray[value >> 16], request, -586361551);
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "tf.fr(" + ')');
      }
   }
}
