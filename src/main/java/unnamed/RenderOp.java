/*
 * Abstract Node with four hooks that subclasses implement for a ByteStream or a DrawCall. Static
 * helpers pop ints from a RenderRequest's stack, age tracked allocations, and send a three-int
 * packet.
 */
package unnamed;

import java.util.Iterator;

public abstract class RenderOp extends Node {
  abstract void execute(ByteStream data);

  abstract void executeWith(ByteStream data, int extra);

  abstract void process(DrawCall call, int extra);

  abstract void apply(DrawCall call);

  RenderOp() {
    try {
    } catch (RuntimeException runtimeexception) {
      throw ErrorWrapper.wrap(runtimeexception,
          "abq.<init>("
              + ')');
    }
  }

  static final void switchOp(RenderRequest request, int i) {
    try {
      // Ignores both arguments; it only asks ObjectDefinition to close interfaces.
      ObjectDefinition.closeInterfaces(true, 813440010);
    } catch (RuntimeException runtimeexception) {
      throw ErrorWrapper.wrap(runtimeexception,
          "abq.sw("
              + ')');
    }
  }

  static final void addNamedOp(RenderRequest request, int i) {
    try {
      // The stack size is decremented by a fixed value before indexing, which pops one int. That
      // int is passed to ComponentActions.run with -1, -1 and false.
      ComponentActions.run(request.intStack[(request.intStackSize -= -940205637) * 1632650099], -1, -1,
          false, 652868647);
    } catch (RuntimeException runtimeexception) {
      throw ErrorWrapper.wrap(runtimeexception,
          "abq.adn("
              + ')');
    }
  }

  // Updates all active allocations and moves finished ones into the release ring.
  public static void processAll(ByteSource2 src, long time) {
    try {
      // count is saved into previousCount, times a fixed factor, before it is zeroed.
      AllocationTracker.previousCount = AllocationTracker.count * 1045319157;
      AllocationTracker.count = 0;
      Clock.tick((byte) -57);
      Iterator iterator = AllocationTracker.active.iterator();
      while (iterator.hasNext()) {
        Allocation allocation = (Allocation) iterator.next();
        // Allocations whose update returns false are removed through the iterator, which avoids a
        // ConcurrentModificationException, and are stored in the release ring.
        if (!allocation.update(src, time)) {
          iterator.remove();
          ReleasedAllocations.entries[1181731731 * AllocationTracker.releaseIndex] = allocation;
          // The index advances by one and is masked by ScrollState.masks[sizeIndex], so it wraps:
          // with a mask of 7, slot 7 is followed by slot 0, overwriting the oldest entry.
          AllocationTracker.releaseIndex = (1672743579
              * (((AllocationTracker.releaseIndex * 1181731731 + 1) & (ScrollState.masks[(-139848607
                  * AllocationTracker.sizeIndex)]))));
        }
      }
    } catch (RuntimeException exception) {
      throw ErrorWrapper.wrap(exception,
          "abq.r("
              + ')');
    }
  }

  static final void sendLogin(RenderRequest request, byte i) {
    try {
      // Three consecutive stack slots are consumed at once: the requested id, the type id and the
      // value.
      request.intStackSize -= 1474350385;
      client.requestedId = (581885791
          * request.intStack[(1632650099 * request.intStackSize)]);
      RequestState.selectedType = RequestTypes.forId(request.intStack[(1632650099 * request.intStackSize
          + 1)], -1801861023);
      if (RequestState.selectedType == null) {
        if (i == 16)
          for (; true; ) {
          }
        // An unknown type id falls back to ColorConfig.fallback, so selectedType is non-null
        // before its id is written.
        RequestState.selectedType = ColorConfig.fallback;
      }
      client.requestedValue = (465253715
          * request.intStack[2 + request.intStackSize * 1632650099]);
      Packet loginPacket = PacketPool.resolveActivePanel((short) 3196);
      OutgoingPacket out = (ModelLoader2.createPacket(Network.modeRequest,
          loginPacket.outCipher, -860522869));
      // The three ints go into the packet in the order they were popped.
      out.buffer.writeInt((1217871007 * client.requestedId), 16711680);
      out.buffer.writeInt((662084359
          * RequestState.selectedType.id), 16711680);
      out.buffer.writeInt((client.requestedValue * -672999717), 16711680);
      loginPacket.send(out, (byte) -3);
    } catch (RuntimeException exception) {
      throw ErrorWrapper.wrap(exception,
          "abq.acj(" + ')');
    }
  }
}
