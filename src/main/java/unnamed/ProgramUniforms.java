package unnamed;

/**
 * A set of shader programs that share their uniforms (the variants of one effect), with the
 * uniforms (and the extra uniforms of the variants) and the index of the program in use.
 */
public class ProgramUniforms {
	final ShaderProgram2[] programs;
	final UniformVariable[] uniforms;
	final UniformVariable[] extraUniforms;
	/**
	 * Index into programs. It is 0 at the start, which is the first program.
	 */
	int current;

	ProgramUniforms(int programCount, int uniformCount, int extraCount) {
		// The arrays are sized once. Their slots stay null until filled.
		this.programs = new ShaderProgram2[programCount];
		this.uniforms = new UniformVariable[uniformCount];
		this.extraUniforms = new UniformVariable[extraCount];
	}

	int programCount(byte guard) {
		return this.programs.length;
	}

	ShaderProgram2 getProgram(int index, int guard) {
		// index must be below programCount, or an ArrayIndexOutOfBoundsException is thrown.
		return this.programs[index];
	}

	int uniformCount(int guard) {
		return this.uniforms.length;
	}

	UniformVariable getUniform(int index, byte guard) {
		return this.uniforms[index];
	}

	int extraUniformCount(byte guard) {
		return this.extraUniforms.length;
	}

	UniformVariable getExtraUniform(int index, int guard) {
		return this.extraUniforms[index];
	}
}
