package unnamed;

import jaggl.OpenGL;

/**
 * A GL element-array buffer of the fixed-function toolkit: the indices of one draw, of the given
 * GL index type, re-uploaded before each draw.
 */
public class IndexBuffer {
	static final int[] nameScratch = new int[1];
	final GlContext context;
	int type;
	int name;
	int length;

	IndexBuffer(GlContext context, int type, byte[] data, int length) {
		this.context = context;
		this.type = type;
		// The buffer name is created even without data, so upload can fill it later.
		OpenGL.glGenBuffersARB(1, nameScratch, 0);
		this.name = nameScratch[0];
		if (data != null) {
			this.upload(type, data, length);
		}
	}

	/** Replaces the contents with the first length bytes of data, indices of the given type. */
	void upload(int type, byte[] data, int length) {
		// Each upload may change the index type.
		this.type = type;
		this.length = length;
		// 34963 is GL_ELEMENT_ARRAY_BUFFER, 35048 GL_STREAM_DRAW.
		OpenGL.glBindBufferARB(34963, this.name);
		// Replaces the whole store, so length may differ from the previous upload.
		OpenGL.glBufferDataARBub(34963, length, data, 0, 35048);
	}
}
