package unnamed;

/**
 * A decoded 3-D model: vertices and triangles with a colour each, as a toolkit builds its models
 * from. File layout (models archive, group = model id, file 0): version (u8), vertex count and
 * triangle count (u16 each), each vertex's x, y, z (s16 each), then each triangle's three vertex
 * indices and its colour (u16 each). Models of versions before 13 are in a coarser unit
 * (upgrade scales them up).
 */
public class ModelData {
	int version;
	int vertexCount;
	int[] vertexX;
	int[] vertexY;
	int[] vertexZ;
	int faceCount;
	int[] faceA;
	int[] faceB;
	int[] faceC;
	short[] faceColour;

	/** The model, or null while its data is not available. */
	static ModelData load(Archive archive, int id, int guard) {
		byte[] data = archive.readFile(id, 0, guard);
		if (data == null) {
			return null;
		}
		ByteStream buf = new ByteStream(data);
		// Java evaluates arguments left to right, so the version, vertex count and face count are
		// read in file order.
		ModelData model = new ModelData(buf.readUnsignedByte(0), buf.readUnsignedShort(0), buf.readUnsignedShort(0));
		// All vertices come before any face, and each vertex takes three signed shorts (6 bytes).
		for (int vertex = 0; vertex < model.vertexCount; ++vertex) {
			model.vertexX[vertex] = buf.readShort(0);
			model.vertexY[vertex] = buf.readShort(0);
			model.vertexZ[vertex] = buf.readShort(0);
		}
		for (int face = 0; face < model.faceCount; ++face) {
			model.faceA[face] = buf.readUnsignedShort(0);
			model.faceB[face] = buf.readUnsignedShort(0);
			model.faceC[face] = buf.readUnsignedShort(0);
			// Narrowing to short keeps the same 16 bits, so a colour over 32767 is stored as a
			// negative short.
			model.faceColour[face] = (short) buf.readUnsignedShort(0);
		}
		return model;
	}

	ModelData(int version, int vertexCount, int faceCount) {
		this.version = version;
		this.vertexCount = vertexCount;
		this.vertexX = new int[vertexCount];
		this.vertexY = new int[vertexCount];
		this.vertexZ = new int[vertexCount];
		this.faceCount = faceCount;
		this.faceA = new int[faceCount];
		this.faceB = new int[faceCount];
		this.faceC = new int[faceCount];
		this.faceColour = new short[faceCount];
	}

	/** One model made of the first count parts (null parts are skipped). */
	ModelData(ModelData[] parts, int count) {
		// The result is marked version 13 but no part is scaled, so older parts need upgrade
		// before joining.
		this(13, total(parts, count, true), total(parts, count, false));
		int vertices = 0;
		int faces = 0;
		for (int part = 0; part < count; ++part) {
			ModelData model = parts[part];
			if (model == null) {
				continue;
			}
			System.arraycopy(model.vertexX, 0, this.vertexX, vertices, model.vertexCount);
			System.arraycopy(model.vertexY, 0, this.vertexY, vertices, model.vertexCount);
			System.arraycopy(model.vertexZ, 0, this.vertexZ, vertices, model.vertexCount);
			System.arraycopy(model.faceColour, 0, this.faceColour, faces, model.faceCount);
			for (int face = 0; face < model.faceCount; ++face) {
				// Face indices are shifted by the vertices of earlier parts. After a 100-vertex
				// part, the next part's vertex 0 becomes 100.
				this.faceA[faces + face] = model.faceA[face] + vertices;
				this.faceB[faces + face] = model.faceB[face] + vertices;
				this.faceC[faces + face] = model.faceC[face] + vertices;
			}
			vertices += model.vertexCount;
			faces += model.faceCount;
		}
	}

	/** The number of vertices (or of triangles) of the first count parts. */
	static int total(ModelData[] parts, int count, boolean vertices) {
		int total = 0;
		for (int part = 0; part < count; ++part) {
			if (parts[part] != null) {
				total += vertices ? parts[part].vertexCount : parts[part].faceCount;
			}
		}
		return total;
	}

	/** Scales the model up by 2^shift into the current unit. */
	void upgrade(int shift) {
		for (int vertex = 0; vertex < this.vertexCount; ++vertex) {
			// A shift of 2 multiplies each coordinate by 4, so 300 becomes 1200.
			this.vertexX[vertex] <<= shift;
			this.vertexY[vertex] <<= shift;
			this.vertexZ[vertex] <<= shift;
		}
		// The version is set to 13 whatever the old version or the shift was.
		this.version = 13;
	}

	void translate(int x, int y, int z) {
		for (int vertex = 0; vertex < this.vertexCount; ++vertex) {
			this.vertexX[vertex] += x;
			this.vertexY[vertex] += y;
			this.vertexZ[vertex] += z;
		}
	}

	/** Rotates about z, then x, then y; angles in 16384ths of a turn. */
	void rotate(int x, int y, int z) {
		// The order matters because rotations do not commute: z, then x, then y gives a different
		// result from any other order.
		this.rotate(z, this.vertexX, this.vertexY);
		this.rotate(x, this.vertexY, this.vertexZ);
		this.rotate(y, this.vertexZ, this.vertexX);
	}

	/** Rotates the (a, b) plane by the angle. */
	void rotate(int angle, int[] a, int[] b) {
		if (angle == 0) {
			return;
		}
		// 8192 units make half a turn, so an angle of 4096 is 90 degrees.
		double radians = angle * Math.PI / 8192;
		double sin = Math.sin(radians);
		double cos = Math.cos(radians);
		for (int vertex = 0; vertex < this.vertexCount; ++vertex) {
			// The old a is kept because the new b needs it after a has been overwritten.
			int first = a[vertex];
			// Rounding happens on every call, so repeated small rotations build up rounding error.
			a[vertex] = (int) Math.round(first * cos - b[vertex] * sin);
			b[vertex] = (int) Math.round(first * sin + b[vertex] * cos);
		}
	}
}
