package unnamed;

/**
 * A projectile flying from its source to its target: it leaves at startCycle and lands at
 * endCycle, following a parabola whose start slope and start distance from the source come from
 * the server. Positions are fine units; height grows downwards, as the ground's.
 */
public class Projectile extends TileBase {
	final int id;
	final int startCycle;
	final int endCycle;
	final int slope;
	final int distance;
	final int sourceIndex;
	final int targetIndex;
	final int endHeight;
	final boolean fromSource;
	final int sourceSlot;
	final int extra;
	boolean moving;
	double x;
	double y;
	double z;
	double speedX;
	double speedY;
	double speedZ;
	double speed;
	double accelerationZ;

	Projectile(GameContext context, int id, int plane, int level, int x, int y, int height, int startCycle, int endCycle, int slope,
			int distance, int sourceIndex, int targetIndex, int endHeight, boolean fromSource, int sourceSlot, int extra) {
		// Height grows downwards, so a start height above the ground is the ground height minus
		// height.
		super(context, x, Terrain.getHeight(x, y, level, 0) - height, y, plane, level);
		this.id = id;
		this.startCycle = startCycle;
		this.endCycle = endCycle;
		this.slope = slope;
		this.distance = distance;
		this.sourceIndex = sourceIndex;
		this.targetIndex = targetIndex;
		this.endHeight = endHeight;
		this.fromSource = fromSource;
		this.sourceSlot = sourceSlot;
		this.extra = extra;
		this.x = x;
		this.y = y;
		// z starts at the position's y, the height axis that the super call set.
		this.z = this.transform.position.y;
	}

	/**
	 * Aims the projectile at fine x, y and height z as of cycle: the first call also moves it out to
	 * its start distance and sets its start slope; later calls follow a moving target.
	 */
	void setTarget(int x, int y, int z, int cycle, byte guard) {
		// The push-out and the start slope apply only on the first call. Later calls keep speedZ
		// and only re-aim.
		if (!this.moving) {
			double dx = x - this.x;
			double dy = y - this.y;
			double length = Math.sqrt(dx * dx + dy * dy);
			// When the target sits on the source, the push-out is skipped to avoid dividing by
			// zero.
			if (length != 0.0D) {
				this.x += dx * this.distance / length;
				this.y += dy * this.distance / length;
			}
		}
		// The +1 keeps the divisor above zero: at cycle = endCycle, remaining is 1.
		double remaining = this.endCycle + 1 - cycle;
		this.speedX = (x - this.x) / remaining;
		this.speedY = (y - this.y) / remaining;
		this.speed = Math.sqrt(this.speedX * this.speedX + this.speedY * this.speedY);
		if (!this.moving) {
			// slope * 0.02454369 is slope in steps of 2*pi/256 radians. Slope 32 gives 0.785 (45
			// degrees), so speedZ = -speed, which points upwards.
			this.speedZ = -this.speed * Math.tan(this.slope * 0.02454369D);
		}
		// The constant acceleration that lands exactly on z after remaining cycles, from z = z0 +
		// speedZ*t + a*t*t/2.
		this.accelerationZ = 2.0D * (z - this.z - this.speedZ * remaining) / (remaining * remaining);
		this.moving = true;
	}
}
