package unnamed;

/**
 * The ground of the fixed-function GL toolkit as its batches draw it: the grid size in tiles, the
 * faces of each tile (index triples), the shared vertex arrays and the material flags.
 */
public class ModelDefinition2 {
	GlContext context;
	/** Tiles across (stored encoded: read width * -1768713843). */
	int width;
	/** Tiles down (stored encoded: read height * 557874351). */
	int height;
	/**
	 * The length of each tile's array is three times that tile's face count.
	 */
	short[][] tileFaces;
	VertexArray vertices;
	VertexArray normals;
	VertexArray texCoords;
	int flags;
}
