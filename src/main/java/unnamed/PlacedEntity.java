/*
 * Extends TileBase with one fixed value, the occlusion mask, and declares as abstract everything
 * the scene asks of a placed location, so each kind of location supplies its own behaviour. The
 * constructor only forwards the position to TileBase and stores the mask. The model, cache and
 * flag methods are called with the toolkit to draw with, and the link methods let one entity be
 * joined to any other TileBase.
 */
package unnamed;

/**
 * A location placed on a tile (wall, decoration, scenery, ...), with the occlusion mask of the
 * tile edges it covers: what the scene asks of it to draw it, pick it, shadow the ground under it
 * and join its model to its neighbours'.
 */
public abstract class PlacedEntity extends TileBase {
	final int mask;

	/**
	 * The argument named y goes into the TileBase slot where Projectile passes its height (ground
	 * height minus its offset) and later reads back as transform.position.y, so here y is the
	 * vertical coordinate and z the second ground axis; keep that order when calling.
	 */
	PlacedEntity(GameContext world, int x, int y, int z, int plane, int level, int mask) {
		super(world, x, y, z, plane, level);
		// Set once here and final, so a location whose covered edges change has to be replaced by
		// a new instance.
		this.mask = mask;
	}

	public abstract int getTileIndex(int guard);

	public abstract int getTileId();

	public abstract int getSizeUnits();

	public abstract int getWidthUnits();

	public abstract int getWidthUnitsAt(int guard);

	public abstract int getHeightUnits();

	public abstract int getHeightOffset();

	public abstract int getHeightOffsetByte(byte guard);

	public abstract void attachModel(ByteSource2 toolkit);

	public abstract void attachModelCached(ByteSource2 toolkit);

	public abstract void attachModelLate(ByteSource2 toolkit);

	public abstract void updateModel(ByteSource2 toolkit, byte guard);

	public abstract void detachAll(ByteSource2 toolkit);

	public abstract void detachModelCached(ByteSource2 toolkit);

	public abstract void detachModel(ByteSource2 toolkit, byte guard);

	public abstract boolean usesCacheFlag();

	public abstract boolean isCached(int guard);

	public abstract boolean isUsingCache();

	abstract boolean hasRenderable();

	abstract boolean hasRenderableReady();

	abstract boolean hasLoadedModel();

	abstract boolean hasRenderableLoaded(int guard);

	public abstract void release();

	public abstract void discard();

	public abstract void discard(int guard);

	public abstract TileInfo getSprite(ByteSource2 toolkit, byte guard);

	public abstract TileInfo getSpriteFor(ByteSource2 toolkit);

	abstract TileHandle buildPathA(ByteSource2 toolkit);

	abstract TileHandle buildPathB(ByteSource2 toolkit);

	abstract TileHandle buildPathC(ByteSource2 toolkit);

	abstract TileHandle buildRoute(ByteSource2 toolkit);

	abstract TileHandle buildRouteFor(ByteSource2 toolkit, int guard);

	public abstract int getFrameCount();

	public abstract int getFrameTotal();

	public abstract int getFrameIndex(int guard);

	abstract boolean canMoveA(ByteSource2 toolkit, int x, int y);

	abstract boolean canMoveB(ByteSource2 toolkit, int x, int y);

	abstract boolean canMoveC(ByteSource2 toolkit, int x, int y);

	abstract boolean canMoveTo(ByteSource2 toolkit, int x, int y);

	abstract boolean canPlace(ByteSource2 toolkit, int x, int y, byte guard);

	/**
	 * other is typed as TileBase, not PlacedEntity, so a Projectile or any other TileBase subclass
	 * can be passed; linkCopy and linkSelf take the same parameters without the trailing int.
	 */
	abstract void linkTo(ByteSource2 toolkit, TileBase other, int offsetX, int offsetY, int offsetZ, boolean partial, int guard);

	abstract void linkCopy(ByteSource2 toolkit, TileBase other, int offsetX, int offsetY, int offsetZ, boolean partial);

	abstract void linkSelf(ByteSource2 toolkit, TileBase other, int offsetX, int offsetY, int offsetZ, boolean partial);

	abstract boolean isDirty(int guard);

	abstract boolean isDirtyFlag();

	abstract void resetFlags();

	abstract void clearFlags();

	abstract void clearDirty();

	abstract void clearCacheBit(int guard);

	abstract boolean canRelease(byte guard);

	abstract boolean hasMovementA();

	abstract boolean hasMovementB();

	abstract void noopTick(ByteSource2 toolkit, int guard);

	abstract void onEnterA(ByteSource2 toolkit);

	abstract void onEnterB(ByteSource2 toolkit);

	abstract void onEnterC(ByteSource2 toolkit);

	abstract void onEnterD(ByteSource2 toolkit);

	abstract void onEnterE(ByteSource2 toolkit);

	abstract void onEnterF(ByteSource2 toolkit);
}
