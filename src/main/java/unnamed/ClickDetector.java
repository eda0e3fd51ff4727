package unnamed;

/**
 * Builds the shadow laid on the ground under an entity: a flat dark disc of the base model's
 * radius, tilted and lifted like the entity's model. isClicked: whether the mouse's last press was
 * a click (MouseInput.clicked: let go without the mouse having moved).
 */
public class ClickDetector {

	/**
	 * The disc is a fan of 16 triangles around one centre vertex.
	 */
	static final int SEGMENTS = 16;

	static boolean isClicked(int guard) {
		return MouseInput.instance.clicked;
	}

	/**
	 * The shadow model for the base model, or null while the base is not built: a disc of
	 * radius * scale (at least minRadius) about (offsetX, offsetZ), darkened by darkness (0..255),
	 * turned by yaw and tilted by pitch and roll, lifted by lift. The posing animation does not
	 * change a disc's outline.
	 */
	static Model2 detect(ByteSource2 cl, int yaw, int pitch, int roll, int lift, int scale, Model2 base, int offsetX, int offsetZ,
			int minRadius, int darkness, AnimState pose, int guard) {
		if (base == null) {
			return null;
		}
		// The radius scales with the base model: radius 40 at scale 2 gives 80, unless minRadius
		// is larger.
		int radius = Math.max(minRadius, base.getRadius() * scale);
		ModelData disc = new ModelData(13, SEGMENTS + 1, SEGMENTS);
		// Vertex 16 is the centre; the ring vertices are 0..15.
		disc.vertexX[SEGMENTS] = offsetX;
		disc.vertexZ[SEGMENTS] = offsetZ;
		for (int i = 0; i < SEGMENTS; ++i) {
			double angle = 2.0 * Math.PI * i / SEGMENTS;
			disc.vertexX[i] = offsetX + (int) (Math.sin(angle) * radius);
			disc.vertexZ[i] = offsetZ + (int) (Math.cos(angle) * radius);
			disc.faceA[i] = SEGMENTS;
			disc.faceB[i] = i;
			// The last triangle wraps back to vertex 0 to close the ring.
			disc.faceC[i] = (i + 1) % SEGMENTS;
		}
		Model2 shadow = cl.createModel(disc, 7, 64, 768, 0);
		shadow.setTint(0, 0, 0, darkness);
		// Yaw, then pitch, then roll; changing this order changes the final pose.
		if (yaw != 0) {
			shadow.rotateY(yaw);
		}
		if (pitch != 0) {
			shadow.rotateX(pitch);
		}
		if (roll != 0) {
			shadow.rotateZ(roll);
		}
		if (lift != 0) {
			shadow.offset(0, lift, 0);
		}
		return shadow;
	}
}
