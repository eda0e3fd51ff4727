package unnamed;

/** The input buffer of an AbstractDecoder's two decoding stages (AbstractDecoder has no subclass). */
public class DataBuffer {
}
