package unnamed;

/**
 * The kinds of packet the client sends, by opcode (the first byte of each packet, ciphered with the
 * connection's out cipher); the body is written by the sender. The class also holds the
 * update-service archives by archive id (FileKind code).
 */
public class Network {

	/**
	 * Each kind's opcode must be unique across Network and OutgoingPackets; 20, 21 and 23 are
	 * taken there.
	 */
	static final Network keepAlive = new Network(0);

	static final Network credentialsPacket = new Network(1);

	static final Network namePacket = new Network(2);

	static final Network valuePacket = new Network(3);

	static final Network packetType = new Network(4);

	static final Network protocolId = new Network(5);

	static final Network messageType = new Network(6);

	static final Network modeRequest = new Network(7);

	static final Network menuAction = new Network(8);

	static final Network UPDATE_PLAYERS = new Network(9);

	static final Network CAMERA_SYNC = new Network(10);

	static final Network FLAG_SET = new Network(11);

	static final Network INIT = new Network(12);

	static final Network scriptInput = new Network(13);

	/** The providers of the opened archives, by FileKind code (getProgress: their index's); null until opened. */
	static ArchiveLoader[] archives = new ArchiveLoader[FileKind.COUNT];

	/**
	 * The plain opcode; the out cipher changes it only when the packet is written.
	 */
	final int opcode;

	Network(int opcode) {
		this.opcode = opcode;
	}
}
