package unnamed;

/**
 * Reads one op of a procedural texture's graph: a type byte (0 curve, 1 combine, 2 range), then
 * parameters as a code byte followed by that parameter's data, up to the code 255.
 */
public class LayerLoader {
	static final int CURVE = 0;
	static final int COMBINE = 1;
	static final int RANGE = 2;

	static FilterBase load(ByteStream stream, int guard) {
		int type = stream.readUnsignedByte(0);
		FilterBase layer;
		switch (type) {
			case CURVE: layer = new WaveShaper(); break;
			case COMBINE: layer = new BlendOperator(); break;
			case RANGE: layer = new RangeFilter(); break;
			// An unknown type throws before any parameter is read.
			default: throw new RuntimeException("texture op " + type);
		}
		// Code 255 ends the list, so no parameter can use it.
		for (int code = stream.readUnsignedByte(0); code != 255; code = stream.readUnsignedByte(0)) {
			layer.decode(code, stream, 0);
		}
		// prepare runs only after every parameter is read.
		layer.prepare((short) 0);
		return layer;
	}
}
