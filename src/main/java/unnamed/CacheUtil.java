/*
 * Keeps a static model cache keyed by sprite id and returns rotated and offset copies of cached
 * models on request. loadSprite fills the cache from the models archive on a miss, upgrading data
 * below version 13, then transforms the result of copy on the cached model. The reset, clear and
 * prune helpers all act on that one cache; setCacheKey also stores a new table count, which
 * loadSprite passes to createModel, before clearing it. The remaining static methods are script
 * operations that read and write a RenderRequest's int stack.
 */
package unnamed;

public class CacheUtil {
    public int widthCache;
    int heightCache;
    public int flagCache;
    /**
     * Created with 4 in the static block and shared by every static method here.
     */
    static ModelCache2 spriteCache;
    int xCache;
    public int yCache;
    int lastKey;
    public int stateCounter;
    public int pendingCount;
    public int tagCache;
    int offsetCache;
    static String text;

    /**
     * Cached models were built with the previous tableCount, so the cache is cleared so that later
     * loads use the new one.
     */
    static void setCacheKey(int key) {
        HuffmanCodec.tableCount = -569147031 * key;
        spriteCache.clear((short) -19372);
    }

    /**
     * Returns null only when the cache misses and the archive has no model data for spriteId.
     */
    public static Model2 loadSprite(Canvas3 canvas, int rotationX, int rotationY, int rotationZ, int lightLevel, int spriteId) {
        long key = (long) spriteId;
        Model2 cached = (Model2) spriteCache.get(key);
        int flags = 2055;
        if (null == cached) {
            ModelData data = ModelData.load(Archives.models, spriteId, 0);
            if (data == null) {
                return null;
            }

            if (data.version < 13) {
                data.upgrade(2);
            }

            cached = canvas.createModel(data, 2055, -12247335 * HuffmanCodec.tableCount, 64, 768);
            spriteCache.put(cached, key);
        }

        // Transforms are applied to the result of copy, not to the cached entry; a zero argument
        // skips its step, so loadSprite(c, 0, 0, 0, 0, id) returns the copy unchanged.
        Model2 model = cached.copy((byte) 6, flags, true);
        if (0 != rotationX) {
            model.rotateX(rotationX);
        }

        if (0 != rotationY) {
            model.rotateY(rotationY);
        }

        if (rotationZ != 0) {
            model.rotateZ(rotationZ);
        }

        if (lightLevel != 0) {
            // lightLevel is used as a Y offset on the model, not as a lighting value.
            model.offset(0, lightLevel, 0);
        }

        return model;
    }

    /**
     * stateCounter starts at a fixed constant; the other fields keep Java defaults.
     */
    CacheUtil() {
        try {
            this.stateCounter = -774804543;
        } catch (RuntimeException ex) {
            throw ErrorWrapper.wrap(ex, "ac.<init>(" + ')');
        }
    }

    static void resetStateA() {
        spriteCache.clear((short) 2488);
    }

    static void resetStateB() {
        spriteCache.clear((short) -18268);
    }

    static void resetStateC() {
        spriteCache.clear((short) -11935);
    }

    static void resetStateD() {
        spriteCache.clear((short) 19614);
    }

    /**
     * Removes by int key, while loadSprite stores entries under a long key.
     */
    static void clearCacheEntry(int key) {
        spriteCache.remove(key, (byte) 17);
    }

    static void clearFlagsA() {
        spriteCache.prune(-254630162);
    }

    static void clearFlagsB() {
        spriteCache.prune(2090175170);
    }

    static void clearFlagsC() {
        spriteCache.prune(-1364804005);
    }

    /**
     * Uses the operand at the current pc as a key into the target player's values and writes the
     * result at the adjusted, decoded stack size minus one. A target that is not a Player throws
     * ClassCastException, which the catch wraps.
     */
    static final void pushCacheValue(RenderRequest stack, int guard) {
        try {
            int operand = stack.intOperands[1413784865 * stack.pc];
            stack.intStack[(stack.intStackSize -= 940205637) * 1632650099 - 1] = ((Player) stack.target).values.get(operand, -1863307969);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "ac.ag(" + ')');
        }
    }

    static final void invokeCacheOp(RenderRequest stack, byte guard) {
        try {
            // Adjusts the stored size, then reads eleven ints from the decoded size upward: an
            // index into SpanMode values, an index into Detector values and nine further arguments
            // for applySpan. An index outside either array throws and is wrapped.
            stack.intStackSize -= -1752327415;
            SpanMode[] modes = SpanMode.values();
            Detector[] styles = Detector.values();
            ErrorWrapper.applySpan(modes[stack.intStack[stack.intStackSize * 1632650099]], styles[stack.intStack[1632650099 * stack.intStackSize + 1]], stack.intStack[2 + 1632650099 * stack.intStackSize], stack.intStack[1632650099 * stack.intStackSize + 3], stack.intStack[1632650099 * stack.intStackSize + 4], stack.intStack[1632650099 * stack.intStackSize + 5], stack.intStack[stack.intStackSize * 1632650099 + 6], stack.intStack[1632650099 * stack.intStackSize + 7], stack.intStack[8 + 1632650099 * stack.intStackSize], stack.intStack[1632650099 * stack.intStackSize + 9], stack.intStack[1632650099 * stack.intStackSize + 10], 252154350);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "ac.tn(" + ')');
        }
    }

    static final void dispatchCacheOp(RenderRequest stack, byte guard) {
        try {
            // The value read selects a definition and, through its upper 16 bits, an entry of
            // CacheFileLoader.sharedArray; for example 0x00050003 picks index 5.
            int value = stack.intStack[(stack.intStackSize -= -940205637) * 1632650099];
            ScriptDispatcher.run(IntOps.getDefinition(value, -488780945), CacheFileLoader.sharedArray[value >> 16], stack, (byte) 103);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "ac.ge(" + ')');
        }
    }

    /**
     * Runs every task in the main queue, then runs those in the deferred queue with the flag true.
     * When mode is not 256 and the deferred queue has an entry, it returns before running any
     * deferred task.
     */
    static final void flushPendingLists(short mode) {
        try {
            PendingTask entry;
            for (entry = (PendingTask) PendingTask.queue.first((byte) 52); entry != null; entry = (PendingTask) PendingTask.queue.next(1649647655)) {
                TaskRunner.run(entry, false, (byte) -32);
            }

            for (entry = (PendingTask) PendingTask.deferredQueue.first((byte) 53); null != entry; entry = (PendingTask) PendingTask.deferredQueue.next(1832895944)) {
                if (mode != 256) {
                    return;
                }

                TaskRunner.run(entry, true, (byte) -3);
            }

        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "ac.f(" + ')');
        }
    }

    static final void copyStackValue(RenderRequest stack, byte guard) {
        try {
            // Copies the local int chosen by the current pc's operand into the int stack at the
            // adjusted, decoded size minus one.
            stack.intStack[(stack.intStackSize -= 940205637) * 1632650099 - 1] = stack.intLocals[stack.intOperands[1413784865 * stack.pc]];
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "ac.aa(" + ')');
        }
    }

    static {
        spriteCache = new ModelCache2(4);
    }
}
