package unnamed;

/** A draw a RenderOp processes or applies. */
public interface DrawCall {
}
