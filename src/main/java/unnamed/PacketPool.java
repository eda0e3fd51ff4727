/*
 * A RecordBase subtype whose records carry two added offsets and report SpriteKind.PACKET_POOL
 * from all three factory methods. Its four static readers decode a base record from a ByteStream,
 * then three ints, and rebuild the record with the base fields scaled by fixed multipliers. Two
 * static helpers sit alongside: resolveActivePanel picks one of two client packets by session
 * state, and advanceCursor applies a conditional jump to a RenderRequest's pc based on its int
 * stack.
 */
package unnamed;

public class PacketPool extends RecordBase {
   public final int offsetX;
   public final int offsetY;

   @Override
   public SpriteKind createDefault() {
      return SpriteKind.PACKET_POOL;
   }

   PacketPool(SpanMode spanMode, Detector loader, int x, int y, int width, int height, int anchorX, int anchorY, int priority, int extra, int offsetX, int offsetY) {
      super(spanMode, loader, x, y, width, height, anchorX, anchorY, priority);
      try {
         // The stored values are the arguments times fixed constants, not the raw arguments; the
         // extra argument is accepted but not kept.
         this.offsetX = -1658020849 * offsetX;
         this.offsetY = offsetY * -755159177;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, new StringBuilder().append("aaa.<init>(").append(')').toString());
      }
   }

   @Override
   public SpriteKind createEmpty() {
      return SpriteKind.PACKET_POOL;
   }

   @Override
   public SpriteKind createWithFlag(byte flag) {
      try {
         return SpriteKind.PACKET_POOL;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, new StringBuilder().append("aaa.r(").append(')').toString());
      }
   }

   /**
    * Field order on the stream is base record, extra, offsetX, offsetY. readCompact, readExtended
    * and readMinimal read the same order and differ only in the int arguments passed to each read.
    */
   public static RecordBase readStandard(ByteStream stream) {
      RecordBase base = AbstractClientUtil.decodeRecord(stream, -1309669754);
      int extra = stream.readInt(1777623820);
      int offsetX = stream.readInt(2007652760);
      int offsetY = stream.readInt(1900147711);
      // Base fields are multiplied again before they reach the constructor, while extra, offsetX
      // and offsetY go in exactly as read.
      return new PacketPool(base.spanMode, base.loader, base.x * 1261264439, base.y * -1283464597, base.width * -118061063, base.height * 1548208993, base.anchorX * 599420603, base.anchorY * 410827865, base.priority * 984071963, extra, offsetX, offsetY);
   }

   public static RecordBase readCompact(ByteStream stream) {
      RecordBase base = AbstractClientUtil.decodeRecord(stream, -919022203);
      int extra = stream.readInt(659257871);
      int offsetX = stream.readInt(1190673536);
      int offsetY = stream.readInt(-285453704);
      return new PacketPool(base.spanMode, base.loader, base.x * 1261264439, base.y * -1283464597, base.width * -118061063, base.height * 1548208993, base.anchorX * 599420603, base.anchorY * 410827865, base.priority * 984071963, extra, offsetX, offsetY);
   }

   public static RecordBase readExtended(ByteStream stream) {
      RecordBase base = AbstractClientUtil.decodeRecord(stream, -1277199612);
      int extra = stream.readInt(1245037900);
      int offsetX = stream.readInt(1456942919);
      int offsetY = stream.readInt(-2033386425);
      return new PacketPool(base.spanMode, base.loader, base.x * 1261264439, base.y * -1283464597, base.width * -118061063, base.height * 1548208993, base.anchorX * 599420603, base.anchorY * 410827865, base.priority * 984071963, extra, offsetX, offsetY);
   }

   public static RecordBase readMinimal(ByteStream stream) {
      RecordBase base = AbstractClientUtil.decodeRecord(stream, -1674803693);
      int extra = stream.readInt(843628368);
      int offsetX = stream.readInt(1425321595);
      int offsetY = stream.readInt(523766532);
      return new PacketPool(base.spanMode, base.loader, base.x * 1261264439, base.y * -1283464597, base.width * -118061063, base.height * 1548208993, base.anchorX * 599420603, base.anchorY * 410827865, base.priority * 984071963, extra, offsetX, offsetY);
   }

   /**
    * With an active session, a check of 3196 returns client.activePacket, and any other value
    * throws IllegalStateException, which the catch wraps. With no active session, idlePacket is
    * returned whatever check is.
    */
   public static Packet resolveActivePanel(short check) {
      try {
         if(SessionChecker.isActive(-157648817 * client.gameState, -402690683)) {
            if(check != 3196) {
               throw new IllegalStateException();
            } else {
               return client.activePacket;
            }
         } else {
            return client.idlePacket;
         }
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, new StringBuilder().append("aaa.fp(").append(')').toString());
      }
   }

   // pops two stack values and jumps by the current operand when the first is not greater
   static final void advanceCursor(RenderRequest request, byte flag) {
      try {
         // The size is lowered before the reads, so the compared entries are the ones being
         // popped; nothing is cleared from the array.
         request.intStackSize -= -1880411274;
         if(request.intStack[request.intStackSize * 1632650099] <= request.intStack[1632650099 * request.intStackSize + 1]) {
            // The jump is relative to the current pc; when the test fails, pc is left unchanged
            // here.
            request.pc += request.intOperands[request.pc * 1413784865] * 691085025;
         }
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, new StringBuilder().append("aaa.am(").append(')').toString());
      }

   }
}
