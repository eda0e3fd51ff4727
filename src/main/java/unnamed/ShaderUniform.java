package unnamed;

import jaggl.OpenGL;

/**
 * A uniform shared by the programs of one ProgramUniforms set: its location in each program of the
 * set (-1 where a program lacks it), read for the program in use.
 */
public class ShaderUniform extends UniformVariable {
	final ProgramUniforms owner;
	final int[] locations;

	ShaderUniform(ProgramUniforms owner, String name, KeyKind type) {
		super(name, type);
		this.owner = owner;
		// One slot per program of the set, each -1 until resolved; -1 is also what
		// glGetUniformLocation returns when a program lacks the uniform.
		this.locations = new int[owner.programCount((byte) 1)];
		java.util.Arrays.fill(this.locations, -1);
	}

	@Override
	void resolveLocation(int programIndex) {
		ShaderProgram2 program = this.owner.getProgram(programIndex, 0);
		// Resolved per program, because the same name can sit at a different location in each
		// program.
		this.locations[programIndex] = OpenGL.glGetUniformLocation(program.program, this.name);
	}

	/** The location in the program of the set that is in use, -1 if it lacks this uniform. */
	int getLocation() {
		return this.locations[this.owner.current];
	}
}
