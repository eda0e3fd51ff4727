/*
 * Puts a read buffer and a write-behind window in front of a LimitedRandomAccessFile so that
 * callers can read and write at any position with few file calls. Reads take bytes first from the
 * pending window, then from the read buffer, then by refilling the buffer or reading straight into
 * the caller's array. A final step overlays any pending window bytes on the result. Writes collect
 * in the window until it fills or the position jumps away from it, and writes larger than the
 * window go directly to the file. Whenever bytes reach the file, the part that overlaps the read
 * buffer is copied into it, and fetched tracks the file pointer so that a seek is issued only when
 * it differs from the target. Numeric fields are stored scaled: each read or store multiplies by a
 * fixed constant specific to that field, and new code has to reuse the same constants as the
 * existing accesses.
 */
package unnamed;

import java.io.EOFException;
import java.io.IOException;

// Random-access file wrapper with a read buffer and a pending write window.
public class BufferedWindowStream {

   /**
    * Same value as the cap on each read request in the buffer fill loops. A larger remaining space
    * is filled over several loop passes instead of one request.
    */
   static final int MAX_CHUNK = 200000000;
   /**
    * Read cache. Bytes [0, filled) mirror the file starting at offset bufferStart.
    */
   byte[] buffer;
   /**
    * File offset that buffer[0] stands for. Each refill sets it to the current position.
    */
   long bufferStart = -2109672675070136033L;
   /**
    * File offset of window[0]. Every method tests whether its scaled value is -1 before treating
    * the window as holding pending bytes.
    */
   long windowStart = 4672356767100053345L;
   /**
    * Count of leading window bytes that hold pending data. It grows when a write ends past it and
    * returns to zero after each commit.
    */
   int windowUsed = 0;
   /**
    * Write-behind area. Its length bounds how much is batched before a commit, and it decides
    * which writes bypass batching and go straight to the file.
    */
   byte[] window;
   /**
    * Underlying file. Every seek, read, write, length query and close call goes through it.
    */
   LimitedRandomAccessFile source;
   /**
    * Logical offset of the next read or write. Transfers advance it and seek sets it directly, so
    * it often differs from the real file pointer.
    */
   long position;
   /**
    * Logical length. It starts at the file's length and grows as soon as a write ends past it,
    * even while those bytes still sit in the window.
    */
   long limit;
   /**
    * Offset where the file pointer is believed to be after the last seek, read or write. Each
    * transfer compares its target against this value and seeks only on a mismatch.
    */
   long fetched;
   /**
    * Furthest offset known to exist in the file. It starts at the file's length and is raised
    * whenever a file write ends beyond it.
    */
   long highWater;
   /**
    * Number of valid bytes in buffer. A count below buffer.length after a fill means the source
    * reported end of file.
    */
   int filled;

   // Writes the pending window to the file and mirrors the overlapping part into the read buffer.
   void flushWindow() throws IOException {
      // Nothing happens when no window is pending, so a second call straight after a commit is
      // harmless.
      if(this.windowStart * 1604804613933319007L != -1L) {
         // Seeks only when the tracked pointer is not already at windowStart. After a write that
         // ended exactly there, the seek is skipped.
         if(this.fetched * 4111434397520792277L != 1604804613933319007L * this.windowStart) {
            this.source.seekChecked(this.windowStart * 1604804613933319007L);
            this.fetched = this.windowStart * 7317715929660049251L;
         }

         this.source.write(this.window, 0, this.windowUsed * -969792303, 273116057);
         this.fetched += 7032118386818440829L * (long)(this.windowUsed * -969792303);
         // highWater moves only forward, so rewriting earlier bytes never lowers it.
         if(this.fetched * 4111434397520792277L > this.highWater * 2379075567183034451L) {
            this.highWater = this.fetched * 5407914176958655287L;
         }

         // The next two blocks intersect the window range [windowStart, windowStart+windowUsed)
         // with the buffered range [bufferStart, bufferStart+filled), leaving -1 where a bound is
         // not found. Example: a window at [100,150) and a buffer at [120,220) give copyStart 120
         // and copyEnd 150, so 30 bytes move from window[20] to buffer[0].
         long copyStart = -1L;
         long copyEnd = -1L;
         if(this.windowStart * 1604804613933319007L >= this.bufferStart * 9210582500494177569L && 1604804613933319007L * this.windowStart < 9210582500494177569L * this.bufferStart + (long)(this.filled * 1119457199)) {
            copyStart = this.windowStart * 1604804613933319007L;
         } else if(this.bufferStart * 9210582500494177569L >= this.windowStart * 1604804613933319007L && 9210582500494177569L * this.bufferStart < this.windowStart * 1604804613933319007L + (long)(this.windowUsed * -969792303)) {
            copyStart = this.bufferStart * 9210582500494177569L;
         }

         if(this.windowStart * 1604804613933319007L + (long)(this.windowUsed * -969792303) > this.bufferStart * 9210582500494177569L && this.windowStart * 1604804613933319007L + (long)(this.windowUsed * -969792303) <= this.bufferStart * 9210582500494177569L + (long)(this.filled * 1119457199)) {
            copyEnd = this.windowStart * 1604804613933319007L + (long)(this.windowUsed * -969792303);
         } else if(this.bufferStart * 9210582500494177569L + (long)(this.filled * 1119457199) > this.windowStart * 1604804613933319007L && this.bufferStart * 9210582500494177569L + (long)(this.filled * 1119457199) <= this.windowStart * 1604804613933319007L + (long)(this.windowUsed * -969792303)) {
            copyEnd = this.bufferStart * 9210582500494177569L + (long)(this.filled * 1119457199);
         }

         // The copy runs only for a non-empty overlap, which keeps buffered reads consistent with
         // the bytes just written to the file.
         if(copyStart > -1L && copyEnd > copyStart) {
            System.arraycopy(this.window, (int)(copyStart - this.windowStart * 1604804613933319007L), this.buffer, (int)(copyStart - this.bufferStart * 9210582500494177569L), (int)(copyEnd - copyStart));
         }

         // Puts windowStart back to the value it is initialised with and empties the window. The
         // mirrored bytes stay valid in buffer.
         this.windowStart = 4672356767100053345L;
         this.windowUsed = 0;
      }

   }

