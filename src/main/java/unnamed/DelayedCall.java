/*
 * Scene action that reads an actor index, a slot index and a signed delay from the stream. On
 * activate or execute it assigns that actor, with the delay, to the chosen shared slot.
 */
package unnamed;

public class DelayedCall extends SceneAction {

    final int delay;
    final int slot;
    final int channel;

    @Override
    public void execute(int i) {
        try {
            Actor actor = EventDispatcher.actors[this.channel * -520585203];
            EventDispatcher.slots[131399141 * this.slot].assign(actor, this.delay * -693805617, 1632650099);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "ye.r(" + ')');
        }
    }

    DelayedCall(ByteStream stream) {
        super(stream);
        try {
            this.channel = stream.readUnsignedShort(-1331056149) * 1458032325;
            this.slot = stream.readUnsignedShort(-1085256608) * -1914308627;
            // The delay is a signed short and may be negative, while both indices are unsigned
            // 16-bit values.
            this.delay = stream.readShort(-770906594) * 1821411631;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "ye.<init>(" + ')');
        }
    }

    @Override
    public void activate() {
        Actor actor = EventDispatcher.actors[this.channel * -520585203];
        EventDispatcher.slots[131399141 * this.slot].assign(actor, this.delay * -693805617, 1632650099);
    }
}
