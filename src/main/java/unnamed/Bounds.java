/*
 * Four int edges of a rectangle, plus a constructor that copies them from another instance.
 */
package unnamed;

public class Bounds {
    int top;
    int right;
    int left;
    int bottom;

    Bounds(Bounds other) {
        this.left = other.left;
        this.top = other.top;
        this.right = other.right;
        this.bottom = other.bottom;
    }

    Bounds() {
    }
}
