package unnamed;

/**
 * A moving entity of the scene (a player, an npc): its footprint size, its path of waypoints (the
 * head at index 0), its animations, its model parts and draw slots, the tilt and height its model
 * is placed with on the ground, the tint it flashes with, and its overhead text. What the scene
 * asks of it to draw and pick it, each kind answers for itself.
 * Encoded fields are read as: waypointCount * -1901950111, index * -887087797, angleX
 * * -1709179405, angleY * -359211559, angleZ * -1456976143, fadeStart * -2104909335, fadeEnd
 * * 1154037875, animHeight * 1577821753, animHeight2 * -716083643, lastFrame * -153650061.
 */
public class Renderable extends TileBase {

	/** The heading of the route an entity follows (read as index * 6246507). */
	static final class Route {
		int index;
	}

	/** An effect slot: the id of the spot animation it plays (read as id * 255511839) and its animation. */
	static final class EffectSlot {
		int id = 1344508193;
		final AnimState anim = new AnimState();
	}

	/**
	 * The set getDefinition hands back when the stance is -1; built from a one-byte block.
	 */
	static final ItemDefinition DEFAULT_STANCE = new ItemDefinition(new byte[1]);

	/**
	 * A new entity covers one tile until setSize changes it.
	 */
	int size = 1;
	/**
	 * All three waypoint arrays have the constructor's pathLength, 10 by default.
	 */
	final int[] waypointX;
	final int[] waypointY;
	final byte[] waypointDirs;
	int waypointCount;
	int moveStep;
	int moveTimer;
	int index;
	/** The facing direction (0..7) and the one the entity turns towards. */
	byte orientation;
	byte currentOrientation;
	/** The heading, 0..16383 (read as posX * 2050113443), and the route's heading it turns to. */
	int posX;
	final Route route = new Route();
	/** The walk and turn animations queued for the entity, the cycles it has stood still (read as
	 * waitTicks * -539911607) and the entity it faces (read as targetId * -469606357, -1 none). */
	final ActionQueue actions = new ActionQueue();
	int waitTicks;
	int targetId = 2064949629;
	/** Display flags set by the scene (ModelHolder2). */
	int flags;
	final AnimState animState = new AnimState();
	final EquipState equipState = new EquipState();
	final EffectSlot[] queued = new EffectSlot[4];
	Renderable target;
	/** The particle effect the entity carries, if any. */
	ParticleEffect effect;
	Model2[] modelParts = new Model2[5];
	int angleX;
	int angleY;
	int angleZ;
	int lightX;
	int lightY;
	int lightZ;
	int lightIntensity;
	int fadeStart;
	int fadeEnd;
	int animHeight;
	int animHeight2;
	short[] recolours;
	short[] retextures;
	boolean ready;
	boolean dirtyC;
	int lastFrame;
	RenderModel renderModel;
	int entityId;
	int spawnCycle;
	int uniqueId;
	/** The value scripts give the entity (setValue) and read back (read as tintColor * -1417161851), and its script values by id. */
	int tintColor;
	final ValueTable values = new ValueTable();
	/** The overhead text, its colour and effect, and the cycle it is shown until. */
	String message;
	int messageColour;
	int messageEffect;
	int messageEnd;

	Renderable(GameContext context) {
		// Gives a path of 10 waypoints.
		this(context, 10);
	}

	Renderable(GameContext context, int pathLength) {
		super(context);
		this.waypointX = new int[pathLength];
		this.waypointY = new int[pathLength];
		this.waypointDirs = new byte[pathLength];
		// Every effect slot gets an object, so applyItem can read slot.id without checking for
		// null.
		for (int i = 0; i < this.queued.length; ++i) {
			this.queued[i] = new EffectSlot();
		}
	}

	/** The footprint's side in tiles. */
	public int getSize(byte check) {
		return this.size;
	}

	void setSize(int size, int guard) {
		this.size = size;
	}

	/** Places the entity at fine x, z on its plane's ground. */
	void setPosition(int x, int z, int guard) {
		// Works on a copy of the current position, keeping its other values, then hands it to
		// setPosition and releases it.
		Vector3 position = Vector3.obtainCopy(this.getTransform().position);
		position.x = (float) x;
		position.z = (float) z;
		// The height always comes from the ground at x, z on the entity's plane.
		position.y = (float) ClientUtil.getTileHeight(x, z, this.plane, 0);
		this.setPosition(position);
		position.release();
	}

	/** The heading as a 14-bit yaw. */
	int getYaw(byte guard) {
		// The mask keeps the yaw in 0..16383, a full turn: 16384 gives 0 and 20000 gives 3616.
		return this.posX * 2050113443 & 16383;
	}

	void setFlags(int flags, boolean replace, int guard) {
		// Without replace the bits are ORed in, so existing flags are never cleared.
		this.flags = replace ? flags : this.flags | flags;
	}

