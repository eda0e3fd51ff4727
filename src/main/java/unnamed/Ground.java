/*
 * Declares the terrain a graphics toolkit implements on top of HeightMap: the constructor hands
 * the size and corner heights to HeightMap, whose getHeight interpolates between them, and each
 * subclass supplies every other operation. Several abstract methods draw a window of tiles from a
 * camera, several draw a square highlight on one plane, several take one tile's mesh arrays with a
 * Renderer, and others take an entity with a width by length footprint, or a TileType with its
 * data.
 */
package unnamed;

/**
 * The terrain of a scene as a toolkit holds it (a HeightMap: sizeX by sizeY tiles with a height at
 * each corner) with the meshes of its tiles, its point lights, what stands on it, and
 * how it is drawn (a window of tiles around the camera, or one highlighted square).
 */
public abstract class Ground extends HeightMap implements TargetRef {
	/**
	 * tileSize becomes HeightMap's tileScale, which is a shift, so tiles are 1 << tileSize fine
	 * units wide (9 gives 512). heights is indexed [x][y] by tile corner, and sizeX and sizeY are
	 * stored in HeightMap's encoded form.
	 */
	Ground(int sizeX, int sizeY, int tileSize, int[][] heights) {
		super(sizeX, sizeY, tileSize, heights);
	}

	public abstract Entity w(int x, int y, Entity entity);

	/**
	 * drawRegion, paintRegion, renderRegion and showRegion share this signature: camera position,
	 * pitch and yaw, the scene origin, and a boolean grid of visible tiles.
	 */
	public abstract void drawRegion(int cameraX, int cameraY, int cameraZ, int pitch, int yaw, int originX, int originY, boolean[][] visible);

	public abstract void LA(int x, int y, int value);

	/**
	 * addTriangles, addFaces and addPolygons share these parameters: per-vertex x, height, z and
	 * shade arrays, face arrays faceA, faceB and faceC, then texture, colour, scale and flag
	 * arrays, for the tile at tileX, tileY.
	 */
	public abstract void addTriangles(int tileX, int tileY, int[] vertexX, int[] vertexHeights, int[] vertexZ, int[] vertexShades, int[] faceA, int[] faceB, int[] faceC, int[] faceTextures, int[] faceColours, int[] faceScales, int[] faceFlags, Renderer renderer, boolean blend);

	public abstract void SA();

	public abstract void addFaces(int tileX, int tileY, int[] vertexX, int[] vertexHeights, int[] vertexZ, int[] vertexShades, int[] faceA, int[] faceB, int[] faceC, int[] faceTextures, int[] faceColours, int[] faceScales, int[] faceFlags, Renderer renderer, boolean blend);

	public abstract void drawHighlight(int centerX, int centerY, int radius, boolean[][] visible, boolean lowDetail, int plane);

	public abstract void paintRegion(int cameraX, int cameraY, int cameraZ, int pitch, int yaw, int originX, int originY, boolean[][] visible);

	public abstract void UA(Entity entity, int x, int y, int width, int length, boolean flag);

	public abstract void NA(Entity entity, int x, int y, int width, int length, boolean flag);

	/**
	 * canPlace and canAttach are the only entity-and-footprint methods here that return a result.
	 */
	public abstract boolean canPlace(Entity entity, int x, int y, int width, int length, boolean flag);

	/**
	 * addElement, insertElement, appendElement, addElementNext and addElementFinal all take a
	 * TileType and its int array.
	 */
	public abstract void addElement(TileType element, int[] data);

	/**
	 * addMesh, putMesh and loadMesh take a tile's mesh without face arrays.
	 */
	public abstract void addMesh(int tileX, int tileY, int[] x, int[] heights, int[] z, int[] shades, int[] textures, int[] colours, int[] scales, int[] flags, Renderer renderer, boolean blend);

	public abstract void o(int x, int y, int value);

	public abstract void putMesh(int tileX, int tileY, int[] x, int[] heights, int[] z, int[] shades, int[] textures, int[] colours, int[] scales, int[] flags, Renderer renderer, boolean blend);

	public abstract void insertElement(TileType element, int[] data);

	public abstract void h();

	public abstract void paintHighlight(int centerX, int centerY, int radius, boolean[][] visible, boolean lowDetail, int plane);

	public abstract void af(Entity entity, int x, int y, int width, int length, boolean flag);

	public abstract void renderRegion(int cameraX, int cameraY, int cameraZ, int pitch, int yaw, int originX, int originY, boolean[][] visible);

	public abstract void showRegion(int cameraX, int cameraY, int cameraZ, int pitch, int yaw, int originX, int originY, boolean[][] visible);

	public abstract Entity c(int x, int y, Entity entity);

	public abstract Entity m(int x, int y, Entity entity);

	public abstract Entity ax(int x, int y, Entity entity);

	public abstract Entity as(int x, int y, Entity entity);

	public abstract boolean canAttach(Entity entity, int x, int y, int width, int length, boolean flag);

	public abstract void ap(Entity entity, int x, int y, int width, int length, boolean flag);

	public abstract void aj(Entity entity, int x, int y, int width, int length, boolean flag);

	public abstract void ar(Entity entity, int x, int y, int width, int length, boolean flag);

	public abstract void appendElement(TileType element, int[] data);

	public abstract void renderHighlight(int centerX, int centerY, int radius, boolean[][] visible, boolean lowDetail, int plane);

	public abstract void addElementNext(TileType element, int[] data);

	public abstract void ag(Entity entity, int x, int y, int width, int length, boolean flag);

	public abstract void loadMesh(int tileX, int tileY, int[] x, int[] heights, int[] z, int[] shades, int[] textures, int[] colours, int[] scales, int[] flags, Renderer renderer, boolean blend);

	public abstract void addElementFinal(TileType element, int[] data);

	public abstract void addPolygons(int tileX, int tileY, int[] vertexX, int[] vertexHeights, int[] vertexZ, int[] vertexShades, int[] faceA, int[] faceB, int[] faceC, int[] faceTextures, int[] faceColours, int[] faceScales, int[] faceFlags, Renderer renderer, boolean blend);
}
