package unnamed;

/**
 * Aims the scripted camera: the tile x, y it looks at and the height above the ground there, in
 * the holders Window.updateCameraPosition turns it towards each frame (LookTileX.value,
 * HuffmanCodec.lookTileZ, ShaderDefine.lookHeight), as Layout.setPosition sets where it moves.
 */
public class CameraControl {
	static void lookAt(int x, int y, int height, int guard) {
		// Each value is stored multiplied by the factor its holder is read with.
		LookTileX.value = x * -2012335939;
		HuffmanCodec.lookTileZ = y * 165569643;
		ShaderDefine.lookHeight = height * -1362869523;
	}
}
