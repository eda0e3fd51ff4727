/*
 * Scene action that spawns an entry at a shared scene point, using the point's position, level,
 * area size and rotation plus a flags value read from the stream. Readiness and completion both
 * report whether the definition looked up by that flags value has loaded.
 */
package unnamed;

public class SpotAnimation extends SceneAction {

    final int index;
    final int flags;
    public static Sprite spriteCache;

    SpotAnimation(ByteStream stream) {
        super(stream);
        try {
            // The index is an unsigned 16-bit value, while flags is a full 32-bit int.
            this.index = stream.readUnsignedShort(-918382917) * 985754275;
            this.flags = stream.readInt(575768519) * -1890105011;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "yh.<init>(" + ')');
        }
    }

    @Override
    public void execute(int i) {
        try {
            // The point's fields are read at spawn time, so any change made to the shared point
            // before this runs is used.
            ScenePoint point = EventDispatcher.points[394762507 * this.index];
            CacheEntry.spawn(-1532130597 * point.x, point.y * 880292443, point.level * -871428109, -1873594405 * point.area.width, point.area.height * -447623837, -1061738149 * point.rotation, this.flags * -2812027, 1988657374);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "yh.r(" + ')');
        }
    }

    @Override
    boolean isReady(int i) {
        try {
            return FlagTable.definitions.lookup(this.flags * -2812027, 2021260152).isLoaded(65280);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "yh.l(" + ')');
        }
    }

    @Override
    public void activate() {
        ScenePoint point = EventDispatcher.points[394762507 * this.index];
        CacheEntry.spawn(-1532130597 * point.x, point.y * 880292443, point.level * -871428109, -1873594405 * point.area.width, point.area.height * -447623837, -1061738149 * point.rotation, this.flags * -2812027, 1195623897);
    }

    @Override
    boolean isComplete() {
        return FlagTable.definitions.lookup(this.flags * -2812027, 2012513806).isLoaded(65280);
    }
}
