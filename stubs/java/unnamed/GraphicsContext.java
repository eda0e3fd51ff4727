package unnamed;

import jaclib.memory.heap.NativeHeap;
import jaclib.memory.heap.NativeHeapBuffer;

import jaggl.OpenGL;

import java.awt.Canvas;

/**
 * Stand-in for the shader GL toolkit, which is not rebuilt (its Java side is not in the first
 * commit). It runs on the jaggl stand-in: it keeps the state the GL classes of the first commit
 * read and write (bound program and framebuffer, texture units, buffer accounting); the GL names
 * that finalizers hand back need no deleting, as the jaggl stand-in keeps none. It is the pure-Java
 * stand-in over the canvas, filling nothing.
 */
public class GraphicsContext extends CanvasRenderer {
	final NativeHeap heap = new NativeHeap();

	ShaderProgram2 boundProgram;
	FramebufferBase boundFramebuffer;
	Texture defaultTexture;
	int textureUnitCount;
	int activeTexture;
	boolean vboSupported;
	/** Bytes of GL buffer storage in use. */
	int memoryUsed;

	GraphicsContext(OpenGL gl, Canvas canvas, long handle, ScreenState source, ByteStore store, int samples) {
		super(canvas, source, canvas.getWidth(), canvas.getHeight());
	}

	/** Sets the context up: limits and the default texture. */
	void setup() {
		this.vboSupported = true;
		this.textureUnitCount = 4;
		// GL_TEXTURE_2D (3553) name 0 is GL's own default texture.
		this.defaultTexture = new GlTexture(3553, 0);
	}

	/** The GLSL source of the named shader; the stand-in has an empty main for every name. */
	byte[] loadShaderSource(String name) {
		return ("// " + name + "\nvoid main() {\n}\n").getBytes();
	}

	void setActiveTexture(int unit) {
		if (unit != this.activeTexture) {
			this.activeTexture = unit;
			OpenGL.glActiveTexture(33984 + unit);
		}
	}

	void bindTexture(Texture texture) {
		GlTexture gl = (GlTexture) (texture == null ? this.defaultTexture : texture);
		OpenGL.glBindTexture(gl.target, gl.id);
	}

	FramebufferBase getBoundFramebuffer(int guard) {
		return this.boundFramebuffer;
	}

	/** The viewport follows the bound framebuffer's size; the stand-in draws nothing in it. */
	void setViewportSize(int width, int height) {
	}

	NativeHeapBuffer allocateHeap(int size, boolean clear) {
		return this.heap.allocate(size, clear);
	}

	/** GL internal format of a renderbuffer of the texel layout: the layout's own GL format. */
	static int storageFormat(Tier tier, PixelFormat format) {
		return tier.format;
	}

	void deleteProgram(int program) {
	}

	void deleteShader(int shader) {
	}

	void freeFramebuffer(int framebuffer) {
	}

	void releaseRenderbufferName(int renderbuffer, int bytes) {
	}

	void releaseGlBuffer(int buffer, int bytes) {
	}

	@Override
	void fill(int x, int y, int width, int height, int colour) {
	}
}