   /**
    * Refills the read buffer from the file at position. It seeks only if fetched differs, anchors
    * bufferStart at position, then reads until the buffer is full or the source returns -1. A
    * position at or past end of file leaves filled at 0. Runtime exceptions are rethrown as
    * whatever ErrorWrapper.wrap returns, tagged with a label.
    */
   void flushBuffer(byte guard) throws IOException {
      try {
         // filled is zeroed before any I/O, so if a read throws, the buffer counts as empty rather
         // than holding stale bytes under a new bufferStart.
         this.filled = 0;
         if(this.fetched * 4111434397520792277L != this.position * -6577600152123220197L) {
            if(guard == 7) {
               return;
            }

            this.source.seekChecked(this.position * -6577600152123220197L);
            this.fetched = this.position * -5335677300171482577L;
         }

         this.bufferStart = this.position * 1338795154179248315L;

         // The loop is needed because one read may return fewer bytes than asked. Each pass
         // requests the remaining space, capped at 200000000.
         while(this.filled * 1119457199 < this.buffer.length) {
            int toRead = this.buffer.length - this.filled * 1119457199;
            if(toRead > 200000000) {
               toRead = 200000000;
            }

            int count = this.source.read(this.buffer, this.filled * 1119457199, toRead, (byte)98);
            if(-1 == count) {
               break;
            }

            // Both counters move by the bytes actually read, so fetched keeps matching the file
            // pointer for the next seek check.
            this.fetched += 7032118386818440829L * (long)count;
            this.filled += 519513935 * count;
         }
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "tb.z()");
      }

   }

   /**
    * Same fill routine as flushBuffer, without the guard check or exception wrapping. It seeks if
    * needed, anchors bufferStart at position, and reads until the buffer is full or the source
    * returns -1.
    */
   void refillBuffer() throws IOException {
      this.filled = 0;
      if(this.fetched * 4111434397520792277L != this.position * -6577600152123220197L) {
         this.source.seekChecked(this.position * -6577600152123220197L);
         this.fetched = this.position * -5335677300171482577L;
      }

      this.bufferStart = this.position * 1338795154179248315L;

      // Stops early only on -1, so filled below buffer.length afterwards means end of file was
      // reached.
      while(this.filled * 1119457199 < this.buffer.length) {
         int toRead = this.buffer.length - this.filled * 1119457199;
         if(toRead > 200000000) {
            toRead = 200000000;
         }

         int count = this.source.read(this.buffer, this.filled * 1119457199, toRead, (byte)53);
         if(-1 == count) {
            break;
         }

         this.fetched += 7032118386818440829L * (long)count;
         this.filled += 519513935 * count;
      }

   }

   /**
    * Flushes the pending window in the same way as flushWindow. It writes the bytes at
    * windowStart, raises highWater if the file grew, copies any overlap into the read buffer, and
    * empties the window. Every write path and each close-style method call it, so pending bytes
    * reach the file before a close or a non-contiguous write. Runtime exceptions are rethrown
    * through ErrorWrapper.wrap with a label.
    */
   void commitWindow(int guard) throws IOException {
      try {
         if(this.windowStart * 1604804613933319007L != -1L) {
            // A seek is needed only when the last transfer left the file pointer somewhere other
            // than windowStart.
            if(this.fetched * 4111434397520792277L != 1604804613933319007L * this.windowStart) {
               if(guard <= -934161851) {
                  throw new IllegalStateException();
               }

               this.source.seekChecked(this.windowStart * 1604804613933319007L);
               this.fetched = this.windowStart * 7317715929660049251L;
            }

            this.source.write(this.window, 0, this.windowUsed * -969792303, -799700086);
            // fetched advances by windowUsed, so it ends at windowStart plus windowUsed, ready for
            // a following contiguous write.
            this.fetched += 7032118386818440829L * (long)(this.windowUsed * -969792303);
            if(this.fetched * 4111434397520792277L > this.highWater * 2379075567183034451L) {
               if(guard <= -934161851) {
                  return;
               }

               this.highWater = this.fetched * 5407914176958655287L;
            }

            // copyStart and copyEnd bound the overlap of the window with the buffered range. The
            // labelled block takes whichever range starts inside the other, and a bound stays -1
            // when the ranges do not meet.
            long copyStart = -1L;
            long copyEnd = -1L;
            findStart: {
               if(this.windowStart * 1604804613933319007L >= this.bufferStart * 9210582500494177569L) {
                  if(guard <= -934161851) {
                     return;
                  }

                  if(this.windowStart * 1604804613933319007L < 9210582500494177569L * this.bufferStart + (long)(this.filled * 1119457199)) {
                     if(guard <= -934161851) {
                        return;
                     }

                     copyStart = this.windowStart * 1604804613933319007L;
                     break findStart;
                  }
               }

               if(this.bufferStart * 9210582500494177569L >= this.windowStart * 1604804613933319007L) {
                  if(guard <= -934161851) {
                     throw new IllegalStateException();
                  }

                  if(this.bufferStart * 9210582500494177569L < this.windowStart * 1604804613933319007L + (long)(this.windowUsed * -969792303)) {
                     if(guard <= -934161851) {
                        return;
                     }

                     copyStart = this.bufferStart * 9210582500494177569L;
                  }
               }
            }

            // copyEnd is the window's end when that falls inside the buffered range, otherwise the
            // buffer's end when that falls inside the window.
            if(this.windowStart * 1604804613933319007L + (long)(this.windowUsed * -969792303) > this.bufferStart * 9210582500494177569L && this.windowStart * 1604804613933319007L + (long)(this.windowUsed * -969792303) <= this.bufferStart * 9210582500494177569L + (long)(this.filled * 1119457199)) {
               if(guard <= -934161851) {
                  return;
               }

               copyEnd = this.windowStart * 1604804613933319007L + (long)(this.windowUsed * -969792303);
            } else if(this.bufferStart * 9210582500494177569L + (long)(this.filled * 1119457199) > this.windowStart * 1604804613933319007L) {
               if(guard <= -934161851) {
                  return;
               }

               if(this.bufferStart * 9210582500494177569L + (long)(this.filled * 1119457199) <= this.windowStart * 1604804613933319007L + (long)(this.windowUsed * -969792303)) {
                  if(guard <= -934161851) {
                     while(true) {
                        ;
                     }
                  }

                  copyEnd = this.bufferStart * 9210582500494177569L + (long)(this.filled * 1119457199);
               }
            }

            if(copyStart > -1L) {
               if(guard <= -934161851) {
                  while(true) {
                     ;
                  }
               }

               // Each array index is measured from its own range start. For a window at 100 and a
               // buffer at 120, an overlap from 120 reads window[20] and writes buffer[0].
               if(copyEnd > copyStart) {
                  System.arraycopy(this.window, (int)(copyStart - this.windowStart * 1604804613933319007L), this.buffer, (int)(copyStart - this.bufferStart * 9210582500494177569L), (int)(copyEnd - copyStart));
               }
            }

            // After this reset, the next small write opens a fresh window at its own position.
            this.windowStart = 4672356767100053345L;
            this.windowUsed = 0;
         }
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "tb.u()");
      }

   }

   /**
    * Commits pending window bytes, then calls closeChecked on the source. Runtime exceptions are
    * wrapped with a label.
    */
   public void release(int guard) throws IOException {
      try {
         this.commitWindow(-201759327);
         this.source.closeChecked(-1043820323);
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "tb.t()");
      }
   }

   /**
    * Same commit-then-closeChecked sequence as release, without exception wrapping.
    */
   public void close() throws IOException {
      this.commitWindow(-612609877);
      this.source.closeChecked(-1577485803);
   }

   /**
    * Fills all of data from the current position through writeInternal, advancing position by
    * data.length. It throws EOFException when the file and pending window together cannot supply
    * every byte.
    */
   public void writeAll(byte[] data) throws IOException {
      this.writeInternal(data, 0, data.length, -2143460767);
   }

   /**
    * Commits the window before handing off to closeChecked, so batched writes are not left behind.
    */
   public void finishWindow() throws IOException {
      this.commitWindow(-51926287);
      this.source.closeChecked(-1501790318);
   }

   /**
    * Reads data.length bytes into data from position through writeInternal, with the same
    * EOFException rule as writeAll.
    */
   public void write(byte[] data) throws IOException {
      this.writeInternal(data, 0, data.length, -1972366055);
   }

   /**
    * Returns limit, which already counts bytes still waiting in the window.
    */
   public long getLength() {
      return this.limit * -5260022347765209441L;
   }

   /**
    * Same fill routine as refillBuffer. Only the last argument passed to source.read differs.
    */
   void loadBuffer() throws IOException {
      this.filled = 0;
      if(this.fetched * 4111434397520792277L != this.position * -6577600152123220197L) {
         this.source.seekChecked(this.position * -6577600152123220197L);
         this.fetched = this.position * -5335677300171482577L;
      }

      this.bufferStart = this.position * 1338795154179248315L;

      while(this.filled * 1119457199 < this.buffer.length) {
         int toRead = this.buffer.length - this.filled * 1119457199;
         if(toRead > 200000000) {
            toRead = 200000000;
         }

         int count = this.source.read(this.buffer, this.filled * 1119457199, toRead, (byte)50);
         if(-1 == count) {
            break;
         }

         this.fetched += 7032118386818440829L * (long)count;
         this.filled += 519513935 * count;
      }

   }

   /**
    * Same fill routine as refillBuffer and loadBuffer: a conditional seek, bufferStart anchored at
    * position, and a read loop until full or -1.
    */
   void fillBuffer() throws IOException {
      this.filled = 0;
      if(this.fetched * 4111434397520792277L != this.position * -6577600152123220197L) {
         this.source.seekChecked(this.position * -6577600152123220197L);
         this.fetched = this.position * -5335677300171482577L;
      }

      this.bufferStart = this.position * 1338795154179248315L;

      while(this.filled * 1119457199 < this.buffer.length) {
         int toRead = this.buffer.length - this.filled * 1119457199;
         if(toRead > 200000000) {
            toRead = 200000000;
         }

         int count = this.source.read(this.buffer, this.filled * 1119457199, toRead, (byte)65);
         if(-1 == count) {
            break;
         }

         this.fetched += 7032118386818440829L * (long)count;
         this.filled += 519513935 * count;
      }

   }

   /**
    * Fills all of data from position through writeInternal. Runtime exceptions are rethrown
    * through ErrorWrapper.wrap with a label.
    */
   public void writeChunk(byte[] data, byte guard) throws IOException {
      try {
         this.writeInternal(data, 0, data.length, -2010782503);
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "tb.l()");
      }
   }

   /**
    * Fills dest[offset, offset+length) from position and advances position, using the same stages
    * as readInto. It reads from the window, then the read buffer, then the file, then overlays the
    * window. It throws ArrayIndexOutOfBoundsException when the range overruns dest and
    * EOFException when bytes are still missing at the end.
    */
   public void writeInternal(byte[] dest, int offset, int length, int guard) throws IOException {
      try {
         try {
            // The exception carries the overrun size. For example, offset 8 and length 10 into a
            // 12-byte array give 6.
            if(offset + length > dest.length) {
               if(guard >= -1882040281) {
                  return;
               }

               throw new ArrayIndexOutOfBoundsException(length + offset - dest.length);
            }

            // Fast path. When the whole request lies inside pending window bytes, it copies them
            // and returns without touching the buffer or the file.
            if(this.windowStart * 1604804613933319007L != -1L) {
               if(guard >= -1882040281) {
                  return;
               }

               if(this.position * -6577600152123220197L >= this.windowStart * 1604804613933319007L) {
                  if(guard >= -1882040281) {
                     while(true) {
                        ;
                     }
                  }

                  if(this.position * -6577600152123220197L + (long)length <= this.windowStart * 1604804613933319007L + (long)(this.windowUsed * -969792303)) {
                     System.arraycopy(this.window, (int)(this.position * -6577600152123220197L - this.windowStart * 1604804613933319007L), dest, offset, length);
                     this.position += 3115357991342007059L * (long)length;
                     return;
                  }
               }
            }

            // These keep the original start offset, dest index and length, because the final
            // window overlay works on the whole request and not on what remains.
            long start = this.position * -6577600152123220197L;
            int startOffset = offset;
            int requested = length;
            // This stage serves whatever part of the request the read buffer already holds from
            // position onward.
            if(this.position * -6577600152123220197L >= this.bufferStart * 9210582500494177569L) {
               if(guard >= -1882040281) {
                  while(true) {
                     ;
                  }
               }

               if(this.position * -6577600152123220197L < this.bufferStart * 9210582500494177569L + (long)(this.filled * 1119457199)) {
                  // available counts the buffered bytes from position to the end of filled data.
                  // With bufferStart 0, filled 100 and position 90, it gives 10.
                  int available = this.filled * 1119457199 - (int)(this.position * -6577600152123220197L - this.bufferStart * 9210582500494177569L);
                  if(available > length) {
                     if(guard >= -1882040281) {
                        return;
                     }

                     available = length;
                  }

                  System.arraycopy(this.buffer, (int)(this.position * -6577600152123220197L - this.bufferStart * 9210582500494177569L), dest, offset, available);
                  this.position += (long)available * 3115357991342007059L;
                  offset += available;
                  length -= available;
               }
            }

            // A remainder bigger than the whole buffer is read straight into dest, bypassing the
            // cache. A -1 read ends the loop with length still positive, which the EOF check
            // reports.
            if(length > this.buffer.length) {
               if(guard >= -1882040281) {
                  throw new IllegalStateException();
               }

               // It seeks unconditionally, because only position, not the file pointer, moved
               // during the buffered copy.
               this.source.seekChecked(this.position * -6577600152123220197L);
               this.fetched = this.position * -5335677300171482577L;

               while(length > 0) {
                  int count = this.source.read(dest, offset, length, (byte)4);
                  if(count == -1) {
                     if(guard >= -1882040281) {
                        throw new IllegalStateException();
                     }
                     break;
                  }

                  this.fetched += (long)count * 7032118386818440829L;
                  this.position += 3115357991342007059L * (long)count;
                  length -= count;
                  offset += count;
               }
            } else if(length > 0) {
               if(guard >= -1882040281) {
                  throw new IllegalStateException();
               }

               // Smaller remainders refill the buffer at position and copy what it got. Near end
               // of file, filled can be less than length, leaving the rest to the window overlay
               // or the EOF check.
               this.flushBuffer((byte)-119);
               int available = length;
               if(available > this.filled * 1119457199) {
                  if(guard >= -1882040281) {
                     throw new IllegalStateException();
                  }

                  available = this.filled * 1119457199;
               }

               System.arraycopy(this.buffer, 0, dest, offset, available);
               offset += available;
               length -= available;
               this.position += (long)available * 3115357991342007059L;
            }

            // Bytes still in a pending window are newer than the file, and may lie past its end,
            // so they are laid over the result here.
            if(-1L != this.windowStart * 1604804613933319007L) {
               if(guard >= -1882040281) {
                  return;
               }

               // Bytes before the pending window are not in the file yet and read as zero.
               if(this.windowStart * 1604804613933319007L > this.position * -6577600152123220197L && length > 0) {
                  // zeroEnd stops at whichever comes first, the window start or the request end.
                  // With position 110, windowStart 115 and 10 bytes left, five zeros are written
                  // and position becomes 115.
                  int zeroEnd = offset + (int)(this.windowStart * 1604804613933319007L - this.position * -6577600152123220197L);
                  if(zeroEnd > length + offset) {
                     zeroEnd = length + offset;
                  }

                  while(offset < zeroEnd) {
                     if(guard >= -1882040281) {
                        return;
                     }

                     dest[offset++] = 0;
                     --length;
                     this.position += 3115357991342007059L;
                  }
               }

               // This finds the overlap of the whole original request [start, start+requested)
               // with the window's used range, using the same tests as the buffer overlap in
               // commitWindow.
               long overlapStart = -1L;
               long overlapEnd = -1L;
               findStart: {
                  if(this.windowStart * 1604804613933319007L >= start) {
                     if(guard >= -1882040281) {
                        return;
                     }

                     if(this.windowStart * 1604804613933319007L < (long)requested + start) {
                        if(guard >= -1882040281) {
                           return;
                        }

                        overlapStart = this.windowStart * 1604804613933319007L;
                        break findStart;
                     }
                  }

                  if(start >= this.windowStart * 1604804613933319007L) {
                     if(guard >= -1882040281) {
                        return;
                     }

                     if(start < this.windowStart * 1604804613933319007L + (long)(this.windowUsed * -969792303)) {
                        if(guard >= -1882040281) {
                           throw new IllegalStateException();
                        }

                        overlapStart = start;
                     }
                  }
               }

               findEnd: {
                  if(this.windowStart * 1604804613933319007L + (long)(this.windowUsed * -969792303) > start) {
                     if(guard >= -1882040281) {
                        return;
                     }

                     if(this.windowStart * 1604804613933319007L + (long)(this.windowUsed * -969792303) <= (long)requested + start) {
                        if(guard >= -1882040281) {
                           return;
                        }

                        overlapEnd = this.windowStart * 1604804613933319007L + (long)(this.windowUsed * -969792303);
                        break findEnd;
                     }
                  }

                  if((long)requested + start > this.windowStart * 1604804613933319007L) {
                     if(guard >= -1882040281) {
                        throw new IllegalStateException();
                     }

                     if(start + (long)requested <= this.windowStart * 1604804613933319007L + (long)(this.windowUsed * -969792303)) {
                        overlapEnd = (long)requested + start;
                     }
                  }
               }

               if(overlapStart > -1L) {
                  if(guard >= -1882040281) {
                     while(true) {
                        ;
                     }
                  }

                  if(overlapEnd > overlapStart) {
                     // The dest index is measured from startOffset, so window bytes replace
                     // whatever the file supplied for that range.
                     System.arraycopy(this.window, (int)(overlapStart - this.windowStart * 1604804613933319007L), dest, (int)(overlapStart - start) + startOffset, (int)(overlapEnd - overlapStart));
                     // If the overlay reaches past what had been delivered, those bytes count as
                     // read: length shrinks by the gap and position jumps to overlapEnd.
                     if(overlapEnd > this.position * -6577600152123220197L) {
                        length = (int)((long)length - (overlapEnd - this.position * -6577600152123220197L));
                        this.position = overlapEnd * 3115357991342007059L;
                     }
                  }
               }
            }
         } catch (IOException e) {
            // On an I/O failure, fetched is overwritten with a fixed constant before rethrowing,
            // so later seek checks compare against that value instead of the one tracked before
            // the failure.
            this.fetched = -7032118386818440829L;
            throw e;
         }

         // Any bytes still missing after every stage mean the request ran past both the file and
         // the window.
         if(length > 0) {
            throw new EOFException();
         }
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "tb.f()");
      }
   }

   /**
    * Queries the file length once to seed both highWater and limit, allocates the two arrays at
    * the given sizes, and starts at position 0. filled and windowUsed begin at 0, so the first
    * read refills the buffer and the first small write opens a window.
    */
   public BufferedWindowStream(LimitedRandomAccessFile source, int bufferSize, int windowSize) throws IOException {
      try {
         this.source = source;
         this.highWater = this.source.length((byte)2) * 4388951575282027483L;
         this.limit = this.highWater * -5068018126614096435L;
         this.buffer = new byte[bufferSize];
         this.window = new byte[windowSize];
         this.position = 0L;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "tb.<init>()");
      }
   }

   public long getCapacity() {
      return this.limit * -5260022347765209441L;
   }

   // Uses the unclipped path only when the whole circle lies inside the clip area.
   static final void dispatchCopy(int x, int y, int radius, int color, int alpha, int flags, int guard) {
      try {
         // All four edge tests must pass before drawWithinClip runs. Any failed test falls through
         // to TileRenderer.fillCircle.
         if(x - radius >= ClipRegion.left * -605937057) {
            if(guard >= -1916139520) {
               while(true) {
                  ;
               }
            }

            if(radius + x <= -991699911 * ClipRegion.right) {
               if(guard >= -1916139520) {
                  throw new IllegalStateException();
               }

               // For example, x 50 with radius 10 needs the scaled left bound at or below 40 and
               // the scaled right bound at or above 60, along with the matching top and bottom
               // checks on y.
               if(y - radius >= -323354905 * ClipRegion.top && radius + y <= 1607725 * ClipRegion.bottom) {
                  ArrayCopier.drawWithinClip(x, y, radius, color, alpha, flags, -1815663046);
                  return;
               }
            }
         }

         TileRenderer.fillCircle(x, y, radius, color, alpha, flags, 936746246);
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "tb.v()");
      }
   }

   /**
    * Returns limit, which covers batched bytes not yet in the file.
    */
   public long getCount() {
      return this.limit * -5260022347765209441L;
   }

   /**
    * Writes data[offset, offset+length) at position. It first grows limit, then commits the window
    * if position is outside its used range. A window that would overflow is topped up and
    * committed. What remains is either written straight to the file or copied into the window. On
    * I/O failure, fetched is reset before rethrowing.
    */
   public void writeFast(byte[] data, int offset, int length) throws IOException {
      try {
         if(this.position * -6577600152123220197L + (long)length > this.limit * -5260022347765209441L) {
            // limit tracks the furthest end ever written, even before the bytes reach the file.
            this.limit = (this.position * -6577600152123220197L + (long)length) * 2388635407901193567L;
         }

         if(this.windowStart * 1604804613933319007L != -1L) {
            // The window holds one unbroken range, so a write may only land inside it or right at
            // its used end. A gap or a jump backwards forces a commit first.
            if(this.position * -6577600152123220197L < this.windowStart * 1604804613933319007L || this.position * -6577600152123220197L > this.windowStart * 1604804613933319007L + (long)(this.windowUsed * -969792303)) {
               this.commitWindow(-211507190);
            }
         }

         // Example: with a 64-byte window at 0, 40 bytes used, position 40 and a 50-byte write,
         // chunk is 24. Position becomes 64, 26 bytes remain, and the full window is committed.
         if(-1L != this.windowStart * 1604804613933319007L && this.position * -6577600152123220197L + (long)length > this.windowStart * 1604804613933319007L + (long)this.window.length) {
            int chunk = (int)((long)this.window.length - (this.position * -6577600152123220197L - this.windowStart * 1604804613933319007L));
            System.arraycopy(data, offset, this.window, (int)(this.position * -6577600152123220197L - this.windowStart * 1604804613933319007L), chunk);
            this.position += (long)chunk * 3115357991342007059L;
            offset += chunk;
            length -= chunk;
            this.windowUsed = this.window.length * 1464120369;
            this.commitWindow(233428430);
         }

         // A remainder larger than the window goes directly to the file. The window is always
         // empty at this point, because a pending window that fits the remainder would keep length
         // within window.length.
         if(length > this.window.length) {
            if(this.position * -6577600152123220197L != this.fetched * 4111434397520792277L) {
               this.source.seekChecked(this.position * -6577600152123220197L);
               this.fetched = this.position * -5335677300171482577L;
            }

            this.source.write(data, offset, length, 273303058);
            this.fetched += 7032118386818440829L * (long)length;
            if(this.fetched * 4111434397520792277L > this.highWater * 2379075567183034451L) {
               this.highWater = this.fetched * 5407914176958655287L;
            }

            // Mirror the written bytes into the read buffer where they overlap, so later buffered
            // reads see them rather than older contents.
            long copyStart = -1L;
            long copyEnd = -1L;
            if(this.position * -6577600152123220197L >= this.bufferStart * 9210582500494177569L && this.position * -6577600152123220197L < this.bufferStart * 9210582500494177569L + (long)(this.filled * 1119457199)) {
               copyStart = this.position * -6577600152123220197L;
            } else if(this.bufferStart * 9210582500494177569L >= this.position * -6577600152123220197L && this.bufferStart * 9210582500494177569L < this.position * -6577600152123220197L + (long)length) {
               copyStart = this.bufferStart * 9210582500494177569L;
            }

            if(this.position * -6577600152123220197L + (long)length > this.bufferStart * 9210582500494177569L && this.position * -6577600152123220197L + (long)length <= this.bufferStart * 9210582500494177569L + (long)(this.filled * 1119457199)) {
               copyEnd = this.position * -6577600152123220197L + (long)length;
            } else if(this.bufferStart * 9210582500494177569L + (long)(this.filled * 1119457199) > this.position * -6577600152123220197L && this.bufferStart * 9210582500494177569L + (long)(this.filled * 1119457199) <= this.position * -6577600152123220197L + (long)length) {
               copyEnd = this.bufferStart * 9210582500494177569L + (long)(this.filled * 1119457199);
            }

            if(copyStart > -1L && copyEnd > copyStart) {
               // The source index is offset plus the distance from position to copyStart, which
               // picks the data byte destined for copyStart.
               System.arraycopy(data, (int)((long)offset + copyStart - this.position * -6577600152123220197L), this.buffer, (int)(copyStart - this.bufferStart * 9210582500494177569L), (int)(copyEnd - copyStart));
            }

            this.position += 3115357991342007059L * (long)length;
         } else if(length > 0) {
            // Opens a new window at the current position if none is pending, so window index 0
            // maps to this position.
            if(-1L == this.windowStart * 1604804613933319007L) {
               this.windowStart = -9170385846948374075L * this.position;
            }

            System.arraycopy(data, offset, this.window, (int)(this.position * -6577600152123220197L - this.windowStart * 1604804613933319007L), length);
            this.position += 3115357991342007059L * (long)length;
            // windowUsed only grows. With windowStart 64, used 26 and a 10-byte write at 70,
            // position becomes 80, and 16 does not exceed 26, so the used size stays 26.
            if(this.position * -6577600152123220197L - this.windowStart * 1604804613933319007L > (long)(this.windowUsed * -969792303)) {
               this.windowUsed = (int)(this.position * -6577600152123220197L - this.windowStart * 1604804613933319007L) * 1464120369;
            }
         }

      } catch (IOException e) {
         this.fetched = -7032118386818440829L;
         throw e;
      }
   }

   /**
    * Commits the window and then calls closeChecked on the source, like release and close.
    */
   public void sync() throws IOException {
      this.commitWindow(711118130);
      this.source.closeChecked(-1510704682);
   }

   /**
    * Reads exactly length bytes at position into dest, in the same stages as writeInternal but
    * without guards or exception wrapping. Pending window bytes always win over file bytes for the
    * same offsets. An I/O failure resets fetched before rethrowing, and a shortfall throws
    * EOFException.
    */
   public void readInto(byte[] dest, int offset, int length) throws IOException {
      try {
         if(offset + length > dest.length) {
            throw new ArrayIndexOutOfBoundsException(length + offset - dest.length);
         }

         // The request is served from the window alone only when it lies wholly inside the
         // window's used bytes.
         if(this.windowStart * 1604804613933319007L != -1L && this.position * -6577600152123220197L >= this.windowStart * 1604804613933319007L && this.position * -6577600152123220197L + (long)length <= this.windowStart * 1604804613933319007L + (long)(this.windowUsed * -969792303)) {
            System.arraycopy(this.window, (int)(this.position * -6577600152123220197L - this.windowStart * 1604804613933319007L), dest, offset, length);
            this.position += (long)length * 3115357991342007059L;
            return;
         }

         long start = this.position * -6577600152123220197L;
         int startOffset = offset;
         int requested = length;
         // The buffered copy applies only when position lies inside [bufferStart,
         // bufferStart+filled). Otherwise the request falls through to the refill or direct read.
         if(this.position * -6577600152123220197L >= this.bufferStart * 9210582500494177569L && this.position * -6577600152123220197L < this.bufferStart * 9210582500494177569L + (long)(this.filled * 1119457199)) {
            int available = this.filled * 1119457199 - (int)(this.position * -6577600152123220197L - this.bufferStart * 9210582500494177569L);
            if(available > length) {
               available = length;
            }

            System.arraycopy(this.buffer, (int)(this.position * -6577600152123220197L - this.bufferStart * 9210582500494177569L), dest, offset, available);
            this.position += (long)available * 3115357991342007059L;
            offset += available;
            length -= available;
         }

         // Remainders larger than the buffer are read directly into dest. A -1 read stops the loop
         // and leaves length for the EOF check.
         if(length > this.buffer.length) {
            this.source.seekChecked(this.position * -6577600152123220197L);
            this.fetched = this.position * -5335677300171482577L;

            while(length > 0) {
               int count = this.source.read(dest, offset, length, (byte)111);
               if(count == -1) {
                  break;
               }

               this.fetched += (long)count * 7032118386818440829L;
               this.position += (long)count * 3115357991342007059L;
               offset += count;
               length -= count;
            }
         } else if(length > 0) {
            // Refills at position, then copies as much as the fill delivered, which may be short
            // at end of file.
            this.flushBuffer((byte)-24);
            int available = length;
            if(available > this.filled * 1119457199) {
               available = this.filled * 1119457199;
            }

            System.arraycopy(this.buffer, 0, dest, offset, available);
            offset += available;
            length -= available;
            this.position += (long)available * 3115357991342007059L;
         }

         if(-1L != this.windowStart * 1604804613933319007L) {
            // Bytes before the pending window are not in the file yet and read as zero.
            if(this.windowStart * 1604804613933319007L > this.position * -6577600152123220197L && length > 0) {
               // Example: position 110, windowStart 115 and length 10 give zeroEnd at offset+5.
               // Five zeros are written, leaving 5 bytes for the overlay.
               int zeroEnd = offset + (int)(this.windowStart * 1604804613933319007L - this.position * -6577600152123220197L);
               if(zeroEnd > length + offset) {
                  zeroEnd = length + offset;
               }

               while(offset < zeroEnd) {
                  dest[offset++] = 0;
                  --length;
                  this.position += 3115357991342007059L;
               }
            }

            long overlapStart = -1L;
            long overlapEnd = -1L;
            // Trace: start 90, requested 30, window at 110 with 20 used. windowStart lies in
            // [90,120), so overlapStart is 110. The window end 130 exceeds 120, so overlapEnd is
            // 120 from the second test. Ten bytes go from window[0] to dest[startOffset+20].
            if(this.windowStart * 1604804613933319007L >= start && this.windowStart * 1604804613933319007L < (long)requested + start) {
               overlapStart = this.windowStart * 1604804613933319007L;
            } else if(start >= this.windowStart * 1604804613933319007L && start < this.windowStart * 1604804613933319007L + (long)(this.windowUsed * -969792303)) {
               overlapStart = start;
            }

            if(this.windowStart * 1604804613933319007L + (long)(this.windowUsed * -969792303) > start && this.windowStart * 1604804613933319007L + (long)(this.windowUsed * -969792303) <= (long)requested + start) {
               overlapEnd = this.windowStart * 1604804613933319007L + (long)(this.windowUsed * -969792303);
            } else if((long)requested + start > this.windowStart * 1604804613933319007L && start + (long)requested <= this.windowStart * 1604804613933319007L + (long)(this.windowUsed * -969792303)) {
               overlapEnd = (long)requested + start;
            }

            // Continuing the trace, if the file ended at 110, position is 110 with 10 left.
            // overlapEnd 120 cuts length to 0 and sets position to 120, so no EOFException
            // follows.
            if(overlapStart > -1L && overlapEnd > overlapStart) {
               System.arraycopy(this.window, (int)(overlapStart - this.windowStart * 1604804613933319007L), dest, (int)(overlapStart - start) + startOffset, (int)(overlapEnd - overlapStart));
               if(overlapEnd > this.position * -6577600152123220197L) {
                  length = (int)((long)length - (overlapEnd - this.position * -6577600152123220197L));
                  this.position = overlapEnd * 3115357991342007059L;
               }
            }
         }
      } catch (IOException e) {
         this.fetched = -7032118386818440829L;
         throw e;
      }

      // Checked outside the try, so this EOFException leaves fetched untouched.
      if(length > 0) {
         throw new EOFException();
      }
   }

   /**
    * Only moves the logical position. No file seek happens until a transfer needs one, and offsets
    * past limit are accepted. A negative offset throws IOException, which the RuntimeException
    * handler does not intercept.
    */
   public void seek(long offset) throws IOException {
      try {
         if(offset < 0L) {
            throw new IOException();
         } else {
            this.position = offset * 3115357991342007059L;
         }
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "tb.r()");
      }
   }

   /**
    * Returns limit. The parameter is not read.
    */
   public long getLimit(int guard) {
      try {
         return this.limit * -5260022347765209441L;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "tb.j()");
      }
   }

   /**
    * Same write steps as writeFast: grow limit, commit a window that is not contiguous, top up and
    * commit an overflowing window, then write directly or batch. Only the values passed to
    * commitWindow and source.write differ.
    */
   public void writeBlock(byte[] data, int offset, int length) throws IOException {
      try {
         if(this.position * -6577600152123220197L + (long)length > this.limit * -5260022347765209441L) {
            this.limit = (this.position * -6577600152123220197L + (long)length) * 2388635407901193567L;
         }

         if(this.windowStart * 1604804613933319007L != -1L) {
            if(this.position * -6577600152123220197L < this.windowStart * 1604804613933319007L || this.position * -6577600152123220197L > this.windowStart * 1604804613933319007L + (long)(this.windowUsed * -969792303)) {
               this.commitWindow(1040280731);
            }
         }

         // Fills the rest of the window so that the committed block is contiguous. The leftover
         // bytes then follow as a direct write or a new window.
         if(-1L != this.windowStart * 1604804613933319007L && this.position * -6577600152123220197L + (long)length > this.windowStart * 1604804613933319007L + (long)this.window.length) {
            int chunk = (int)((long)this.window.length - (this.position * -6577600152123220197L - this.windowStart * 1604804613933319007L));
            System.arraycopy(data, offset, this.window, (int)(this.position * -6577600152123220197L - this.windowStart * 1604804613933319007L), chunk);
            this.position += (long)chunk * 3115357991342007059L;
            offset += chunk;
            length -= chunk;
            this.windowUsed = this.window.length * 1464120369;
            this.commitWindow(2094237790);
         }

         // The window is empty here, because a still-pending window would have taken the whole
         // remainder without overflowing.
         if(length > this.window.length) {
            if(this.position * -6577600152123220197L != this.fetched * 4111434397520792277L) {
               this.source.seekChecked(this.position * -6577600152123220197L);
               this.fetched = this.position * -5335677300171482577L;
            }

            this.source.write(data, offset, length, -156962849);
            this.fetched += 7032118386818440829L * (long)length;
            if(this.fetched * 4111434397520792277L > this.highWater * 2379075567183034451L) {
               this.highWater = this.fetched * 5407914176958655287L;
            }

            long copyStart = -1L;
            long copyEnd = -1L;
            if(this.position * -6577600152123220197L >= this.bufferStart * 9210582500494177569L && this.position * -6577600152123220197L < this.bufferStart * 9210582500494177569L + (long)(this.filled * 1119457199)) {
               copyStart = this.position * -6577600152123220197L;
            } else if(this.bufferStart * 9210582500494177569L >= this.position * -6577600152123220197L && this.bufferStart * 9210582500494177569L < this.position * -6577600152123220197L + (long)length) {
               copyStart = this.bufferStart * 9210582500494177569L;
            }

            if(this.position * -6577600152123220197L + (long)length > this.bufferStart * 9210582500494177569L && this.position * -6577600152123220197L + (long)length <= this.bufferStart * 9210582500494177569L + (long)(this.filled * 1119457199)) {
               copyEnd = this.position * -6577600152123220197L + (long)length;
            } else if(this.bufferStart * 9210582500494177569L + (long)(this.filled * 1119457199) > this.position * -6577600152123220197L && this.bufferStart * 9210582500494177569L + (long)(this.filled * 1119457199) <= this.position * -6577600152123220197L + (long)length) {
               copyEnd = this.bufferStart * 9210582500494177569L + (long)(this.filled * 1119457199);
            }

            if(copyStart > -1L && copyEnd > copyStart) {
               System.arraycopy(data, (int)((long)offset + copyStart - this.position * -6577600152123220197L), this.buffer, (int)(copyStart - this.bufferStart * 9210582500494177569L), (int)(copyEnd - copyStart));
            }

            this.position += 3115357991342007059L * (long)length;
         } else if(length > 0) {
            if(-1L == this.windowStart * 1604804613933319007L) {
               this.windowStart = -9170385846948374075L * this.position;
            }

            System.arraycopy(data, offset, this.window, (int)(this.position * -6577600152123220197L - this.windowStart * 1604804613933319007L), length);
            this.position += 3115357991342007059L * (long)length;
            if(this.position * -6577600152123220197L - this.windowStart * 1604804613933319007L > (long)(this.windowUsed * -969792303)) {
               this.windowUsed = (int)(this.position * -6577600152123220197L - this.windowStart * 1604804613933319007L) * 1464120369;
            }
         }

      } catch (IOException e) {
         this.fetched = -7032118386818440829L;
         throw e;
      }
   }

   /**
    * Same write algorithm as writeFast, written as nested checks. Runtime exceptions are wrapped
    * through ErrorWrapper.wrap with a label, and I/O failures reset fetched before rethrowing.
    */
   public void writeRange(byte[] data, int offset, int length, int guard) throws IOException {
      try {
         try {
            if(this.position * -6577600152123220197L + (long)length > this.limit * -5260022347765209441L) {
               if(guard == 999990420) {
                  return;
               }

               this.limit = (this.position * -6577600152123220197L + (long)length) * 2388635407901193567L;
            }

            if(this.windowStart * 1604804613933319007L != -1L) {
               if(guard == 999990420) {
                  return;
               }

               // Commits when position is before windowStart or past the used end, matching
               // writeFast's single condition.
               if(this.position * -6577600152123220197L >= this.windowStart * 1604804613933319007L) {
                  if(guard == 999990420) {
                     while(true) {
                        ;
                     }
                  }

                  if(this.position * -6577600152123220197L > this.windowStart * 1604804613933319007L + (long)(this.windowUsed * -969792303)) {
                     if(guard == 999990420) {
                        throw new IllegalStateException();
                     }

                     this.commitWindow(654660879);
                  }
               } else {
                  this.commitWindow(654660879);
               }
            }

            if(-1L != this.windowStart * 1604804613933319007L) {
               if(guard == 999990420) {
                  throw new IllegalStateException();
               }

               if(this.position * -6577600152123220197L + (long)length > this.windowStart * 1604804613933319007L + (long)this.window.length) {
                  if(guard == 999990420) {
                     while(true) {
                        ;
                     }
                  }

                  // chunk is the free space left in the window from position onward. With a
                  // 64-byte window at 0 and position 40, it is 24.
                  int chunk = (int)((long)this.window.length - (this.position * -6577600152123220197L - this.windowStart * 1604804613933319007L));
                  System.arraycopy(data, offset, this.window, (int)(this.position * -6577600152123220197L - this.windowStart * 1604804613933319007L), chunk);
                  this.position += (long)chunk * 3115357991342007059L;
                  offset += chunk;
                  length -= chunk;
                  this.windowUsed = this.window.length * 1464120369;
                  this.commitWindow(1833377172);
               }
            }

            if(length > this.window.length) {
               if(guard == 999990420) {
                  return;
               }

               if(this.position * -6577600152123220197L != this.fetched * 4111434397520792277L) {
                  if(guard == 999990420) {
                     throw new IllegalStateException();
                  }

                  this.source.seekChecked(this.position * -6577600152123220197L);
                  this.fetched = this.position * -5335677300171482577L;
               }

               // A remainder longer than the window is sent to the file in a single call, after a
               // seek only if fetched differs from position.
               this.source.write(data, offset, length, 699906527);
               this.fetched += 7032118386818440829L * (long)length;
               if(this.fetched * 4111434397520792277L > this.highWater * 2379075567183034451L) {
                  this.highWater = this.fetched * 5407914176958655287L;
               }

               long copyStart = -1L;
               long copyEnd = -1L;
               findStart: {
                  if(this.position * -6577600152123220197L >= this.bufferStart * 9210582500494177569L) {
                     if(guard == 999990420) {
                        throw new IllegalStateException();
                     }

                     if(this.position * -6577600152123220197L < this.bufferStart * 9210582500494177569L + (long)(this.filled * 1119457199)) {
                        if(guard == 999990420) {
                           throw new IllegalStateException();
                        }

                        copyStart = this.position * -6577600152123220197L;
                        break findStart;
                     }
                  }

                  if(this.bufferStart * 9210582500494177569L >= this.position * -6577600152123220197L) {
                     if(guard == 999990420) {
                        return;
                     }

                     if(this.bufferStart * 9210582500494177569L < this.position * -6577600152123220197L + (long)length) {
                        copyStart = this.bufferStart * 9210582500494177569L;
                     }
                  }
               }

               if(this.position * -6577600152123220197L + (long)length > this.bufferStart * 9210582500494177569L && this.position * -6577600152123220197L + (long)length <= this.bufferStart * 9210582500494177569L + (long)(this.filled * 1119457199)) {
                  if(guard == 999990420) {
                     while(true) {
                        ;
                     }
                  }

                  copyEnd = this.position * -6577600152123220197L + (long)length;
               } else if(this.bufferStart * 9210582500494177569L + (long)(this.filled * 1119457199) > this.position * -6577600152123220197L) {
                  if(guard == 999990420) {
                     throw new IllegalStateException();
                  }

                  if(this.bufferStart * 9210582500494177569L + (long)(this.filled * 1119457199) <= this.position * -6577600152123220197L + (long)length) {
                     if(guard == 999990420) {
                        throw new IllegalStateException();
                     }

                     copyEnd = this.bufferStart * 9210582500494177569L + (long)(this.filled * 1119457199);
                  }
               }

               if(copyStart > -1L && copyEnd > copyStart) {
                  System.arraycopy(data, (int)((long)offset + copyStart - this.position * -6577600152123220197L), this.buffer, (int)(copyStart - this.bufferStart * 9210582500494177569L), (int)(copyEnd - copyStart));
               }

               // Returns straight after the direct write, leaving the window empty.
               this.position += 3115357991342007059L * (long)length;
               return;
            }

            // A zero-length remainder ends here without opening an empty window.
            if(length <= 0) {
               return;
            }

            if(guard == 999990420) {
               while(true) {
                  ;
               }
            }

            // A new window is anchored at the current position when none is pending.
            if(-1L == this.windowStart * 1604804613933319007L) {
               this.windowStart = -9170385846948374075L * this.position;
            }

            System.arraycopy(data, offset, this.window, (int)(this.position * -6577600152123220197L - this.windowStart * 1604804613933319007L), length);
            this.position += 3115357991342007059L * (long)length;
            if(this.position * -6577600152123220197L - this.windowStart * 1604804613933319007L > (long)(this.windowUsed * -969792303)) {
               if(guard == 999990420) {
                  return;
               }

               this.windowUsed = (int)(this.position * -6577600152123220197L - this.windowStart * 1604804613933319007L) * 1464120369;
            }
         } catch (IOException e) {
            this.fetched = -7032118386818440829L;
            throw e;
         }
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "tb.s()");
      }
   }

   /**
    * Same write steps as writeFast and writeBlock, with its own values passed to commitWindow and
    * source.write.
    */
   public void writeData(byte[] data, int offset, int length) throws IOException {
      try {
         if(this.position * -6577600152123220197L + (long)length > this.limit * -5260022347765209441L) {
            this.limit = (this.position * -6577600152123220197L + (long)length) * 2388635407901193567L;
         }

         if(this.windowStart * 1604804613933319007L != -1L) {
            if(this.position * -6577600152123220197L < this.windowStart * 1604804613933319007L || this.position * -6577600152123220197L > this.windowStart * 1604804613933319007L + (long)(this.windowUsed * -969792303)) {
               this.commitWindow(2040793979);
            }
         }

         if(-1L != this.windowStart * 1604804613933319007L && this.position * -6577600152123220197L + (long)length > this.windowStart * 1604804613933319007L + (long)this.window.length) {
            int chunk = (int)((long)this.window.length - (this.position * -6577600152123220197L - this.windowStart * 1604804613933319007L));
            System.arraycopy(data, offset, this.window, (int)(this.position * -6577600152123220197L - this.windowStart * 1604804613933319007L), chunk);
            this.position += (long)chunk * 3115357991342007059L;
            offset += chunk;
            length -= chunk;
            this.windowUsed = this.window.length * 1464120369;
            this.commitWindow(-250062674);
         }

         // Writes longer than the window bypass batching, then mirror into the read buffer and
         // advance position.
         if(length > this.window.length) {
            if(this.position * -6577600152123220197L != this.fetched * 4111434397520792277L) {
               this.source.seekChecked(this.position * -6577600152123220197L);
               this.fetched = this.position * -5335677300171482577L;
            }

            this.source.write(data, offset, length, -1286080202);
            this.fetched += 7032118386818440829L * (long)length;
            if(this.fetched * 4111434397520792277L > this.highWater * 2379075567183034451L) {
               this.highWater = this.fetched * 5407914176958655287L;
            }

            long copyStart = -1L;
            long copyEnd = -1L;
            if(this.position * -6577600152123220197L >= this.bufferStart * 9210582500494177569L && this.position * -6577600152123220197L < this.bufferStart * 9210582500494177569L + (long)(this.filled * 1119457199)) {
               copyStart = this.position * -6577600152123220197L;
            } else if(this.bufferStart * 9210582500494177569L >= this.position * -6577600152123220197L && this.bufferStart * 9210582500494177569L < this.position * -6577600152123220197L + (long)length) {
               copyStart = this.bufferStart * 9210582500494177569L;
            }

            if(this.position * -6577600152123220197L + (long)length > this.bufferStart * 9210582500494177569L && this.position * -6577600152123220197L + (long)length <= this.bufferStart * 9210582500494177569L + (long)(this.filled * 1119457199)) {
               copyEnd = this.position * -6577600152123220197L + (long)length;
            } else if(this.bufferStart * 9210582500494177569L + (long)(this.filled * 1119457199) > this.position * -6577600152123220197L && this.bufferStart * 9210582500494177569L + (long)(this.filled * 1119457199) <= this.position * -6577600152123220197L + (long)length) {
               copyEnd = this.bufferStart * 9210582500494177569L + (long)(this.filled * 1119457199);
            }

            if(copyStart > -1L && copyEnd > copyStart) {
               System.arraycopy(data, (int)((long)offset + copyStart - this.position * -6577600152123220197L), this.buffer, (int)(copyStart - this.bufferStart * 9210582500494177569L), (int)(copyEnd - copyStart));
            }

            this.position += 3115357991342007059L * (long)length;
         } else if(length > 0) {
            // Opens the window at position so that window index 0 maps to that offset.
            if(-1L == this.windowStart * 1604804613933319007L) {
               this.windowStart = -9170385846948374075L * this.position;
            }

            System.arraycopy(data, offset, this.window, (int)(this.position * -6577600152123220197L - this.windowStart * 1604804613933319007L), length);
            this.position += 3115357991342007059L * (long)length;
            if(this.position * -6577600152123220197L - this.windowStart * 1604804613933319007L > (long)(this.windowUsed * -969792303)) {
               this.windowUsed = (int)(this.position * -6577600152123220197L - this.windowStart * 1604804613933319007L) * 1464120369;
            }
         }

      } catch (IOException e) {
         this.fetched = -7032118386818440829L;
         throw e;
      }
   }
}
