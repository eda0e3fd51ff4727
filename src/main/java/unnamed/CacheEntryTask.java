/*
 * Scene action that reads a 16-bit id and a 32-bit value from the stream, then on activate or
 * execute writes that value into the shared counter map under a key built from the id. If no
 * counter exists for the key yet, one is created holding the value. The constructor's extended
 * flag adds bit 32 to the id, so an extended and a plain id with the same low 16 bits map to
 * different keys.
 */
package unnamed;

public class CacheEntryTask extends SceneAction {

    final int value;
    final long key;

    @Override
    public void activate() {
        // The existing counter is looked up first, so a repeated run overwrites its value rather
        // than adding a second entry. put takes the value first and the key second.
        ScriptCounter counter = (ScriptCounter) EventDispatcher.counters.get(3000920363516491301L * this.key);
        if (null != counter) {
            counter.counter = -704435357 * this.value;
        } else {
            EventDispatcher.counters.put(new ScriptCounter(1944070533 * this.value), this.key * 3000920363516491301L);
        }

    }

    @Override
    public void execute(int i) {
        try {
            ScriptCounter counter = (ScriptCounter) EventDispatcher.counters.get(3000920363516491301L * this.key);
            if (null != counter) {
                if (i != -958864413) {
                    return;
                }

                counter.counter = -704435357 * this.value;
            } else {
                EventDispatcher.counters.put(new ScriptCounter(1944070533 * this.value), this.key * 3000920363516491301L);
            }

        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "yk.r(" + ')');
        }
    }

    CacheEntryTask(ByteStream stream, boolean extended) {
        super(stream);
        try {
            // Read unsigned, so the id spans 0 to 65535. For example, id 5 becomes 0x100000005
            // when extended, before the constant factor is applied.
            int id = stream.readUnsignedShort(-1251524917);
            if (extended) {
                // Extended keys carry bit 32
                this.key = -5057376516440967763L * (4294967296L | id);
            } else {
                this.key = id * -5057376516440967763L;
            }

            this.value = stream.readInt(1172449441) * 1611884365;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "yk.<init>(" + ')');
        }
    }
}
