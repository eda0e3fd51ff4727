/*
 * Scene action that, on activate or execute, builds a request from a source id, a duration and x/y
 * offsets read in its constructor. It hands that request back to ByteSource on release or
 * deactivate. Static helpers share the file: one pops a value from a RenderRequest's int stack to
 * apply a component, and one pushes a toggle state. Another eases two camera values toward their
 * targets in proportion to elapsed time, and a last one tests a mode number.
 */
package unnamed;

public class CameraTransition extends SceneAction {

    final int sourceId;
    final int offsetX;
    final int offsetY;
    final int duration;
    /**
     * Set only between creation and release; null means there is nothing to release, and each
     * release path nulls it, so a second release does nothing.
     */
    Request request;

    @Override
    public void activate() {
        // Arguments go source id, duration, a fixed 0, then the x and y offsets.
        this.request = Constants.createRequest(-1254008555 * this.sourceId, -1137198679 * this.duration, 0, 1939231411 * this.offsetX, 2027486621 * this.offsetY, -1184887212);
    }

    @Override
    public void execute(int i) {
        try {
            this.request = Constants.createRequest(-1254008555 * this.sourceId, -1137198679 * this.duration, 0, 1939231411 * this.offsetX, 2027486621 * this.offsetY, 1940027436);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "yd.r(" + ')');
        }
    }

    CameraTransition(ByteStream stream) {
        super(stream);
        try {
            // The source id is read unsigned (0 to 65535) while the offsets and duration are
            // signed shorts (-32768 to 32767). The read order fixes the stream layout.
            this.sourceId = stream.readUnsignedShort(-1697116154) * -1900270019;
            this.offsetX = stream.readShort(-1155261766) * -1896698757;
            this.offsetY = stream.readShort(-797225339) * -601853771;
            this.duration = stream.readShort(-531495412) * -1473512807;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "yd.<init>(" + ')');
        }
    }

    @Override
    void release(int i) {
        try {
            if (null != this.request) {
                ByteSource.release(this.request, (byte) -90);
                this.request = null;
            }
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "yd.j(" + ')');
        }
    }

    @Override
    void deactivate() {
        if (null != this.request) {
            ByteSource.release(this.request, (byte) 20);
            this.request = null;
        }

    }

    static final void executeStackOp(RenderRequest request, int i) {
        try {
            // Pops one int by lowering the size before indexing, so the read hits the old top
            // slot. The value's upper 16 bits pick the shared array entry; for example, 0x00050003
            // selects entry 5.
            int value = request.intStack[(request.intStackSize -= -940205637) * 1632650099];
            ComponentOps.apply(IntOps.getDefinition(value, 702839253), CacheFileLoader.sharedArray[value >> 16], request, 854968084);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "yd.nv(" + ')');
        }
    }

    static final void updateCamera(long elapsed) {
        try {
            int targetX = -1800240645 * client.cameraTargetX;
            int targetY = 1948358119 * client.cameraTargetY;
            int delta;
            int step;
            // Moves the current X toward its target by elapsed/320 of the remaining gap, at least
            // one unit per call and never past the target. For example, current 0, target 100,
            // elapsed 20 gives step 20*100/320 = 6, while elapsed 400 gives a raw step of 125,
            // which is capped to 100.
            if (targetX != 1226747927 * SlotKind.sequence) {
                delta = targetX - 1226747927 * SlotKind.sequence;
                step = (int) (elapsed * delta / 320L);
                if (delta > 0) {
                    if (step == 0) {
                        step = 1;
                    } else if (step > delta) {
                        step = delta;
                    }
                } else if (0 == step) {
                    step = -1;
                } else if (step < delta) {
                    step = delta;
                }

                SlotKind.sequence += step * -13006937;
            }

            // Same easing for the Y value, with the same 320 divisor and the same clamping.
            if (targetY != -1382900531 * CameraOffset.value) {
                delta = targetY - CameraOffset.value * -1382900531;
                step = (int) (elapsed * delta / 320L);
                if (delta > 0) {
                    if (0 == step) {
                        step = 1;
                    } else if (step > delta) {
                        step = delta;
                    }
                } else if (step == 0) {
                    step = -1;
                } else if (step < delta) {
                    step = delta;
                }

                CameraOffset.value += step * 833531909;
            }

            // Yaw and pitch grow linearly with elapsed time times their speeds, scaled by 8/40
            // (one fifth), with no clamping, before the sync call.
            client.cameraYaw += elapsed * client.yawSpeed / 40.0F * 8.0F;
            client.cameraPitch += 8.0F * (elapsed * client.pitchSpeed / 40.0F);
            CameraSync.sync((short) -23664);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "yd.hj(" + ')');
        }
    }

    /**
     * Returns true only for mode 16 or mode 6.
     */
    static boolean isMatchingMode(int mode, int i) {
        try {
            if (16 != mode) {
                if (i == -1882155016) {
                    while (true) {}
                }

                if (mode != 6) {
                    return false;
                }
            }

            return true;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "yd.fx(" + ')');
        }
    }

    static final void pushCheckState(RenderRequest request, int i) {
        try {
            int[] stack = request.intStack;
            // Grows the stack by one and writes to the new top slot at size minus one.
            int index = (request.intStackSize -= 940205637) * 1632650099 - 1;
            int value;
            // Pushes 1 only when the toggle option's value is exactly 1; any other value pushes 0.
            if (client.options.toggleOption.getValue(-1753213856) == 1) {
                if (i <= 288478454) {
                    while (true) {}
                }
                value = 1;
            } else {
                value = 0;
            }
            stack[index] = value;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "yd.akr(" + ')');
        }
    }
}
