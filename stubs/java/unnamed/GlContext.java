package unnamed;

import jaclib.memory.heap.NativeHeap;
import jaclib.memory.heap.NativeHeapBuffer;

import jaggl.OpenGL;

import java.nio.ByteOrder;

/**
 * Stand-in for the context of the fixed-function GL toolkit, which is not rebuilt (its Java side
 * is not in the first commit). It runs on the jaggl stand-in: it hands out the scratch arrays,
 * byte order, capabilities and buffers its GL classes (MinimapTile, TerrainTextures,
 * ModelMeshBuilder, ShaderProgram) use, binds what they bind and draws nothing.
 */
public class GlContext {
	static int lastTextureName;

	/** Scratch texels, one 128 x 128 byte texture. */
	final byte[] pixels = new byte[16384];
	final boolean bigEndian = ByteOrder.nativeOrder() == ByteOrder.BIG_ENDIAN;
	final boolean littleEndian = !this.bigEndian;
	final TextureCapabilities capabilities = new TextureCapabilities();
	final boolean supportsTextureArrays = true;
	final NativeHeap bufferHeap = new NativeHeap();
	/** Scratch for index data. */
	final ByteStream indexData = new ByteStream(196584);
	/** The colour configurations (texture source) of the textures the toolkit draws with. */
	ScreenState colourConfigs;
	boolean rendererEnabled;

	static synchronized int newTextureName() {
		return ++lastTextureName;
	}

	void bindTexture(TextureHandle texture) {
		OpenGL.glBindTexture(texture.target, texture.name);
	}

	void drawElements(IndexBuffer buffer, int mode, int offset, int count) {
		OpenGL.glBindBufferARB(34963, buffer.name);
	}

	void drawIndexed(IndexBuffer buffer, int mode, int offset, int count) {
		OpenGL.glBindBufferARB(34963, buffer.name);
	}

	IndexBuffer createElementBuffer(int type, byte[] data, int length, boolean dynamic) {
		return new IndexBuffer(this, type, data, length);
	}

	/** A GL array buffer holding the block's first length bytes; the block may be freed after. */
	BufferObject createArrayBuffer(int stride, NativeHeapBuffer data, int length, boolean dynamic) {
		int[] name = new int[1];
		OpenGL.glGenBuffersARB(1, name, 0);
		// 34962 is GL_ARRAY_BUFFER, 35044 GL_STATIC_DRAW.
		OpenGL.glBindBufferARB(34962, name[0]);
		OpenGL.glBufferDataARBa(34962, length, data.r(), 35044);
		return new MappedBuffer() {
		};
	}

	void setArrays(VertexArray vertices, VertexArray normals, VertexArray colours, VertexArray texCoords) {
	}

	void setTexture(int colourId, boolean textured, boolean blended) {
	}

	void applyRenderer(int mask, Renderer light) {
	}

	void deleteShader(int shader) {
		OpenGL.glDeleteShader(shader);
	}
}
