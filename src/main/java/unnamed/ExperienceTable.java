/*
 * Builds, once at class load, a per-skill level-cap array and a 120-entry cumulative experience
 * table. It also offers static helpers that rewrite a value on a RenderRequest's int stack,
 * restore the request's script position and locals from a saved GameStateUpdater frame, and read
 * Session.state.
 */
package unnamed;

public class ExperienceTable {

    public static final int[] skillCaps;
    public static final int skillCount = 25;
    public static int[] xpTable;

    static {
        // There is one cap per skill, 25 in all to match skillCount: every skill caps at 99 except
        // the last, which caps at 120.
        skillCaps = new int[]{99, 99, 99, 99, 99, 99, 99, 99, 99, 99, 99, 99, 99, 99, 99, 99, 99, 99, 99, 99, 99, 99, 99, 99, 120};
        xpTable = new int[120];

        int xp = 0;
        for (int level = 0; level < xpTable.length; level++) {
            // Only the running total is divided by 4, so truncation does not pile up across
            // entries. Index 0 adds 332 (1 + 300·2^(1/7) ≈ 332.2) and stores 83. Index 1 adds 367,
            // making 699, and stores 174.
            xp += (int) (level + 1 + 300.0 * Math.pow(2.0, (level + 1) / 7.0));
            xpTable[level] = xp / 4;
        }

    }

    /**
     * Construction always fails: the thrown Error is not a RuntimeException, so the catch does not
     * take it and the Error propagates.
     */
    ExperienceTable() throws Throwable {
        try {
            throw new Error();
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "qx.<init>(" + ')');
        }
    }

    static final void maskStackTop(RenderRequest request, int guard) {
        try {
            // The value read from the int stack is written back with only its low 14 bits kept, so
            // 20000 becomes 3616.
            int value = request.intStack[(request.intStackSize -= -940205637) * 1632650099];
            request.intStack[(request.intStackSize -= 940205637) * 1632650099 - 1] = value & 16383;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "qx.te(" + ')');
        }
    }

    static final void transformStackTop(RenderRequest request, int guard) {
        try {
            int value = request.intStack[(request.intStackSize -= -940205637) * 1632650099];
            request.intStack[(request.intStackSize -= 940205637) * 1632650099 - 1] = AnimState.transform(value, false, 2147281728);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "qx.uw(" + ')');
        }
    }

    static final void restoreFrame(RenderRequest request, int guard) {
        try {
            // With a zero frame depth nothing is restored. Script is set first because opcodes and
            // operands are read from it.
            if (0 != -354755199 * request.frameDepth) {
                GameStateUpdater frame = request.frames[(request.frameDepth -= 1248551553) * -354755199];
                request.script = frame.scene;
                request.opcodes = request.script.opcodes;
                request.intOperands = request.script.operands;
                request.pc = 283680357 * frame.counter;
                request.intLocals = frame.intBuffer;
                request.objectLocals = frame.objectBuffer;
                request.longLocals = frame.longBuffer;
            }
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "qx.aj(" + ')');
        }
    }

    public static int getState(int guard) {
        try {
            return 555186639 * Session.state;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "qx.v(" + ')');
        }
    }
}