	/** The base animation set the entity moves with: the one its stance names, the default without one. */
	ItemDefinition getDefinition(int guard) {
		int stance = this.getStance(0);
		// A stance of -1 means none, which falls back to the default set.
		return stance == -1 ? DEFAULT_STANCE : DefinitionLoader.itemDefinitions.get(stance, 0);
	}

	void setValue(int value, int guard) {
		this.tintColor = value * 1347104077;
	}

	/** Plays the given animation (a cutscene's, for the actors it places) over the base one; none for null. */
	void setAppearance(EquipState appearance, byte guard) {
		// A null appearance stops the animation (-1) and clears active.
		this.equipState.setAnim(appearance == null ? -1 : appearance.id, 0);
		this.equipState.active = appearance != null && appearance.active;
	}

	/** Shows text over the entity for duration cycles. */
	void addMessage(String text, int colour, int effect, int duration, int guard) {
		this.message = text;
		this.messageColour = colour;
		this.messageEffect = effect;
		// The end is the decoded current cycle plus duration: cycle 500 with duration 150 ends at
		// 650.
		this.messageEnd = client.cycle * 1538580569 + duration;
	}

	/** Draws the parts at the matrix into the entity's draw slots (the loaded ones only unless all). */
	void drawParts(ByteSource2 cl, Model2[] parts, Matrix matrix, boolean all, int guard) {
		// Slots are made before the loop, so slots[i] exists for every part index.
		this.allocSlots(parts.length, 0);
		for (int i = 0; i < parts.length; ++i) {
			// Null parts are always skipped; parts not ready yet are skipped unless all is set.
			if (parts[i] != null && (all || parts[i].isReady())) {
				parts[i].draw(matrix, this.slots[i], 0);
			}
		}
	}

	/** Turns the model to the entity's facing. */
	void applyOrientation(Model2 model, byte guard) {
		int yaw = this.getYaw((byte) 0);
		// A yaw of 0 leaves the model unturned.
		if (yaw != 0) {
			model.rotateY(yaw);
		}
	}

	/**
	 * Tilts the model to the ground under a footprint of sizeX by sizeZ fine units about the anchor:
	 * angleX from the front and back heights, angleY from the left and right ones, angleZ the lift
	 * of the footprint's mean height above the ground at the centre.
	 */
	void placeModel(int yaw, int sizeX, int sizeZ, int anchorX, int anchorZ, short guard) {
		Vector3 position = this.getTransform().position;
		int x = (int) position.x;
		int z = (int) position.z;
		// 16384 units make a full turn, so angle = yaw * π / 8192: a yaw of 4096 gives π/2.
		double angle = yaw * Math.PI / 8192.0;
		// Sine and cosine in 16.16 fixed point (65536 is 1.0); each product is shifted back by 16.
		int sin = (int) (Math.sin(angle) * 65536.0);
		int cos = (int) (Math.cos(angle) * 65536.0);
		// Integer halves round down: a size of 129 gives 64.
		int halfX = sizeX / 2;
		int halfZ = sizeZ / 2;
		// The four sample points sit at the footprint's edge midpoints, turned by the yaw about
		// the anchor.
		int frontX = x + (sin * (anchorZ + halfZ) >> 16) + (cos * anchorX >> 16);
		int frontZ = z + (cos * (anchorZ + halfZ) >> 16) - (sin * anchorX >> 16);
		int backX = x + (sin * (anchorZ - halfZ) >> 16) + (cos * anchorX >> 16);
		int backZ = z + (cos * (anchorZ - halfZ) >> 16) - (sin * anchorX >> 16);
		int leftX = x + (cos * (anchorX - halfX) >> 16) + (sin * anchorZ >> 16);
		int leftZ = z - (sin * (anchorX - halfX) >> 16) + (cos * anchorZ >> 16);
		int rightX = x + (cos * (anchorX + halfX) >> 16) + (sin * anchorZ >> 16);
		int rightZ = z - (sin * (anchorX + halfX) >> 16) + (cos * anchorZ >> 16);
		int front = ClientUtil.getTileHeight(frontX, frontZ, this.plane, 0);
		int back = ClientUtil.getTileHeight(backX, backZ, this.plane, 0);
		int left = ClientUtil.getTileHeight(leftX, leftZ, this.plane, 0);
		int right = ClientUtil.getTileHeight(rightX, rightZ, this.plane, 0);
		// 2607.59... is 8192 / π, taking radians back to yaw units; the mask wraps a downward
		// tilt, so -100 becomes 16284. A zero size gives a flat 0.
		int pitch = sizeZ == 0 ? 0 : (int) (Math.atan2(front - back, sizeZ) * 2607.5945876176133D) & 16383;
		int roll = sizeX == 0 ? 0 : (int) (Math.atan2(right - left, sizeX) * 2607.5945876176133D) & 16383;
		// Stored encoded, read as given in the class comment.
		this.angleX = pitch * -1538858181;
		this.angleY = roll * 979096169;
		// The lower of the two axis means, minus the ground at the centre: sums 400 and 380 with a
		// centre of 200 give 190 - 200 = -10.
		int lift = Math.min(front + back, left + right) / 2 - ClientUtil.getTileHeight(x, z, this.plane, 0);
		this.angleZ = lift * 482533905;
	}

