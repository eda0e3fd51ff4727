/*
 * Scene action that lazily creates a resource loader for an archive index read from the stream and
 * reports readiness and completion as that loader's load state. On activate or execute it applies
 * the loaded resource with a signed offset. Static script helpers test whether a tile holds a
 * layer with a given id, push the world id, and push a flag option's state.
 */
package unnamed;

public class VarpTask extends SceneAction {

    final int index;
    final int offset;
    ResourceLoader loader;

    @Override
    boolean isReady(int i) {
        try {
            // The loader is built on first query and reused afterwards. isReady and isComplete
            // share it, so whichever runs first creates it.
            if (this.loader == null) {
                if (i == 16777215) {
                    throw new IllegalStateException();
                }

                this.loader = new ResourceLoader(ModelOverrides.archive, -2112562975 * this.index);
            }

            return this.loader.isLoaded(-1755334280);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "yj.l(" + ')');
        }
    }

    @Override
    public void execute(int i) {
        try {
            // Expects the loader created by isReady or isComplete; before either has run, null is
            // passed.
            Renderer2.apply(this.loader, this.offset * -749018797, 1632650099);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "yj.r(" + ')');
        }
    }

    VarpTask(ByteStream stream) {
        super(stream);
        try {
            this.index = stream.readUnsignedShort(-1167939845) * 669674273;
            this.offset = stream.readShort(-1493761584) * 926681819;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "yj.<init>(" + ')');
        }
    }

    @Override
    public void activate() {
        Renderer2.apply(this.loader, this.offset * -749018797, 1632650099);
    }

    @Override
    boolean isComplete() {
        if (this.loader == null) {
            this.loader = new ResourceLoader(ModelOverrides.archive, -2112562975 * this.index);
        }

        return this.loader.isLoaded(-1195469034);
    }

    static final void pushHasItem(RenderRequest request, int i) {
        try {
            // Pops two values at once: the packed tile coordinate, then the layer id, read from
            // the two slots at and just above the new size.
            request.intStackSize -= -1880411274;
            int packed = request.intStack[1632650099 * request.intStackSize];
            int targetId = request.intStack[1 + request.intStackSize * 1632650099];
            // The two 14-bit fields, bits 14-27 and bits 0-13, give tile coordinates of 0..16383
            // each; for example, packed (3<<14)|7 selects tile (3, 7).
            NodeQueue tile = TileLookup.getTile(packed >> 14 & 16383, packed & 16383);
            boolean found = false;

            LayerData layer;
            // Stops at the first layer whose id matches; an empty tile leaves found false.
            for (layer = (LayerData) tile.first((byte) 4); null != layer; layer = (LayerData) tile.next(-1119055201)) {
                if (layer.id * 290182019 == targetId) {
                    if (i <= -1327959769) {
                        return;
                    }

                    found = true;
                    break;
                }
            }

            // Pushes 1 or 0 into the first popped slot, so the stack shrinks by one overall.
            if (found) {
                request.intStack[(request.intStackSize -= 940205637) * 1632650099 - 1] = 1;
            } else {
                request.intStack[(request.intStackSize -= 940205637) * 1632650099 - 1] = 0;
            }

        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "yj.aec(" + ')');
        }
    }

    static final void pushCoins(RenderRequest request, int i) {
        try {
            // Pushes without popping, so the stack grows by one.
            request.intStack[(request.intStackSize -= 940205637) * 1632650099 - 1] = -1118642381 * client.worldId;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "yj.uc(" + ')');
        }
    }

    static final void pushMemberStatus(RenderRequest request, int i) {
        try {
            // Pushes 1 when the flag option is enabled, else 0.
            request.intStack[(request.intStackSize -= 940205637) * 1632650099 - 1] = client.options.flagOption.isEnabled(-1568404804)?1:0;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "yj.aoq(" + ')');
        }
    }
}
