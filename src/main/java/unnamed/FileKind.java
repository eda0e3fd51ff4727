/*
 * Defines a fixed set of FileKind singletons, each holding one distinct int code, and these codes
 * run from 0 to 36 in declaration order. The code is set once in the constructor and is only read
 * back through getCode.
 */
package unnamed;

/**
 * The archives of the update service, by kind; getCode gives the archive id (its index in
 * Network.archives and Session.weights).
 */
public class FileKind {
	/**
	 * The codes have no gaps and no repeats. COUNT is a separate literal, so adding a kind means
	 * giving it code 37 and raising COUNT by hand.
	 */
	static final FileKind PRIMARY = new FileKind(0);
	static final FileKind PRIMARY_ALT = new FileKind(1);
	static final FileKind INDEX = new FileKind(2);
	static final FileKind TEXTURE = new FileKind(3);
	static final FileKind ASSETS = new FileKind(4);
	static final FileKind SESSION = new FileKind(5);
	static final FileKind MAP = new FileKind(6);
	static final FileKind MODELS = new FileKind(7);
	static final FileKind COLLISION = new FileKind(8);
	static final FileKind TEXTURE_SET = new FileKind(9);
	static final FileKind OBJECTS = new FileKind(10);
	static final FileKind FLAGS = new FileKind(11);
	static final FileKind SPRITES = new FileKind(12);
	static final FileKind FONTS = new FileKind(13);
	static final FileKind TEXTURES = new FileKind(14);
	static final FileKind MAPS = new FileKind(15);
	static final FileKind FILES = new FileKind(16);
	static final FileKind ANIMATIONS = new FileKind(17);
	static final FileKind SOUNDS = new FileKind(18);
	static final FileKind LOCS = new FileKind(19);
	static final FileKind SKINS = new FileKind(20);
	static final FileKind STATS = new FileKind(21);
	static final FileKind PLAYERS = new FileKind(22);
	static final FileKind STORE = new FileKind(23);
	static final FileKind NPCS = new FileKind(24);
	static final FileKind HUD = new FileKind(25);
	static final FileKind LAYOUT = new FileKind(26);
	static final FileKind SKY = new FileKind(27);
	static final FileKind LIGHT = new FileKind(28);
	static final FileKind CHAT = new FileKind(29);
	static final FileKind PACKS = new FileKind(30);
	static final FileKind ARCHIVE = new FileKind(31);
	static final FileKind DATE_FORMATS = new FileKind(32);
	static final FileKind CANVAS = new FileKind(33);
	static final FileKind WIDGETS = new FileKind(34);
	static final FileKind LOGIN = new FileKind(35);
	static final FileKind TILES = new FileKind(36);

	/** The number of archive kinds. */
	static final int COUNT = 37;

	/**
	 * This field is final, so each kind's code cannot change after construction.
	 */
	final int code;

	FileKind(int code) {
		this.code = code;
	}

	/**
	 * The guard argument is ignored, so the result depends only on the kind; for example,
	 * MAP.getCode(anything) returns 6.
	 */
	int getCode(int guard) {
		return this.code;
	}
}
