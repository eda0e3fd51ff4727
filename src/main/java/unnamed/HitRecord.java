package unnamed;

/**
 * Where a hint icon and its tooltip box were drawn for an actor this frame, for hit tests. The
 * edges are stored encoded (spriteLeft read * -75311241, spriteRight * -1304886931, spriteTop
 * * -543403457, spriteBottom * -438586291, textLeft * 540742149, textRight * -1310457529,
 * textTop * -1589373233, textBottom * -1778534485).
 */
public class HitRecord extends Node {
	final Actor actor;
	int spriteLeft;
	int spriteRight;
	int spriteTop;
	int spriteBottom;
	int textLeft;
	int textRight;
	int textTop;
	int textBottom;

	/**
	 * The edges start at 0 until drawing sets them. A record keeps its actor for life.
	 */
	HitRecord(Actor actor) {
		this.actor = actor;
	}
}
