/*
 * Sets out what every entity placed at one scene point must answer: hit tests against a screen
 * point, height and size queries, render-state builders and event hooks, each taking the toolkit
 * where drawing needs it. It keeps no fields of its own; position and world context go to
 * TileBase.
 */
package unnamed;

/**
 * An entity standing at one point of the scene (a ground item pile, ...): what the scene asks of
 * it to draw it, pick it with the mouse and place it.
 */
public abstract class SceneEntity extends TileBase {

	/**
	 * The arguments go to TileBase unchanged and in this order, so a subclass must pass world, x,
	 * y, z, plane and level exactly so.
	 */
	SceneEntity(GameContext world, int x, int y, int z, int plane, int level) {
		super(world, x, y, z, plane, level);
	}

	public abstract TileInfo getTargetInfo(ByteSource2 toolkit, byte guard);

	public abstract TileInfo lookupTargetInfo(ByteSource2 toolkit);

	/**
	 * These hit tests share one form, the toolkit then a screen x and y; isHitAnyModel adds a
	 * guard byte.
	 */
	abstract boolean isHitAtPrimary(ByteSource2 toolkit, int x, int y);

	abstract boolean isHitAtSecondary(ByteSource2 toolkit, int x, int y);

	abstract boolean isHitAtTertiary(ByteSource2 toolkit, int x, int y);

	abstract boolean isHitAtAny(ByteSource2 toolkit, int x, int y);

	abstract boolean isHitAnyModel(ByteSource2 toolkit, int x, int y, byte guard);

	abstract boolean isVisibleAt(int guard);

	abstract boolean isActive();

	abstract boolean isSelected();

	abstract boolean hasVisibleState();

	public abstract int getHeightRemaining(int guard);

	public abstract int getHeightRemainingNoArg();

	abstract int getMaxSize();

	abstract int getMaxModelHeight(int guard);

	abstract boolean canSkipUpdate(byte guard);

	abstract boolean isInteractive();

	abstract boolean isSolid();

	public abstract int getMinY();

	public abstract int getBaseHeight();

	/**
	 * Each builder gives a TileHandle made with the toolkit; only buildRenderStateChecked takes an
	 * extra int.
	 */
	abstract TileHandle buildRenderStateWater(ByteSource2 toolkit);

	abstract TileHandle buildRenderStateSand(ByteSource2 toolkit);

	abstract TileHandle buildRenderStateGround(ByteSource2 toolkit);

	abstract TileHandle buildRenderStateSnow(ByteSource2 toolkit);

	abstract TileHandle buildRenderStateChecked(ByteSource2 toolkit, int guard);

	abstract void onTickNoop(ByteSource2 toolkit, int guard);

	abstract void onEnterNoop(ByteSource2 toolkit);

	abstract void onExitNoop(ByteSource2 toolkit);

	abstract void onHoverNoop(ByteSource2 toolkit);

	abstract void onClickNoop(ByteSource2 toolkit);

	abstract void onLeaveNoop(ByteSource2 toolkit);

	abstract void onUpdateNoop(ByteSource2 toolkit);
}
