package unnamed;

/** A toolkit's handle of a clip mask it made (ByteSource2.createMask); the toolkit gives it meaning. */
public class MaskHandle {
}
