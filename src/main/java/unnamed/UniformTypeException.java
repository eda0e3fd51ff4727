package unnamed;

/**
 * A value of the wrong type was written to a shader uniform.
 */
public class UniformTypeException extends RuntimeException {
	final UniformVariable uniform;

	UniformTypeException(UniformVariable uniform, String message) {
		super(message);
		// Keeps the uniform, so a handler can tell which one got the wrong value.
		this.uniform = uniform;
	}
}
