/*
 * A scene action decoded from a byte stream as five unsigned shorts. When it runs, it places the
 * layout at a tile position and level, points the camera at an offset and marks the camera as
 * moved. Two static helpers work on a render request's int stack: one writes the local player's
 * packed position, and the other takes a value off the stack and stores it in a client option
 * before updating dialogs.
 */
package unnamed;

public class TileUpdate extends SceneAction {

	@Override
	public void activate() {
		Layout.setPosition(tileX * 1139062063, 500895993 * tileY, tileLevel * 1534560587, 100, 100, false, (byte)1);
		CameraControl.lookAt(-1951709471 * offsetX, offsetY * -906727379, 0, 1815155610);
		// Both entry points set this flag after moving the camera, so the client sees the change.
		client.cameraMoved = true;
	}

	@Override
	public void execute(int guard) {
		try {
			Layout.setPosition(tileX * 1139062063, 500895993 * tileY, tileLevel * 1534560587, 100, 100, false, (byte)1);
			CameraControl.lookAt(-1951709471 * offsetX, offsetY * -906727379, 0, -722988383);
			client.cameraMoved = true;
		} catch(RuntimeException e) {
			throw ErrorWrapper.wrap(e, new StringBuilder()
				.append("xo.r(")
				.append(')')
				.toString());
		}
	}

	TileUpdate(ByteStream stream) {
		super(stream);
		try {
			// The read order is the record layout: x, level, y, then the two offsets.
			tileX = stream.readUnsignedShort(-1707014451) * 955560399;
			tileLevel = stream.readUnsignedShort(-1345982476) * -1421297565;
			tileY = stream.readUnsignedShort(-2000044835) * -1288916663;
			offsetX = stream.readUnsignedShort(-1431663681) * 391150881;
			offsetY = stream.readUnsignedShort(-1755060040) * -805347419;
		} catch(RuntimeException e) {
			throw ErrorWrapper.wrap(e, new StringBuilder()
				.append("xo.<init>(")
				.append(')')
				.toString());
		}
	}

	// Pushes the local player's packed plane and absolute tile position.
	static final void pushLocalPosition(RenderRequest request, int guard) {
		try {
			byte version = Config.localPlayer.plane;
			Vector3 pos = Config.localPlayer.getTransform().position;
			WorldOffset comp = client.world.getOffset((byte)51);
			// Shifting a position right by 9 divides it by 512, rounding down, before the world
			// offset is added.
			int localX = comp.offsetX * 142122937 + ((int)pos.x >> 9);
			int localY = comp.offsetY * -1340980045 + ((int)pos.z >> 9);
			// The packed value puts the plane at bit 28 and up, x in bits 14 to 27 and y in the
			// low 14 bits. For example, plane 1 with x and y of 3200 gives 268435456 + 52428800 +
			// 3200 = 320867456. x and y fit their fields only while below 16384.
			request.intStack[(request.intStackSize -= 940205637) * 1632650099 - 1] = localY + ((localX << 14) + (version << 28));
		} catch(RuntimeException e) {
			throw ErrorWrapper.wrap(e, new StringBuilder()
				.append("xo.tc(")
				.append(')')
				.toString());
		}
	}

	static final void popAndDispatch(RenderRequest request, byte guard) {
		try {
			// Takes the top int from the request's stack and stores it in the client option held
			// as targetSetting, then updates the dialog controller.
			client.options.setValue(client.options.targetSetting, request.intStack[(request.intStackSize -= -940205637) * 1632650099], 864330387);
			DialogController.update(1317427360);
		} catch(RuntimeException e) {
			throw ErrorWrapper.wrap(e, new StringBuilder()
				.append("xo.ajp(")
				.append(')')
				.toString());
		}
	}

	public static int tileVersion;

	final int offsetX;

	final int tileLevel;

	final int tileX;

	final int tileY;

	final int offsetY;

}
