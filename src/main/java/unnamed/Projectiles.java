package unnamed;

/** Launches the projectiles the server sends in fine positions (a start and an end) with a source. */
public class Projectiles {
	static void spawnExtended(int id, int sourceIndex, int targetIndex, int sourceSlot, int startHeight, int endHeight, int startX,
			int startY, int endX, int endY, int startDelay, int endDelay, int slope, int distance, boolean fromSource, int extra,
			byte guard) {
		int plane = Terrain.currentPlane * -485993479;
		// Start and end cycles are relative to the decoded current cycle.
		int now = client.cycle * 1538580569;
		// The current plane is passed as both plane and level.
		Projectile projectile = new Projectile(client.world.getContext(0), id, plane, plane, startX, startY, startHeight,
				now + startDelay, now + endDelay, slope, distance, sourceIndex, targetIndex, endHeight, fromSource, sourceSlot, extra);
		// Aims as of the launch cycle, so remaining = endDelay - startDelay + 1. Delays of 10 and
		// 40 give 31 cycles.
		projectile.setTarget(endX, endY, Terrain.getHeight(endX, endY, plane, 0) - endHeight, now + startDelay, (byte) 0);
		client.projectiles.add(new ProjectileNode(projectile), 0);
	}
}
