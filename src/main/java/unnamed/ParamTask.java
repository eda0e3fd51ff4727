/*
 * Scene action that reads an unsigned slot and a signed count. On activate or execute it passes
 * them to the viewport update, with a fixed 0 as the second argument. The file also holds an ASCII
 * letter test.
 */
package unnamed;

public class ParamTask extends SceneAction {

    final int slot;
    final int count;

    @Override
    public void execute(int i) {
        try {
            ComponentReader.updateViewport(1846780145 * this.slot, 0, -1354167009 * this.count, 2122050173);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "yl.r(" + ')');
        }
    }

    ParamTask(ByteStream stream) {
        super(stream);
        try {
            this.slot = stream.readUnsignedShort(-1450817112) * -1529393135;
            this.count = stream.readShort(-1850813105) * 1321086687;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "yl.<init>(" + ')');
        }
    }

    @Override
    public void activate() {
        ComponentReader.updateViewport(1846780145 * this.slot, 0, -1354167009 * this.count, 2138860062);
    }

    /**
     * True only for A-Z (65-90) or a-z (97-122); any other char, including accented letters, gives
     * false. For example, '[' (91) passes the first check but fails the upper bound and is below
     * 97, so it returns false.
     */
    public static boolean isLetter(char c, short i) {
        try {
            if (c >= 65) {
                if (i >= 353) {
                    throw new IllegalStateException();
                }

                if (c <= 90) {
                    return true;
                }

                if (i >= 353) {
                    throw new IllegalStateException();
                }
            }

            if (c < 97 || c > 122) {
                return false;
            }

            if (i >= 353) {
                throw new IllegalStateException();
            }

            return true;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "yl.v(" + ')');
        }
    }
}
