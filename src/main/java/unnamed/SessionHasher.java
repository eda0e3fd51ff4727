/*
 * Provides a StringHasher whose three methods all delegate to ModelHolder2.hashName, plus
 * unrelated static helpers. One builds a ByteStream holding a marker byte and four SecureRandom
 * seeds, and also stores those seeds in SeedHolder.seeds. Another tests a code against a fixed
 * set. A third clears, re-requests and sends the pending screen action. The last copies a script
 * int-stack value into an ObjectDefinition and may invalidate its widget.
 */
package unnamed;

import java.io.File;
import java.security.SecureRandom;

/**
 * Implements StringHasher; every hash method routes to ModelHolder2.hashName with the same second
 * argument, so all three give equal results for equal names.
 */
final class SessionHasher implements StringHasher {

    static File dataFile;
    static SessionData sessionState;


    @Override
    public long hashPrimary(String name) {
        return ModelHolder2.hashName(name, (byte)0);
    }

    @Override
    public long hash(String name, int seed) {
        // The seed argument is ignored, so hash(name, s) equals hashPrimary(name) for
        // every s.
        try {
            return ModelHolder2.hashName(name, (byte)0);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "ei.t(" + ')');
        }
    }

    @Override
    public long hashSecondary(String name) {
        return ModelHolder2.hashName(name, (byte)0);
    }

    // Builds a buffer holding a marker byte followed by four fresh random seeds
    static ByteStream createSeededBuffer(int check) {
        try {
            ByteStream buffer = new ByteStream(518);
            SecureRandom random = new SecureRandom();
            // Each call replaces SeedHolder.seeds with a new array, so seeds from an earlier call
            // are no longer kept there.
            SeedHolder.seeds = new int[4];
            // nextInt(99999999) returns a value from 0 to 99999998 inclusive, so every seed is
            // non-negative.
            SeedHolder.seeds[0] = random.nextInt(99999999);
            SeedHolder.seeds[1] = random.nextInt(99999999);
            SeedHolder.seeds[2] = random.nextInt(99999999);
            SeedHolder.seeds[3] = random.nextInt(99999999);
            buffer.writeByte(10, (byte)59);
            buffer.writeInt(SeedHolder.seeds[0], 16711680);
            buffer.writeInt(SeedHolder.seeds[1], 16711680);
            buffer.writeInt(SeedHolder.seeds[2], 16711680);
            buffer.writeInt(SeedHolder.seeds[3], 16711680);
            return buffer;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "ei.e(" + ')');
        }
    }

    // True for codes 59, 2, 8, 17, 15, 16 and 58; a non-positive check value fails
    static boolean isAllowedCode(int code, byte check) {
        try {
            // Code 59 returns true before any check test, so it passes even when check is
            // non-positive; every other code meets a check test first.
            if (code != 59) {
                if (check <= 0) {
                    throw new IllegalStateException();
                }
                if (code != 2 && 8 != code) {
                    if (check <= 0) {
                        throw new IllegalStateException();
                    }
                    if (17 != code) {
                        if (check <= 0) {
                            throw new IllegalStateException();
                        }
                        if (code != 15) {
                            if (check <= 0) {
                                throw new IllegalStateException();
                            }
                            if (code != 16) {
                                if (check <= 0) {
                                    while (true) {}
                                }
                                if (58 != code) {
                                    return false;
                                }
                                if (check <= 0) {
                                    throw new IllegalStateException();
                                }
                            }
                        }
                    }
                }
            }
            return true;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "ei.bv(" + ')');
        }
    }

    /**
     * Clearing pendingScreen before sendRequest means a non-null value afterwards can only come
     * from this request, not from an earlier one.
     */
    static final void resetPendingState(byte check) {
        try {
            ActionSender.pendingScreen = null;
            RequestSender.sendRequest(-1318430655 * client.rootInterfaceId, 0, 0, -67236185 * client.canvasWidth, -443327873 * client.canvasOffsetY, 0, 0, -1, (byte)0);
            if(null != ActionSender.pendingScreen) {
                // The drag-parent argument is -1 when dragParent is the root component; otherwise
                // it is dragParent's scaled lightFlags.
                ActionSender.sendAction(ActionSender.pendingScreen, -1412584499, 0, 0, client.canvasWidth * -67236185, -443327873 * client.canvasOffsetY, -442783743 * KeyKind.sequence, 1169192445 * ConfigReader.sessionCounter, FrameTypes.rootComponent == client.dragParent?-1:client.dragParent.lightFlags * 1764536631, true, (byte)-122);
                ActionSender.pendingScreen = null;
            }

        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "ei.kt(" + ')');
        }
    }

    /**
     * Adds to intStackSize and stores the int read at the raised position, scaled, into cacheSlot
     * before marking the definition as seen.
     */
    static final void processScriptOp(ObjectDefinition definition, ScriptState state, RenderRequest request, int check) {
        try {
            definition.cacheSlot = request.intStack[(request.intStackSize -= -940205637) * 1632650099] * -2013209599;
            WidgetType.markSeen(definition, -1409081046);
            // Invalidation happens only when the scaled hashId equals -1 and the state is not
            // silent; in that case a wrong check throws instead.
            if(-1293164209 * definition.hashId == -1 && !state.silent) {
                if(check != 416970627) {
                    throw new IllegalStateException();
                }
                WidgetInvalidator.invalidate(definition.packedKey * 1758440859, (byte) 0);
            }

        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "ei.ea(" + ')');
        }
    }
}
