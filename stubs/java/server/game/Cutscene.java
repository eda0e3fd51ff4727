package server.game;

import server.DataWriter;
import server.GameSession;
import server.data.CutsceneData;
import server.data.MusicData;
import server.data.OptionScriptData;

/**
 * Stand-in game content (cutscenes and options), made by the project: after a login, a
 * cutscene (the client's ServerPacket 10, CUTSCENE, read by its SceneActionList) and an option
 * change (ServerPacket 11, RUN_SCRIPT: the script OptionScriptData holds, run with the value 1).
 *
 * The cutscene, on the scene Arrival sends (the player at scene tile 52,52): 100 ticks long; one
 * actor (id 1), one animation slot, one scene point (tile 52,53, level 0, 1 by 1 tiles, rotation
 * 0); an action of each kind: at tick 0 the camera moves to tile 52,48 at height 400 looking at
 * 52,53 (TileUpdate), the stand-in song starts at full volume (ParamTask) and sound 1 plays once
 * at 52,53 (CameraTransition); at 5 the player archive's group CutsceneData.RESOURCE is applied at
 * offset 0 (VarpTask); at 10 counter 1 is set to 100 (CacheEntryTask) and counter 1 of the
 * extended keys to 200 (the same, kind 9); at 20 the actor goes into the slot after 5 ticks
 * (DelayedCall); at 25 its animation starts over (ClientReset); at 30 the point moves to 53,54
 * with the size 2 by 2 (TransformTask); at 35 sequence CutsceneData.SEQUENCE plays over the point
 * (SpotAnimation); at 40 sound 1 plays again (RegionUpdate).
 */
public class Cutscene {
	static final int CUTSCENE = 10, RUN_SCRIPT = 11;
	/** Scene action kinds (the client's SceneActionList.read). */
	static final int CAMERA_TRANSITION = 0, VARP_TASK = 1, PARAM_TASK = 2, DELAYED_CALL = 3, SPOT_ANIMATION = 4, TRANSFORM_TASK = 5,
			REGION_UPDATE = 6, TILE_UPDATE = 7, CACHE_ENTRY_TASK = 8, EXTENDED_CACHE_ENTRY_TASK = 9, CLIENT_RESET = 10;

	public static void afterLogin(GameSession session) {
		session.sendPacket(CUTSCENE, scene());
		session.sendPacket(RUN_SCRIPT, new DataWriter().writeString("i").writeInt(1).writeInt(OptionScriptData.SCRIPT).toByteArray());
	}

	/** The cutscene packet's body. */
	public static byte[] scene() {
		DataWriter scene = new DataWriter().writeShort(100).writeByte(1).writeShort(1).writeByte(1).writeByte(1)
				.writeShort(52).writeShort(53).writeByte(0).writeByte(1).writeByte(1).writeByte(0).writeShort(11);
		scene.writeByte(TILE_UPDATE).writeShort(0).writeShort(52).writeShort(400).writeShort(48).writeShort(52).writeShort(53);
		scene.writeByte(PARAM_TASK).writeShort(0).writeShort(MusicData.TRACK).writeShort(256);
		scene.writeByte(CAMERA_TRANSITION).writeShort(0).writeShort(1).writeShort(52).writeShort(53).writeShort(1);
		scene.writeByte(VARP_TASK).writeShort(5).writeShort(CutsceneData.RESOURCE).writeShort(0);
		scene.writeByte(CACHE_ENTRY_TASK).writeShort(10).writeShort(1).writeInt(100);
		scene.writeByte(EXTENDED_CACHE_ENTRY_TASK).writeShort(10).writeShort(1).writeInt(200);
		scene.writeByte(DELAYED_CALL).writeShort(20).writeShort(0).writeShort(0).writeShort(5);
		scene.writeByte(CLIENT_RESET).writeShort(25).writeShort(0).writeShort(0);
		scene.writeByte(TRANSFORM_TASK).writeShort(30).writeShort(0).writeInt(2 << 16 | 2).writeShort(53).writeShort(54);
		scene.writeByte(SPOT_ANIMATION).writeShort(35).writeShort(0).writeInt(CutsceneData.SEQUENCE);
		scene.writeByte(REGION_UPDATE).writeShort(40).writeShort(1).writeShort(52).writeShort(53).writeShort(1);
		return scene.toByteArray();
	}
}
