/*
 * Compiles shader source into an OpenGL shader and wraps the resulting id with its GlContext, so
 * the id is deleted at most once. The three factory methods run the same steps: create the shader
 * and compile it, then read the compile status into the shared scratch array. On failure they
 * print the info log, delete the shader and return null. finalize and every dispose variant go
 * through deleteOnce.
 */
package unnamed;

import jaggl.OpenGL;

public class ShaderProgram {

    /**
     * Shared by all three factories: index 0 receives the compile status and index 1 the log
     * length, so compilations must not overlap.
     */
    static final int[] scratch = new int[2];
    static final int FRAGMENT_SHADER = 35632;
    static final int VERTEX_SHADER = 35633;
    final GlContext context;
    final int shaderId;
    /**
     * Set by deleteOnce before the delete call and under the instance lock, so a second caller
     * sees it and skips the delete.
     */
    boolean deleted;

    /**
     * Every dispose variant deletes the shader. The id is deleted only once, so calling one and
     * then letting finalize run leaves it alone the second time.
     */
    void dispose() throws Throwable {
        this.deleteOnce();
        super.finalize();
    }

    ShaderProgram(GlContext context, int shaderId, int type) {
        this.context = context;
        this.shaderId = shaderId;
    }

    @Override
    protected void finalize() throws Throwable {
        this.deleteOnce();
        super.finalize();
    }

    /**
     * Synchronized so that finalize on the finalizer thread and an explicit dispose cannot both
     * pass the check.
     */
    synchronized void deleteOnce() {
        if (!this.deleted) {
            this.deleted = true;
            this.context.deleteShader(this.shaderId);
        }
    }

    void disposeSafely() throws Throwable {
        this.deleteOnce();
        super.finalize();
    }

    void disposeQuietly() throws Throwable {
        this.deleteOnce();
        super.finalize();
    }

    /**
     * Returns null when compilation fails, so callers must check the result before use. A
     * successful compile is wrapped without further checks.
     */
    static ShaderProgram compileShader(GlContext context, int type, String source) {
        int shader = OpenGL.glCreateShader(type);
        OpenGL.glShaderSource(shader, source);
        OpenGL.glCompileShader(shader);
        // 35713 = GL_COMPILE_STATUS, 35716 = GL_INFO_LOG_LENGTH
        OpenGL.glGetShaderiv(shader, 35713, scratch, 0);
        if (scratch[0] == 0) {
            if (scratch[0] == 0) {
                System.out.println("");
            }

            OpenGL.glGetShaderiv(shader, 35716, scratch, 1);
            // A log length of 1 or less holds no text beyond the terminating null, so nothing is
            // printed.
            if (scratch[1] > 1) {
                byte[] log = new byte[scratch[1]];
                OpenGL.glGetShaderInfoLog(shader, scratch[1], scratch, 1, log, 0);
                // Decoded with the platform default charset, as new String(byte[]) does.
                String message = new String(log);
                System.out.println(message);
            }

            if (scratch[0] == 0) {
                OpenGL.glDeleteShader(shader);
                return null;
            }
        }

        return new ShaderProgram(context, shader, type);
    }

    /**
     * Identical to compileShader, null on failure included.
     */
    static ShaderProgram compileProgramShader(GlContext context, int type, String source) {
        int shader = OpenGL.glCreateShader(type);
        OpenGL.glShaderSource(shader, source);
        OpenGL.glCompileShader(shader);
        OpenGL.glGetShaderiv(shader, 35713, scratch, 0);
        if (scratch[0] == 0) {
            if (scratch[0] == 0) {
                System.out.println("");
            }

            OpenGL.glGetShaderiv(shader, 35716, scratch, 1);
            if (scratch[1] > 1) {
                byte[] log = new byte[scratch[1]];
                OpenGL.glGetShaderInfoLog(shader, scratch[1], scratch, 1, log, 0);
                String message = new String(log);
                System.out.println(message);
            }

            if (scratch[0] == 0) {
                OpenGL.glDeleteShader(shader);
                return null;
            }
        }

        return new ShaderProgram(context, shader, type);
    }

    /**
     * Identical to compileShader, null on failure included.
     */
    static ShaderProgram createShader(GlContext context, int type, String source) {
        int shader = OpenGL.glCreateShader(type);
        OpenGL.glShaderSource(shader, source);
        OpenGL.glCompileShader(shader);
        OpenGL.glGetShaderiv(shader, 35713, scratch, 0);
        if (scratch[0] == 0) {
            if (scratch[0] == 0) {
                System.out.println("");
            }

            OpenGL.glGetShaderiv(shader, 35716, scratch, 1);
            if (scratch[1] > 1) {
                byte[] log = new byte[scratch[1]];
                OpenGL.glGetShaderInfoLog(shader, scratch[1], scratch, 1, log, 0);
                String message = new String(log);
                System.out.println(message);
            }

            if (scratch[0] == 0) {
                OpenGL.glDeleteShader(shader);
                return null;
            }
        }

        return new ShaderProgram(context, shader, type);
    }
}