	/**
	 * Builds the models of the spot animations the entity plays (its effect slots) into model parts
	 * 1 and on, posed by their animations and turned like the entity; a slot with none, or whose
	 * definition is off or not in yet, gets no part.
	 */
	void applyItem(ByteSource2 cl, ItemDefinition definition, int flags, int sizeX, int sizeZ, int yaw, int guard) {
		// Part 0 is left alone; slot i fills part i + 1, bounded by both arrays (4 slots, 5
		// parts).
		for (int i = 0; i < this.queued.length && i + 1 < this.modelParts.length; ++i) {
			EffectSlot slot = this.queued[i];
			// Cleared first, so a slot that builds no model leaves no part from an earlier call.
			this.modelParts[i + 1] = null;
			if (slot.id * 255511839 != -1) {
				ItemInfo info = TransformTask.currentPlayer.get(slot.id * 255511839, (byte) 0);
				// A missing or disabled definition gives no model.
				Model2 model = info == null || !info.enabled ? null : info.buildModel(cl, flags, slot.anim);
				// Only a built model is turned, and only for a non-zero yaw.
				if (model != null && yaw != 0) {
					model.rotateY(yaw);
				}
				this.modelParts[i + 1] = model;
			}
		}
	}

	/*
	 * What the scene asks of an entity to draw, pick and place it. The base entity has no model of its
	 * own: it draws nothing, is never hit and has no stance (-1); Player answers for itself.
	 */

	void render(ByteSource2 cl, int check) {
	}

	void renderA(ByteSource2 cl) {
	}

	void renderB(ByteSource2 cl) {
	}

	void renderC(ByteSource2 cl) {
	}

	void renderD(ByteSource2 cl) {
	}

	void renderE(ByteSource2 cl) {
	}

	void renderF(ByteSource2 cl) {
	}

	TileHandle buildRenderable(ByteSource2 cl, int check) {
		return null;
	}

	TileHandle buildRenderableB(ByteSource2 cl) {
		return null;
	}

	TileHandle buildRenderableC(ByteSource2 cl) {
		return null;
	}

	TileHandle buildRenderableD(ByteSource2 cl) {
		return null;
	}

	TileHandle buildRenderableE(ByteSource2 cl) {
		return null;
	}

	boolean hitTestA(ByteSource2 cl, int x, int y) {
		return false;
	}

	boolean hitTestB(ByteSource2 cl, int x, int y, byte check) {
		return false;
	}

	boolean hitTestC(ByteSource2 cl, int x, int y) {
		return false;
	}

	boolean hitTestD(ByteSource2 cl, int x, int y) {
		return false;
	}

	boolean hitTestE(ByteSource2 cl, int x, int y) {
		return false;
	}

	boolean isSelectable(int guard) {
		return false;
	}

	boolean isSelectableA() {
		return false;
	}

	void paste(ByteSource2 cl, TileGrid grid, int x, int y, int z, boolean flag, int guard) {
	}

	void pasteA(ByteSource2 cl, TileGrid grid, int x, int y, int z, boolean flag) {
	}

	void pasteB(ByteSource2 cl, TileGrid grid, int x, int y, int z, boolean flag) {
	}

	void release(int guard) {
	}

	void resetA() {
	}

	void resetB() {
	}

	void resetC() {
	}

	/** The id of the base animation set the entity moves with. */
	int getStance(int guard) {
		return -1;
	}

	int getStanceA() {
		return -1;
	}

	int getStanceB() {
		return -1;
	}

	int getStanceC() {
		return -1;
	}

	public RenderModel getModel(byte check) {
		return null;
	}

	public RenderModel getOverlay() {
		return null;
	}

	public RenderModel getOverlayA() {
		return null;
	}

	public RenderModel getOverlayB() {
		return null;
	}

	public TileInfo getActionA(ByteSource2 cl) {
		return null;
	}

	public TileInfo getActionB(ByteSource2 cl, byte guard) {
		return null;
	}

	public boolean isRunning() {
		return false;
	}

	public boolean shouldDraw(byte guard) {
		return false;
	}

	public int getHealthBarA(int guard) {
		return -1;
	}

	public int getHealthBarB() {
		return -1;
	}

	public int getHealthBarC() {
		return -1;
	}

	public int getHealthBarD() {
		return -1;
	}

	public int getHealthBarE() {
		return -1;
	}

	public int getHealthBarF() {
		return -1;
	}

	public int getHealthBarG(byte guard) {
		return -1;
	}

	/**
	 * Each render size reports the footprint size.
	 */
	public int getRenderSize() {
		return this.size;
	}

	public int getRenderSizeB() {
		return this.size;
	}

	public int getRenderSizeC() {
		return this.size;
	}
}
