package unnamed;

import java.util.ArrayList;

/** The particles an entity carries; drawn with the frame by handing them to the toolkit. */
public class ParticleEffect {

	final ArrayList<ParticleNode> particles = new ArrayList<ParticleNode>();

	/** Drops the particles, as when the entity jumps to a new place. */
	void reset() {
		this.particles.clear();
	}

	ParticleNode[] toBuffer() {
		// Returns a new array on each call, holding the same nodes. Changing the array's contents
		// leaves the list alone.
		return this.particles.toArray(new ParticleNode[0]);
	}
}
