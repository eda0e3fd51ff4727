package jaggl;

import jaclib.memory.heap.NativeHeap;
import jaclib.memory.heap.NativeHeapBuffer;

import java.awt.Canvas;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the maker's OpenGL binding jaggl (a native library), which can't be had. It accepts
 * every call the client makes and draws nothing: gen and create calls hand out fresh names, status
 * queries answer success, and buffer objects keep their bytes in the Java-memory jaclib heap so
 * that mapping and sub-data writes work. init(canvas, ...) gives a non-zero context handle.
 */
public class OpenGL {
	static int nextName = 1;
	static long nextContext = 1L;
	static final NativeHeap heap = new NativeHeap();
	static final Map<Integer, NativeHeapBuffer> buffers = new HashMap<Integer, NativeHeapBuffer>();
	static final Map<Integer, Integer> boundBuffers = new HashMap<Integer, Integer>();
	static final Map<Integer, Map<String, Integer>> uniforms = new HashMap<Integer, Map<String, Integer>>();

	public OpenGL() {
	}

	/** Makes a context on the canvas with the given channel, depth, stencil and sample sizes. */
	public long init(Canvas canvas, int red, int green, int blue, int depth, int stencil, int samples) {
		return canvas == null ? 0L : nextContext++;
	}

	static synchronized int name() {
		return nextName++;
	}

	static void names(int count, int[] out, int offset) {
		for (int i = 0; i < count; i++) {
			out[offset + i] = name();
		}
	}

	public static int glCreateShader(int type) {
		return name();
	}

	public static int glCreateProgram() {
		return name();
	}

	public static void glGenBuffersARB(int count, int[] out, int offset) {
		names(count, out, offset);
	}

	public static void glGenFramebuffersEXT(int count, int[] out, int offset) {
		names(count, out, offset);
	}

	public static void glGenRenderbuffersEXT(int count, int[] out, int offset) {
		names(count, out, offset);
	}

	/** GL_COMPILE_STATUS answers 1 (compiled); GL_INFO_LOG_LENGTH answers 0 (no log). */
	public static void glGetShaderiv(int shader, int name, int[] out, int offset) {
		out[offset] = name == 35713 ? 1 : 0;
	}

	/** GL_LINK_STATUS answers 1 (linked); anything else 0. */
	public static void glGetProgramiv(int program, int name, int[] out, int offset) {
		out[offset] = name == 35714 ? 1 : 0;
	}

	public static void glGetShaderInfoLog(int shader, int size, int[] length, int lengthOffset, byte[] log, int logOffset) {
		length[lengthOffset] = 0;
	}

	/** Always GL_FRAMEBUFFER_COMPLETE. */
	public static int glCheckFramebufferStatusEXT(int target) {
		return 36053;
	}

	public static void glBindBufferARB(int target, int buffer) {
		boundBuffers.put(target, buffer);
	}

	static NativeHeapBuffer store(int target, int size) {
		Integer name = boundBuffers.get(target);
		NativeHeapBuffer old = buffers.get(name);
		if (old != null) {
			old.w();
		}
		NativeHeapBuffer block = heap.allocate(Math.max(size, 1), true);
		buffers.put(name, block);
		return block;
	}

	public static void glBufferDataARBub(int target, int size, byte[] data, int offset, int usage) {
		NativeHeapBuffer block = store(target, size);
		if (data != null) {
			block.write(0, data, offset, size);
		}
	}

	public static void glBufferDataARBa(int target, int size, long address, int usage) {
		NativeHeapBuffer block = store(target, size);
		if (address != 0L) {
			heap.copy(block.r(), address, size);
		}
	}

	/**
	 * With no store bound this does nothing, where GL records an error.
	 */
	public static void glBufferSubDataARBa(int target, int offset, int size, long address) {
		NativeHeapBuffer block = buffers.get(boundBuffers.get(target));
		if (block != null) {
			heap.copy(block.r() + offset, address, size);
		}
	}

	/** The address of the bound buffer's bytes, or 0 when it has no storage. */
	public static long glMapBufferARB(int target, int access) {
		NativeHeapBuffer block = buffers.get(boundBuffers.get(target));
		return block == null ? 0L : block.r();
	}

	/**
	 * Always true here. GL gives false when the store's contents were lost while mapped.
	 */
	public static boolean glUnmapBufferARB(int target) {
		return true;
	}

	public static void glShaderSource(int shader, String source) {
	}

	public static void glCompileShader(int shader) {
	}

	public static void glDeleteShader(int shader) {
	}

	public static void glAttachShader(int program, int shader) {
	}

	public static void glDetachShader(int program, int shader) {
	}

	public static void glLinkProgram(int program) {
	}

	public static void glUseProgram(int program) {
	}

	public static void glDeleteProgram(int program) {
	}

	public static void glActiveTexture(int unit) {
	}

	public static void glBindTexture(int target, int texture) {
	}

	public static void glBindFramebufferEXT(int target, int framebuffer) {
	}

	public static void glBindRenderbufferEXT(int target, int renderbuffer) {
	}

	public static void glRenderbufferStorageEXT(int target, int format, int width, int height) {
	}

	public static void glDeleteRenderbuffersEXT(int count, int[] names, int offset) {
	}

	public static void glFramebufferRenderbufferEXT(int target, int attachment, int renderbufferTarget, int renderbuffer) {
	}

	public static void glFramebufferTexture2DEXT(int target, int attachment, int textureTarget, int texture, int level) {
	}

	public static void glMatrixMode(int mode) {
	}

	public static void glPushMatrix() {
	}

	public static void glPopMatrix() {
	}

	public static void glScalef(float x, float y, float z) {
	}

	/** Uniforms get a location of their own per program, handed out in order of asking. */
	public static int glGetUniformLocation(int program, String name) {
		Map<String, Integer> names = uniforms.get(program);
		if (names == null) {
			uniforms.put(program, names = new HashMap<String, Integer>());
		}
		Integer location = names.get(name);
		if (location == null) {
			names.put(name, location = names.size());
		}
		return location;
	}

	public static void glUniform1i(int location, int value) {
	}

	public static void glUniform1f(int location, float value) {
	}

	public static void glUniform2f(int location, float x, float y) {
	}

	public static void glUniform3f(int location, float x, float y, float z) {
	}

	public static void glUniform4f(int location, float x, float y, float z, float w) {
	}

	public static void glUniform2fv(int location, int count, float[] values, int offset) {
	}

	public static void glUniform3fv(int location, int count, float[] values, int offset) {
	}

	public static void glUniform4fv(int location, int count, float[] values, int offset) {
	}
}
