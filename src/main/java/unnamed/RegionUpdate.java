/*
 * Scene action that builds a request from a source id, a duration and x/y offsets on activate or
 * execute. It hands that request back to ByteSource on release or deactivate, like the camera
 * variant but built through ShaderDefine with a false flag. Static helpers in the file set fixed
 * entries of the key code map and clip a column fill to the clip region. Others convert a popped
 * stack value through an option mapping and return a fetched node to its pool.
 */
package unnamed;

public class RegionUpdate extends SceneAction {

    final int offsetX;
    final int sourceId;
    final int duration;
    final int offsetY;
    Request request;
    public static int lastIndex;
    public static ConfigLoader cacheTable;

    @Override
    public void execute(int i) {
        try {
            // Replaces the request field; arguments go source id, duration, a fixed 0, x offset,
            // false, then y offset.
            this.request = ShaderDefine.createRequest(this.sourceId * 105268909, 1898927557 * this.duration, 0, this.offsetX * 1890988367, false, -12035105 * this.offsetY, 1481024564);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "yf.r(" + ')');
        }
    }

    @Override
    void release(int i) {
        try {
            if (null != this.request) {
                ByteSource.release(this.request, (byte) 27);
                this.request = null;
            }
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "yf.j(" + ')');
        }
    }

    @Override
    public void activate() {
        this.request = ShaderDefine.createRequest(this.sourceId * 105268909, 1898927557 * this.duration, 0, this.offsetX * 1890988367, false, -12035105 * this.offsetY, 1481024564);
    }

    RegionUpdate(ByteStream stream) {
        super(stream);
        try {
            this.sourceId = stream.readUnsignedShort(-1812259084) * -1268445915;
            this.offsetX = stream.readShort(-1127728442) * 381044143;
            this.offsetY = stream.readShort(-432708366) * 1834950687;
            this.duration = stream.readShort(-1614264779) * -1757060851;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "yf.<init>(" + ')');
        }
    }

    @Override
    void deactivate() {
        if (null != this.request) {
            ByteSource.release(this.request, (byte) 27);
            this.request = null;
        }

    }

    /**
     * Sets only these twelve entries, and every other index keeps its current value. Index 520
     * requires the map to hold at least 521 entries.
     */
    static void initKeyCodes(int i) {
        try {
            KeyboardState.keyCodeMap[44] = 71;
            KeyboardState.keyCodeMap[45] = 26;
            KeyboardState.keyCodeMap[46] = 72;
            KeyboardState.keyCodeMap[47] = 73;
            KeyboardState.keyCodeMap[59] = 57;
            KeyboardState.keyCodeMap[61] = 27;
            KeyboardState.keyCodeMap[91] = 42;
            KeyboardState.keyCodeMap[92] = 74;
            KeyboardState.keyCodeMap[93] = 43;
            KeyboardState.keyCodeMap[192] = 28;
            KeyboardState.keyCodeMap[222] = 58;
            KeyboardState.keyCodeMap[520] = 59;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "yf.h(" + ')');
        }
    }

    /**
     * Fills only when the column lies within the clip region's left..right bounds, inclusive. Both
     * row bounds are first clamped to top..bottom; for example, with top 10 and bottom 50, a range
     * 0..80 becomes 10..50.
     */
    static final void updateRegion(int column, int localMin, int localMax, int height, short tag) {
        try {
            if (column >= ClipRegion.left * -605937057) {
                if (tag >= 1413) {
                    while (true) {}
                }
                if (column <= -991699911 * ClipRegion.right) {
                    if (tag >= 1413) {
                        return;
                    }
                    LocFlags.fillColumn(column, FixedMath.clamp(localMin, -323354905 * ClipRegion.top, ClipRegion.bottom * 1607725, -1992131215), FixedMath.clamp(localMax, ClipRegion.top * -323354905, ClipRegion.bottom * 1607725, -1270865366), height, (byte) -21);
                }
            }
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "yf.a(" + ')');
        }
    }

    static final void pushConverted(RenderRequest request, byte tag) {
        try {
            // Pops a raw value and pushes its mapped value into the same slot, so the stack size
            // is unchanged overall.
            int raw = request.intStack[(request.intStackSize -= -940205637) * 1632650099];
            request.intStack[(request.intStackSize -= 940205637) * 1632650099 - 1] = client.options.valueMapping.apply(raw, (byte) 1);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "yf.aow(" + ')');
        }
    }

    public static void sendMessage(int command, int count) {
        try {
            // Fetches or creates the node for group 14 and the given command, then returns it to
            // the pool.
            ObjectNode.getOrCreate(14, command).recycleToPool(910503793);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "yf.k(" + ')');
        }
    }
}
