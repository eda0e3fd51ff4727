package unnamed;

/**
 * What a shader program is built from: a label, the names of its vertex and fragment sources and
 * the #defines put ahead of each.
 */
public class ShaderDescriptor {
	/** The descriptor of the overlay effect in use, if any. */
	static ShaderDescriptor active;

	String label;
	String vertexShaderName;
	String fragmentShaderName;
	/**
	 * Defines are kept per stage, so the vertex and fragment lists are separate.
	 */
	ShaderDefine[] vertexDefines;
	ShaderDefine[] fragmentDefines;
}
