/*
 * Scene action that applies a transform to a shared scene point chosen by index, passing an origin
 * and a size read from the stream; activate and execute do the same work.
 */
package unnamed;

public class TransformTask extends SceneAction {

    final int originY;
    final int height;
    final int width;
    final int originX;
    final int index;
    public static EntityRecord currentPlayer;
    public static int lastUpdate;
    static int pendingCount;
    public static FloorSet floors;

    @Override
    public void execute(int i) {
        try {
            // Arguments go originX, height, width, originY, which is not the order the fields are
            // read from the stream.
            EventDispatcher.points[-771906737 * this.index].transform(713931445 * this.originX, -1641524795 * this.height, 69720811 * this.width, this.originY * 535689175, (byte) -106);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "yi.r(" + ')');
        }
    }

    @Override
    public void activate() {
        EventDispatcher.points[-771906737 * this.index].transform(713931445 * this.originX, -1641524795 * this.height, 69720811 * this.width, this.originY * 535689175, (byte) -108);
    }

    TransformTask(ByteStream stream) {
        super(stream);
        try {
            this.index = stream.readUnsignedShort(-1948237535) * -637955153;
            // Height and width are packed into the high and low halves of one int
            int size = stream.readInt(1507218655);
            // The unsigned shift and the mask keep both halves non-negative; for example,
            // 0x00200010 gives height 32 and width 16.
            this.height = 564069645 * (size >>> 16);
            this.width = ('\uffff' & size) * 811531715;
            this.originX = stream.readShort(-2052993592) * -1238441059;
            this.originY = stream.readShort(-1370498665) * 1005972455;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "yi.<init>(" + ')');
        }
    }
}
