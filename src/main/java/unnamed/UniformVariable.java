package unnamed;

/**
 * A uniform of a set of shader programs: its name in the GLSL source and its type (one of the
 * uniform-type kinds: FLOAT, SCALAR, VEC2, VEC3, VEC4, MATRIX4, MATRIX4X2, or a sampler).
 */
public abstract class UniformVariable {
	final String name;
	final KeyKind type;

	/**
	 * name is the identifier as spelt in the GLSL source; type fixes which values may be written.
	 */
	UniformVariable(String name, KeyKind type) {
		this.name = name;
		this.type = type;
	}

	/**
	 * The kind given at construction; it never changes.
	 */
	KeyKind getType(byte guard) {
		return this.type;
	}

	/** Looks up this uniform's location in the program with the given index of its set. */
	abstract void resolveLocation(int programIndex);
}
