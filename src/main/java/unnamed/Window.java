package unnamed;

import java.io.IOException;
import java.security.SecureRandom;
import java.util.Random;

/**
 * Holds the client's login flow: connecting, the login packet, the one-byte response, the
 * session-key ciphers and the camera and script helpers.
 */
public class Window {

	/**
	 * Four keys from the RSA block of the last login packet. They encrypt later credential and
	 * name payloads and seed both ciphers after a successful login.
	 */
	static int[] sessionKeys;

	static int retryCount;

	/**
	 * Ticks counted against the connection timeout. retryConnection sets it back to 0 before each
	 * reconnect.
	 */
	static int idleTicks = 0;

	static DateFormatter loginResult;
	static LoginStep connectionState;

	static final int maxAttempts = 3;

	static InterfaceMode stage;

	static SceneType subState;

	public static SharedData sharedData;

	// Source of the session keys and the padding of the encrypted login block
	private static final SecureRandom SECURE_RANDOM = new SecureRandom();

	static void setStage(InterfaceMode s) {
		stage = s;
	}

	// In game state 17, switches to game state 3 unless either check holds
	public static void checkSessionOne() {
		// Only state 17 can drop back to state 3. Any other state is left untouched.
		if (client.gameState * -157648817 != 17)
			return;
		// If either check holds, the client stays in state 17.
		if (hasState() //
				|| ReflectLoader.hasActiveWindow(2014863976))
			return;
		ModelOverrides.setGameState(3, (byte) 31);
	}

	// In game state 17, switches to game state 3 unless either check holds
	public static void checkSessionTwo() {
		if (client.gameState * -157648817 != 17)
			return;
		if (hasState() //
				|| ReflectLoader.hasActiveWindow(2014863976))
			return;
		ModelOverrides.setGameState(3, (byte) 107);
	}

	// Resets the login state to its starting values
	static void resetState() {
		connectionState = LoginStep.CONNECT;
		loginResult = DateFormatter.PENDING;
		stage = InterfaceMode.MODE_MINUS_TWO;
		subState = SceneType.DEFAULT;
	}

	// Sends the credentials packet, encrypted with the session keys
	public static void sendCredentials(String username, String password, int loginType, boolean remember) {
		// Sends only in game state 12, the state a successful login switches to. In any other
		// state nothing is written and stage does not change.
		if (-157648817 * client.gameState != 12)
			return;
		OutgoingPacket p = ModelLoader2.createPacket(Network.credentialsPacket, client.connection.outCipher, -2005639872);
		p.buffer.writeShort(0, (byte) 36);
		// Encryption and the length both start at this mark. The zero short written just before it
		// lies outside both ranges.
		int marker = 643422169 * p.buffer.offset;
		p.buffer.writeString(username, -182096499);
		p.buffer.writeString(password, -2123180676);
		p.buffer.writeByte(loginType, (byte) 59);
		p.buffer.writeByte(remember ? 1 : 0, (byte) 59);
		p.buffer.offset += 1764920031;
		// Only the bytes from marker to the current position are encrypted with sessionKeys. These
		// must be the keys from the last login packet, or the receiver cannot read the payload.
		p.buffer.encryptRange(sessionKeys, marker, p.buffer.offset * 643422169, -138640964);
		// The length must be written after encryption, so that it measures the final encrypted
		// range.
		p.buffer.writeLength(p.buffer.offset * 643422169 - marker, 656161065);
		client.connection.send(p, (byte) -41);
		// Only login types below 13 set loginFlag and call the refresh. Type 13 and above skip
		// both.
		if (loginType < 13) {
			client.loginFlag = true;
			StringOps.refresh(649870493);
		}
		stage = InterfaceMode.MODE_THIRTY;
	}

	// Resets the login state to its starting values
	static void resetAllState() {
		connectionState = LoginStep.CONNECT;
		loginResult = DateFormatter.PENDING;
		stage = InterfaceMode.MODE_MINUS_TWO;
		subState = SceneType.DEFAULT;
	}

	static void setSubStateDirect(SceneType state) {
		subState = state;
	}

	// Writes an RSA-encrypted block with fresh session keys into the packet and returns the keys
	static int[] buildSeedPacket(OutgoingPacket packet) {
		ByteStream decryptBuf = new ByteStream(518);
		int[] seed = new int[4];
		for (int i = 0; i < 4; i++) {
			// nextDouble is in [0, 1), so each key is in [0, 99999999). It always fits in an int
			// and is never negative.
			seed[i] = (int) (SECURE_RANDOM.nextDouble() * 9.9999999E7D);
		}
		decryptBuf.writeByte(10, (byte) 59);
		decryptBuf.writeInt(seed[0], 16711680);
		decryptBuf.writeInt(seed[1], 16711680);
		decryptBuf.writeInt(seed[2], 16711680);
		decryptBuf.writeInt(seed[3], 16711680);
		// The padding is drawn from the same source and discarded. Only the seed array leaves this
		// method.
		for (int i = 0; i < 10; i++) {
			decryptBuf.writeInt((int) (SECURE_RANDOM.nextDouble() * 9.9999999E7D), 16711680);
		}
		decryptBuf.writeShort((int) (SECURE_RANDOM.nextDouble() * 9.9999999E7D), (byte) 36);
		// Encryption must come after every field is written. Anything written later would go out
		// as plain text.
		decryptBuf.encryptRsa(LoginKey.modulus, LoginKey.exponent, (byte) 39);
		// The RSA block is copied to the packet from offset 0 up to its current position. The
		// caller reads the packet position after this to mark where the encrypted payload starts.
		packet.buffer.writeBytes(decryptBuf.data, 0, decryptBuf.offset * 643422169, -1520674792);
		return seed;
	}

	// Sends a name packet, encrypted with the session keys
	public static void sendNameRequest(String name) {
		// Like the credentials packet, this sends only in game state 12, and subState changes only
		// when it sends.
		if (12 != -157648817 * client.gameState)
			return;
		OutgoingPacket p = ModelLoader2.createPacket(Network.namePacket, client.connection.outCipher, -1122983587);
		p.buffer.writeShort(0, (byte) -65);
		int marker = 643422169 * p.buffer.offset;
		p.buffer.writeString(name, -334583235);
		p.buffer.offset += 1764920031;
		p.buffer.encryptRange(sessionKeys, marker, p.buffer.offset * 643422169, -577358676);
		p.buffer.writeLength(643422169 * p.buffer.offset - marker, 656161065);
		client.connection.send(p, (byte) 7);
		// subState becomes SKIP only after the packet has been handed to the connection.
		subState = SceneType.SKIP;
	}

	// True while a login step is in progress
	static boolean hasState() {
		// Null means no login is in progress. processLoginStep sets it to null after a response
		// and when it gives up; retryConnection sets it to CONNECT for another try.
		return connectionState != null;
	}

	// Resets the login state to its starting values
	static void restoreDefaultState() {
		connectionState = LoginStep.CONNECT;
		loginResult = DateFormatter.PENDING;
		stage = InterfaceMode.MODE_MINUS_TWO;
		subState = SceneType.DEFAULT;
	}

	static void setSubStateLocal(SceneType state) {
		subState = state;
	}

	// Sends a packet carrying a single byte value
	public static void sendIntPacket(int itemSlot) {
		if (client.gameState * -157648817 != 12)
			return;
		OutgoingPacket p = ModelLoader2.createPacket(Network.valuePacket, client.connection.outCipher, -1687535399);
		p.buffer.writeByte(itemSlot, (byte) 59);
		client.connection.send(p, (byte) -59);
	}

	// Sends a packet carrying a single byte value
	public static void sendIntPacketTwo(int slot) {
		if (client.gameState * -157648817 != 12)
			return;
		OutgoingPacket p = ModelLoader2.createPacket(Network.valuePacket, client.connection.outCipher, -1438856942);
		p.buffer.writeByte(slot, (byte) 59);
		client.connection.send(p, (byte) 79);
	}

	// Sends a packet carrying a single byte value
	public static void sendIntPacketThree(int slot) {
		if (client.gameState * -157648817 != 12)
			return;
		OutgoingPacket p = ModelLoader2.createPacket(Network.valuePacket, client.connection.outCipher, -1983360456);
		p.buffer.writeByte(slot, (byte) 59);
		client.connection.send(p, (byte) -17);
	}

	/**
	 * Never returns null: before any result it reports NONE rather than PENDING.
	 */
	public static DateFormatter getLoginResult() {
		if (null == loginResult)
			return DateFormatter.NONE;
		return loginResult;
	}

	/**
	 * Never returns null: an unset subState reads as DEFAULT.
	 */
	public static SceneType getSubState() {
		if (null == subState)
			return SceneType.DEFAULT;
		return subState;
	}

	// One login tick: connects and sends the login packet, then reads the one-byte response.
	static void processLoginStep() {
		if (null == connectionState)
			return;

		try {
			int connTimeoutTicks;
			// The first attempt allows 250 ticks. After any retry the limit is 2000 ticks, so a
			// slower server gets more time.
			if (0 == 304871587 * retryCount) {
				connTimeoutTicks = 250;
			} else {
				connTimeoutTicks = 2000;
			}

			idleTicks += 1049652747;
			// The timeout handler runs, but this tick still goes on with the steps below.
			if (-849990237 * idleTicks > connTimeoutTicks) {
				// connection timed out
				retryConnection();
			}

			if (connectionState == LoginStep.CONNECT) {
				// A failed connect or write throws IOException and ends in the connection-error
				// handler at the bottom.
				client.connection.open(ClientUtil.connect(ServerInfo.current.getHost(1681069045), 15000, 737611721), ServerInfo.current.port, -1292884357);
				client.connection.reset(-1821810310);
				OutgoingPacket p = PacketFactory.createLoginPacket(-638394717);
				p.buffer.writeByte(ItemTypeStore.loginMode.id * -1794429343, (byte) 59);
				p.buffer.writeShort(0, (byte) -75);
				// markerA sits after the zero short, so the length written at the end covers
				// everything from here on.
				int markerA = 643422169 * p.buffer.offset;
				p.buffer.writeShort(735, (byte) -34);
				p.buffer.writeShort(1, (byte) 17);
				// The RSA block is written here and its keys are kept for the payload that
				// follows. New keys are made for every login packet, including retries.
				sessionKeys = buildSeedPacket(p);
				// markerB sits after the RSA block, so only the fields below it are encrypted with
				// the session keys.
				int markerB = 643422169 * p.buffer.offset;
				p.buffer.writeString(client.loginName, 1774610696);
				p.buffer.writeShort(client.worldId * -1118642381, (byte) -36);
				p.buffer.writeLong(client.sessionId * -8113304112968940147L, 0);
				p.buffer.writeString(Config.clientKey, -2076477071);
				p.buffer.writeByte(Locale.active.getId(378081681), (byte) 59);
				p.buffer.writeByte(1336344881 * client.buildInfo.version, (byte) 59);
				FriendEntry.writeInfo(p.buffer, (byte) 47);
				String referral = client.referral;
				// A 1 or 0 flag byte tells the reader whether a referral string follows. A null
				// referral writes only the 0.
				p.buffer.writeByte(referral == null ? 0 : 1, (byte) 59);
				if (referral != null) {
					p.buffer.writeString(referral, 192473073);
				}
				DeviceInfo.current.write(p.buffer, -700449615);
				p.buffer.offset += 1764920031;
				// The encrypted range ends where the last field ends. Any field added after this
				// point would be sent unencrypted.
				p.buffer.encryptRange(sessionKeys, markerB, p.buffer.offset * 643422169, -131064858);
				p.buffer.writeLength(p.buffer.offset * 643422169 - markerA, 656161065);
				client.connection.send(p, (byte) -84); // write the login packet header+payload
				client.connection.flush(-1132147684);
				// Moving to AWAIT_RESPONSE after the flush stops a later tick from sending a
				// second login packet.
				connectionState = LoginStep.AWAIT_RESPONSE; // advance: awaiting server response
			}

			if (connectionState != LoginStep.AWAIT_RESPONSE)
				return;

			// The stream is fetched again on each use below, so a missing stream is caught here
			// before any read.
			if (client.connection.getStream(1267618340) == null) {
				// no stream to read from
				retryConnection();
				return;
			}

			// Populate the input buffer with the server's 1-byte login response and parse it.
			if (client.connection.getStream(1267618340).hasAvailable(1, (short) 27428)) {
				client.connection.getStream(1267618340).read(client.connection.inBuffer.data, 0, 1, (short) -28517);
				// The unsigned byte, 0 to 255, is looked up in the result table. The result is
				// kept even when it is not SUCCESS.
				loginResult = (DateFormatter) EnumLookup.forId(ResultTable.values(-1815713364), client.connection.inBuffer.data[0] & 0xff, (short) 18141);

				if (loginResult == DateFormatter.SUCCESS) { // login accepted; set up the ciphers
					// Both ciphers and the in-buffer cipher are set before switching to state 12.
					// Packets read in that state go through inCipher.
					client.connection.outCipher = new Cipher(sessionKeys);
					// The inbound cipher uses each session key plus 50
					int[] xteas = new int[4];
					for (int i = 0; i < 4; i++) {
						// Both sides derive the inbound keys from the same session keys. For
						// example, key 7 gives 57.
						xteas[i] = sessionKeys[i] + 50;
					}
					client.connection.inCipher = new Cipher(xteas);
					new Cipher(xteas);
					client.connection.inBuffer.setCipher(client.connection.inCipher, (short) -13468);
					ModelOverrides.setGameState(12, (byte) 52);
					client.connection.reset(-1821810310);

					// The connection's packet state is cleared so the first game packet is parsed
					// from a clean start.
					client.connection.inBuffer.offset = 0; // rewind read cursor
					client.connection.currentPacket = null;
					client.connection.lastPacket = null;
					client.connection.previousPacket = null;
					client.connection.packetLength = 0;
				} else {
					// Login rejected — close the connection
					client.connection.close(742285462);
				}

				// Any response, accepted or not, ends the attempt. With connectionState null,
				// later ticks return at once.
				client.connection.loginRequest = null;
				connectionState = null;
			}
		} catch (IOException exception) {
			// connection error
			retryConnection();
		}
	}

	static void setSubStateAlt(SceneType state) {
		subState = state;
	}

	static void assignSubState(SceneType state) {
		subState = state;
	}

	// One login tick: connects and sends the login packet, then reads the one-byte response.
	static void processLoginStepTwo() {
		if (null == connectionState)
			return;

		try {
			int connTimeoutTicks;
			if (0 == 304871587 * retryCount) {
				connTimeoutTicks = 250;
			} else {
				connTimeoutTicks = 2000;
			}

			idleTicks += 1049652747;
			if (-849990237 * idleTicks > connTimeoutTicks) {
				// connection timed out
				retryConnection();
			}

			if (connectionState == LoginStep.CONNECT) {
				client.connection.open(ClientUtil.connect(ServerInfo.current.getHost(1803101004), 15000, -1972944494), ServerInfo.current.port, -326183862);
				client.connection.reset(-1821810310);
				OutgoingPacket p = PacketFactory.createLoginPacket(-52315931);
				p.buffer.writeByte(ItemTypeStore.loginMode.id * -1794429343, (byte) 59);
				p.buffer.writeShort(0, (byte) 6);
				int markerA = 643422169 * p.buffer.offset;
				p.buffer.writeShort(735, (byte) 44);
				p.buffer.writeShort(1, (byte) 54);
				sessionKeys = buildSeedPacket(p);
				int markerB = 643422169 * p.buffer.offset;
				p.buffer.writeString(client.loginName, -1309393160);
				p.buffer.writeShort(client.worldId * -1118642381, (byte) -13);
				p.buffer.writeLong(client.sessionId * -8113304112968940147L, 0);
				p.buffer.writeString(Config.clientKey, 974875545);
				p.buffer.writeByte(Locale.active.getId(378081681), (byte) 59);
				p.buffer.writeByte(1336344881 * client.buildInfo.version, (byte) 59);
				FriendEntry.writeInfo(p.buffer, (byte) 115);
				String referral = client.referral;
				p.buffer.writeByte(referral == null ? 0 : 1, (byte) 59);
				if (referral != null) {
					p.buffer.writeString(referral, -853997125);
				}
				DeviceInfo.current.write(p.buffer, -1553990091);
				p.buffer.offset += 1764920031;
				p.buffer.encryptRange(sessionKeys, markerB, p.buffer.offset * 643422169, -1229589462);
				p.buffer.writeLength(p.buffer.offset * 643422169 - markerA, 656161065);
				client.connection.send(p, (byte) -18); // write the login packet header+payload
				client.connection.flush(-1132147684);
				connectionState = LoginStep.AWAIT_RESPONSE; // advance: awaiting server response
			}

			if (connectionState != LoginStep.AWAIT_RESPONSE)
				return;

			if (client.connection.getStream(1267618340) == null) {
				// no stream to read from
				retryConnection();
				return;
			}

			// Populate the input buffer with the server's 1-byte login response and parse it.
			if (client.connection.getStream(1267618340).hasAvailable(1, (short) 32045)) {
				client.connection.getStream(1267618340).read(client.connection.inBuffer.data, 0, 1, (short) -24841);
				loginResult = (DateFormatter) EnumLookup.forId(ResultTable.values(-1815713364), client.connection.inBuffer.data[0] & 0xff, (short) 30294);

				if (loginResult == DateFormatter.SUCCESS) { // login accepted; set up the ciphers
					client.connection.outCipher = new Cipher(sessionKeys);
					// The inbound cipher uses each session key plus 50
					int[] xteas = new int[4];
					for (int i = 0; i < 4; i++) {
						xteas[i] = sessionKeys[i] + 50;
					}
					client.connection.inCipher = new Cipher(xteas);
					new Cipher(xteas);
					client.connection.inBuffer.setCipher(client.connection.inCipher, (short) -23026);
					ModelOverrides.setGameState(12, (byte) 7);
					client.connection.reset(-1821810310);

					client.connection.inBuffer.offset = 0; // rewind read cursor
					client.connection.currentPacket = null;
					client.connection.lastPacket = null;
					client.connection.previousPacket = null;
					client.connection.packetLength = 0;
				} else {
					// Login rejected — close the connection
					client.connection.close(742285462);
				}

				client.connection.loginRequest = null;
				connectionState = null;
			}
		} catch (IOException exception) {
			// connection error
			retryConnection();
		}
	}

	// Sends a name packet, encrypted with the session keys
	public static void sendNameCheck(String name) {
		if (12 != -157648817 * client.gameState)
			return;
		OutgoingPacket p = ModelLoader2.createPacket(Network.namePacket, client.connection.outCipher, -2105433159);
		p.buffer.writeShort(0, (byte) 51);
		int marker = 643422169 * p.buffer.offset;
		p.buffer.writeString(name, 163003573);
		p.buffer.offset += 1764920031;
		p.buffer.encryptRange(sessionKeys, marker, p.buffer.offset * 643422169, -692392846);
		p.buffer.writeLength(643422169 * p.buffer.offset - marker, 656161065);
		client.connection.send(p, (byte) 11);
		subState = SceneType.SKIP;
	}

	/**
	 * This constructor always throws, so the class is used only through its static members.
	 */
	Window() throws Throwable {
		try {
			throw new Error();
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception, "w.<init>(" + ')');
		}
	}

	// One login tick: connects and sends the login packet, then reads the one-byte response.
	static void processLoginStepThree() {
		if (null == connectionState)
			return;

		try {
			int connTimeoutTicks;
			if (0 == 304871587 * retryCount) {
				connTimeoutTicks = 250;
			} else {
				connTimeoutTicks = 2000;
			}

			idleTicks += 1049652747;
			if (-849990237 * idleTicks > connTimeoutTicks) {
				// connection timed out
				retryConnection();
			}

			if (connectionState == LoginStep.CONNECT) {
				client.connection.open(ClientUtil.connect(ServerInfo.current.getHost(1198270467), 15000, -2020867213), ServerInfo.current.port, -1875810891);
				client.connection.reset(-1821810310);
				OutgoingPacket p = PacketFactory.createLoginPacket(-63128638);
				p.buffer.writeByte(ItemTypeStore.loginMode.id * -1794429343, (byte) 59);
				p.buffer.writeShort(0, (byte) 31);
				int markerA = 643422169 * p.buffer.offset;
				p.buffer.writeShort(735, (byte) -58);
				p.buffer.writeShort(1, (byte) -25);
				sessionKeys = buildSeedPacket(p);
				int markerB = 643422169 * p.buffer.offset;
				p.buffer.writeString(client.loginName, 830092864);
				p.buffer.writeShort(client.worldId * -1118642381, (byte) -113);
				p.buffer.writeLong(client.sessionId * -8113304112968940147L, 0);
				p.buffer.writeString(Config.clientKey, 1846691676);
				p.buffer.writeByte(Locale.active.getId(378081681), (byte) 59);
				p.buffer.writeByte(1336344881 * client.buildInfo.version, (byte) 59);
				FriendEntry.writeInfo(p.buffer, (byte) 25);
				String referral = client.referral;
				p.buffer.writeByte(referral == null ? 0 : 1, (byte) 59);
				if (referral != null) {
					p.buffer.writeString(referral, 1974378117);
				}
				DeviceInfo.current.write(p.buffer, -384136853);
				p.buffer.offset += 1764920031;
				p.buffer.encryptRange(sessionKeys, markerB, p.buffer.offset * 643422169, 1000704738);
				p.buffer.writeLength(p.buffer.offset * 643422169 - markerA, 656161065);
				client.connection.send(p, (byte) 51); // write the login packet header+payload
				client.connection.flush(-1132147684);
				connectionState = LoginStep.AWAIT_RESPONSE; // advance: awaiting server response
			}

			if (connectionState != LoginStep.AWAIT_RESPONSE)
				return;

			if (client.connection.getStream(1267618340) == null) {
				// no stream to read from
				retryConnection();
				return;
			}

			// Populate the input buffer with the server's 1-byte login response and parse it.
			if (client.connection.getStream(1267618340).hasAvailable(1, (short) 17350)) {
				client.connection.getStream(1267618340).read(client.connection.inBuffer.data, 0, 1, (short) -24837);
				loginResult = (DateFormatter) EnumLookup.forId(ResultTable.values(-1815713364), client.connection.inBuffer.data[0] & 0xff, (short) 16949);

				if (loginResult == DateFormatter.SUCCESS) { // login accepted; set up the ciphers
					client.connection.outCipher = new Cipher(sessionKeys);
					// The inbound cipher uses each session key plus 50
					int[] xteas = new int[4];
					for (int i = 0; i < 4; i++) {
						xteas[i] = sessionKeys[i] + 50;
					}
					client.connection.inCipher = new Cipher(xteas);
					new Cipher(xteas);
					client.connection.inBuffer.setCipher(client.connection.inCipher, (short) -3394);
					ModelOverrides.setGameState(12, (byte) 13);
					client.connection.reset(-1821810310);

					client.connection.inBuffer.offset = 0; // rewind read cursor
					client.connection.currentPacket = null;
					client.connection.lastPacket = null;
					client.connection.previousPacket = null;
					client.connection.packetLength = 0;
				} else {
					// Login rejected — close the connection
					client.connection.close(742285462);
				}

				client.connection.loginRequest = null;
				connectionState = null;
			}
		} catch (IOException exception) {
			// connection error
			retryConnection();
		}
	}

	// One login tick: connects and sends the login packet, then reads the one-byte response.
	static void processLoginStepFour() {
		if (null == connectionState)
			return;

		try {
			int connTimeoutTicks;
			if (0 == 304871587 * retryCount) {
				connTimeoutTicks = 250;
			} else {
				connTimeoutTicks = 2000;
			}

			idleTicks += 1049652747;
			if (-849990237 * idleTicks > connTimeoutTicks) {
				// connection timed out
				retryConnection();
			}

			if (connectionState == LoginStep.CONNECT) {
				client.connection.open(ClientUtil.connect(ServerInfo.current.getHost(1540140940), 15000, 475078631), ServerInfo.current.port, -1001290760);
				client.connection.reset(-1821810310);
				OutgoingPacket p = PacketFactory.createLoginPacket(-1290426408);
				p.buffer.writeByte(ItemTypeStore.loginMode.id * -1794429343, (byte) 59);
				p.buffer.writeShort(0, (byte) 49);
				int markerA = 643422169 * p.buffer.offset;
				p.buffer.writeShort(735, (byte) -61);
				p.buffer.writeShort(1, (byte) -69);
				sessionKeys = buildSeedPacket(p);
				int markerB = 643422169 * p.buffer.offset;
				p.buffer.writeString(client.loginName, -559427901);
				p.buffer.writeShort(client.worldId * -1118642381, (byte) 29);
				p.buffer.writeLong(client.sessionId * -8113304112968940147L, 0);
				p.buffer.writeString(Config.clientKey, -942262752);
				p.buffer.writeByte(Locale.active.getId(378081681), (byte) 59);
				p.buffer.writeByte(1336344881 * client.buildInfo.version, (byte) 59);
				FriendEntry.writeInfo(p.buffer, (byte) 19);
				String referral = client.referral;
				p.buffer.writeByte(referral == null ? 0 : 1, (byte) 59);
				if (referral != null) {
					p.buffer.writeString(referral, -2076146197);
				}
				DeviceInfo.current.write(p.buffer, -744098771);
				p.buffer.offset += 1764920031;
				p.buffer.encryptRange(sessionKeys, markerB, p.buffer.offset * 643422169, -359566530);
				p.buffer.writeLength(p.buffer.offset * 643422169 - markerA, 656161065);
				client.connection.send(p, (byte) 64); // write the login packet header+payload
				client.connection.flush(-1132147684);
				connectionState = LoginStep.AWAIT_RESPONSE; // advance: awaiting server response
			}

			if (connectionState != LoginStep.AWAIT_RESPONSE)
				return;

			if (client.connection.getStream(1267618340) == null) {
				// no stream to read from
				retryConnection();
				return;
			}

			// Populate the input buffer with the server's 1-byte login response and parse it.
			if (client.connection.getStream(1267618340).hasAvailable(1, (short) 18825)) {
				client.connection.getStream(1267618340).read(client.connection.inBuffer.data, 0, 1, (short) -31596);
				loginResult = (DateFormatter) EnumLookup.forId(ResultTable.values(-1815713364), client.connection.inBuffer.data[0] & 0xff, (short) 24416);

				if (loginResult == DateFormatter.SUCCESS) { // login accepted; set up the ciphers
					client.connection.outCipher = new Cipher(sessionKeys);
					// The inbound cipher uses each session key plus 50
					int[] xteas = new int[4];
					for (int i = 0; i < 4; i++) {
						xteas[i] = sessionKeys[i] + 50;
					}
					client.connection.inCipher = new Cipher(xteas);
					new Cipher(xteas);
					client.connection.inBuffer.setCipher(client.connection.inCipher, (short) -22021);
					ModelOverrides.setGameState(12, (byte) 93);
					client.connection.reset(-1821810310);

					client.connection.inBuffer.offset = 0; // rewind read cursor
					client.connection.currentPacket = null;
					client.connection.lastPacket = null;
					client.connection.previousPacket = null;
					client.connection.packetLength = 0;
				} else {
					// Login rejected — close the connection
					client.connection.close(742285462);
				}

				client.connection.loginRequest = null;
				connectionState = null;
			}
		} catch (IOException exception) {
			// connection error
			retryConnection();
		}
	}

	// One login tick: connects and sends the login packet, then reads the one-byte response.
	static void processLoginStepFive() {
		if (null == connectionState)
			return;

		try {
			int connTimeoutTicks;
			if (0 == 304871587 * retryCount) {
				connTimeoutTicks = 250;
			} else {
				connTimeoutTicks = 2000;
			}

			idleTicks += 1049652747;
			if (-849990237 * idleTicks > connTimeoutTicks) {
				// connection timed out
				retryConnection();
			}

			if (connectionState == LoginStep.CONNECT) {
				client.connection.open(ClientUtil.connect(ServerInfo.current.getHost(1404324107), 15000, -1226773740), ServerInfo.current.port, 1866755819);
				client.connection.reset(-1821810310);
				OutgoingPacket p = PacketFactory.createLoginPacket(-1294925346);
				p.buffer.writeByte(ItemTypeStore.loginMode.id * -1794429343, (byte) 59);
				p.buffer.writeShort(0, (byte) -71);
				int markerA = 643422169 * p.buffer.offset;
				p.buffer.writeShort(735, (byte) -67);
				p.buffer.writeShort(1, (byte) 39);
				sessionKeys = buildSeedPacket(p);
				int markerB = 643422169 * p.buffer.offset;
				p.buffer.writeString(client.loginName, -1240886398);
				p.buffer.writeShort(client.worldId * -1118642381, (byte) -66);
				p.buffer.writeLong(client.sessionId * -8113304112968940147L, 0);
				p.buffer.writeString(Config.clientKey, -1339334746);
				p.buffer.writeByte(Locale.active.getId(378081681), (byte) 59);
				p.buffer.writeByte(1336344881 * client.buildInfo.version, (byte) 59);
				FriendEntry.writeInfo(p.buffer, (byte) 65);
				String referral = client.referral;
				p.buffer.writeByte(referral == null ? 0 : 1, (byte) 59);
				if (referral != null) {
					p.buffer.writeString(referral, 1808500301);
				}
				DeviceInfo.current.write(p.buffer, -1117621736);
				p.buffer.offset += 1764920031;
				p.buffer.encryptRange(sessionKeys, markerB, p.buffer.offset * 643422169, 851977755);
				p.buffer.writeLength(p.buffer.offset * 643422169 - markerA, 656161065);
				client.connection.send(p, (byte) 49); // write the login packet header+payload
				client.connection.flush(-1132147684);
				connectionState = LoginStep.AWAIT_RESPONSE; // advance: awaiting server response
			}

			if (connectionState != LoginStep.AWAIT_RESPONSE)
				return;

			if (client.connection.getStream(1267618340) == null) {
				// no stream to read from
				retryConnection();
				return;
			}

			// Populate the input buffer with the server's 1-byte login response and parse it.
			if (client.connection.getStream(1267618340).hasAvailable(1, (short) 6673)) {
				client.connection.getStream(1267618340).read(client.connection.inBuffer.data, 0, 1, (short) -27147);
				loginResult = (DateFormatter) EnumLookup.forId(ResultTable.values(-1815713364), client.connection.inBuffer.data[0] & 0xff, (short) 7156);

				if (loginResult == DateFormatter.SUCCESS) { // login accepted; set up the ciphers
					client.connection.outCipher = new Cipher(sessionKeys);
					// The inbound cipher uses each session key plus 50
					int[] xteas = new int[4];
					for (int i = 0; i < 4; i++) {
						xteas[i] = sessionKeys[i] + 50;
					}
					client.connection.inCipher = new Cipher(xteas);
					new Cipher(xteas);
					client.connection.inBuffer.setCipher(client.connection.inCipher, (short) -25292);
					ModelOverrides.setGameState(12, (byte) 76);
					client.connection.reset(-1821810310);

					client.connection.inBuffer.offset = 0; // rewind read cursor
					client.connection.currentPacket = null;
					client.connection.lastPacket = null;
					client.connection.previousPacket = null;
					client.connection.packetLength = 0;
				} else {
					// Login rejected — close the connection
					client.connection.close(742285462);
				}

				client.connection.loginRequest = null;
				connectionState = null;
			}
		} catch (IOException exception) {
			// connection error
			retryConnection();
		}
	}

	// Sends the credentials packet, encrypted with the session keys
	public static void sendCredentialsRetry(String username, String password, int loginType, boolean remember) {
		if (-157648817 * client.gameState != 12)
			return;
		OutgoingPacket p = ModelLoader2.createPacket(Network.credentialsPacket, client.connection.outCipher, -1884487603);
		p.buffer.writeShort(0, (byte) 57);
		int marker = 643422169 * p.buffer.offset;
		p.buffer.writeString(username, -1442847454);
		p.buffer.writeString(password, -1353367630);
		p.buffer.writeByte(loginType, (byte) 59);
		p.buffer.writeByte(remember ? 1 : 0, (byte) 59);
		p.buffer.offset += 1764920031;
		p.buffer.encryptRange(sessionKeys, marker, p.buffer.offset * 643422169, -756749481);
		p.buffer.writeLength(p.buffer.offset * 643422169 - marker, 656161065);
		client.connection.send(p, (byte) 47);
		if (loginType < 13) {
			client.loginFlag = true;
			StringOps.refresh(1585183053);
		}
		stage = InterfaceMode.MODE_THIRTY;
	}

	// Writes an RSA-encrypted block with fresh session keys into the packet and returns the keys
	static int[] buildSeedPacketTwo(OutgoingPacket packet) {
		ByteStream decryptBuf = new ByteStream(518);
		int[] seed = new int[4];
		for (int i = 0; i < 4; i++) {
			seed[i] = (int) (SECURE_RANDOM.nextDouble() * 9.9999999E7D);
		}
		decryptBuf.writeByte(10, (byte) 59);
		decryptBuf.writeInt(seed[0], 16711680);
		decryptBuf.writeInt(seed[1], 16711680);
		decryptBuf.writeInt(seed[2], 16711680);
		decryptBuf.writeInt(seed[3], 16711680);
		for (int i = 0; i < 10; i++) {
			decryptBuf.writeInt((int) (SECURE_RANDOM.nextDouble() * 9.9999999E7D), 16711680);
		}
		decryptBuf.writeShort((int) (SECURE_RANDOM.nextDouble() * 9.9999999E7D), (byte) 67);
		decryptBuf.encryptRsa(LoginKey.modulus, LoginKey.exponent, (byte) 39);
		packet.buffer.writeBytes(decryptBuf.data, 0, decryptBuf.offset * 643422169, -1359702340);
		return seed;
	}

	// Sends a name packet, encrypted with the session keys
	public static void sendNameLookup(String name) {
		if (12 != -157648817 * client.gameState)
			return;
		OutgoingPacket p = ModelLoader2.createPacket(Network.namePacket, client.connection.outCipher, -809416666);
		p.buffer.writeShort(0, (byte) 95);
		int marker = 643422169 * p.buffer.offset;
		p.buffer.writeString(name, -1947436385);
		p.buffer.offset += 1764920031;
		p.buffer.encryptRange(sessionKeys, marker, p.buffer.offset * 643422169, -1094086937);
		p.buffer.writeLength(643422169 * p.buffer.offset - marker, 656161065);
		client.connection.send(p, (byte) 41);
		subState = SceneType.SKIP;
	}

	// Writes an RSA-encrypted block with fresh session keys into the packet and returns the keys
	static int[] buildSeedPacketThree(OutgoingPacket packet) {
		ByteStream decryptBuf = new ByteStream(518);
		int[] seed = new int[4];
		for (int i = 0; i < 4; i++) {
			seed[i] = (int) (SECURE_RANDOM.nextDouble() * 9.9999999E7D);
		}
		decryptBuf.writeByte(10, (byte) 59);
		decryptBuf.writeInt(seed[0], 16711680);
		decryptBuf.writeInt(seed[1], 16711680);
		decryptBuf.writeInt(seed[2], 16711680);
		decryptBuf.writeInt(seed[3], 16711680);
		for (int i = 0; i < 10; i++) {
			decryptBuf.writeInt((int) (SECURE_RANDOM.nextDouble() * 9.9999999E7D), 16711680);
		}
		decryptBuf.writeShort((int) (SECURE_RANDOM.nextDouble() * 9.9999999E7D), (byte) -15);
		decryptBuf.encryptRsa(LoginKey.modulus, LoginKey.exponent, (byte) 39);
		packet.buffer.writeBytes(decryptBuf.data, 0, decryptBuf.offset * 643422169, -2008648454);
		return seed;
	}

	// Writes an RSA-encrypted block with fresh session keys into the packet and returns the keys
	static int[] buildSeedPacketFour(OutgoingPacket packet) {
		ByteStream decryptBuf = new ByteStream(518);
		int[] seed = new int[4];
		for (int i = 0; i < 4; i++) {
			seed[i] = (int) (SECURE_RANDOM.nextDouble() * 9.9999999E7D);
		}
		decryptBuf.writeByte(10, (byte) 59);
		decryptBuf.writeInt(seed[0], 16711680);
		decryptBuf.writeInt(seed[1], 16711680);
		decryptBuf.writeInt(seed[2], 16711680);
		decryptBuf.writeInt(seed[3], 16711680);
		for (int i = 0; i < 10; i++) {
			decryptBuf.writeInt((int) (SECURE_RANDOM.nextDouble() * 9.9999999E7D), 16711680);
		}
		decryptBuf.writeShort((int) (SECURE_RANDOM.nextDouble() * 9.9999999E7D), (byte) 120);
		decryptBuf.encryptRsa(LoginKey.modulus, LoginKey.exponent, (byte) 39);
		packet.buffer.writeBytes(decryptBuf.data, 0, decryptBuf.offset * 643422169, -1925586203);
		return seed;
	}

	// Writes an RSA-encrypted block with fresh session keys into the packet and returns the keys
	static int[] buildSeedPacketFive(OutgoingPacket packet) {
		ByteStream decryptBuf = new ByteStream(518);
		int[] seed = new int[4];
		for (int i = 0; i < 4; i++) {
			seed[i] = (int) (SECURE_RANDOM.nextDouble() * 9.9999999E7D);
		}
		decryptBuf.writeByte(10, (byte) 59);
		decryptBuf.writeInt(seed[0], 16711680);
		decryptBuf.writeInt(seed[1], 16711680);
		decryptBuf.writeInt(seed[2], 16711680);
		decryptBuf.writeInt(seed[3], 16711680);
		for (int i = 0; i < 10; i++) {
			decryptBuf.writeInt((int) (SECURE_RANDOM.nextDouble() * 9.9999999E7D), 16711680);
		}
		decryptBuf.writeShort((int) (SECURE_RANDOM.nextDouble() * 9.9999999E7D), (byte) 79);
		decryptBuf.encryptRsa(LoginKey.modulus, LoginKey.exponent, (byte) 39);
		packet.buffer.writeBytes(decryptBuf.data, 0, decryptBuf.offset * 643422169, 178257388);
		return seed;
	}

	// Closes the connection; retries up to twice, then gives up and switches to game state 17
	static void retryConnection() {
		client.connection.close(742285462);

		if (retryCount * 304871587 < 2) {
			ServerInfo.current.advance((byte) -81);
			idleTicks = 0;
			retryCount -= 970818805; // increment retry count
			// The next processLoginStep tick opens a new connection and sends a fresh login packet
			// with new session keys.
			connectionState = LoginStep.CONNECT; // reconnect on the next step
		} else {
			// give up
			connectionState = null;
			// Giving up leaves FAILED as the visible result and switches to game state 17.
			loginResult = DateFormatter.FAILED;
			ModelOverrides.setGameState(17, (byte) 50);
		}
	}

	// Closes the connection; retries up to twice, then gives up and switches to game state 17
	static void retryConnectionDelayed() {
		client.connection.close(742285462);

		if (retryCount * 304871587 < 2) {
			ServerInfo.current.advance((byte) -74);
			idleTicks = 0;
			retryCount -= 970818805; // increment retry count
			connectionState = LoginStep.CONNECT; // reconnect on the next step
		} else {
			// give up
			connectionState = null;
			loginResult = DateFormatter.FAILED;
			ModelOverrides.setGameState(17, (byte) 46);
		}
	}

	// Script opcode: reads three ints from the stack and stores the context's result
	static final void execInvoke(RenderRequest request, int opcode) {
		try {
			request.intStackSize -= 1474350385;
			int v1 = request.intStack[request.intStackSize * 1632650099]; // arg1
			int v2 = request.intStack[1 + request.intStackSize * 1632650099]; // arg2
			int v3 = request.intStack[2 + 1632650099 * request.intStackSize]; // arg3
			// The size is lowered again before the write, so the result takes the first popped
			// slot.
			request.intStack[(request.intStackSize -= 940205637) * 1632650099 - 1] = request.storage.getBitsAt(v1, v2, v3, 2024797158);
		} catch (RuntimeException exception) {
			throw ErrorWrapper.wrap(exception, "w.xy(" + ')');
		}
	}

	// Random int in [0, maxExclusive) without modulo bias
	public static int nextBoundedInt(Random rng, int maxExclusive, int limit) {
		try {
			if (maxExclusive <= 0) {
				if (limit == 2119332761)
					throw new IllegalStateException();
				throw new IllegalArgumentException();
			}

			// Step 1 — power-of-two fast path: multiply and shift
			if (ObjectList.isPowerOfTwo(maxExclusive, (byte) -31)) {
				if (limit == 2119332761)
					throw new IllegalStateException();
				// The unsigned 32-bit value times the bound, shifted right by 32, keeps the high
				// bits. For a bound of 8, 0xFFFFFFFF gives 7.
				return (int) ((rng.nextInt() & 4294967295L) * maxExclusive >> 32);
			}

			// Step 2 — general path: compute rejection threshold and reject biased values
			int threshold = Integer.MIN_VALUE - (int) (4294967296L % maxExclusive);
			int candidate;
			do {
				candidate = rng.nextInt();
			} while (candidate >= threshold);

			// Step 3 — reduce the accepted value into [0, maxExclusive)
			return TileHandle.remainder(candidate, maxExclusive, 1891486172);

		} catch (RuntimeException exception) {
			throw ErrorWrapper.wrap(exception, "w.d(" + ')');
		}
	}

	// Picks an entry from one of two tables depending on the type id
	static int pickTableValue(int desc, int idx, int i) {
		try {
			if (WidgetType.TYPE_ONE.id * -447623837 != desc) {
				if (i >= 1169347973)
					throw new IllegalStateException();
				if (-447623837 * WidgetType.TYPE_THREE.id != desc)
					return SceneTile.smallBits[idx & 3];
			}
			return SceneTile.largeBits[idx & 3];
		} catch (RuntimeException exception) {
			throw ErrorWrapper.wrap(exception, "w.bl(" + ')');
		}
	}

	// Camera follow logic: moves the camera toward its target, then turns it toward the look target
	static final void updateCameraPosition(int depth) {
		try {
			// Phase 1 — convert the camera target tile into world coordinates and move toward it
			int modelX = 256 + 395569664 * CameraTileX.value;
			int modelZ = 256 + CameraTileZ.value * 589419008;
			int model_y = ClientUtil.getTileHeight(modelX, modelZ, 1173770455 * WorldView.plane, 1753466377)
					- CameraHeight.offset * 712473579;

			// A speed of 100 or more snaps to the target in one frame. Below that, each axis moves
			// by base plus distance times speed / 1000.
			if (CameraSpeed.value * -1084235155 >= 100) {
				if (depth >= 1098076377)
					return;
				CameraX.position = CameraTileX.value * -533027328 + 2119509760; // hard snap
				KeyedLoader.cameraZ = -1410948608 * CameraTileZ.value - 1324472064; // hard snap
				HuffmanCodec.tableSeed = (ClientUtil.getTileHeight(
						CameraX.position * -1724003689,
						KeyedLoader.cameraZ * 966815257,
						WorldView.plane * 1173770455,
						-1308207907)
						- 712473579 * CameraHeight.offset)
						* 1937661667;
			} else {
				// Smooth approach on each axis, clamped so the target is not overshot
				if (-1724003689 * CameraX.position < modelX) {
					if (depth >= 1098076377)
						while (true) {
						}
					// For example, distance 1000, speed 50 and base 2 give a step of 52. The clamp
					// below keeps the camera from passing the target.
					CameraX.position += -1686219481
							* (-1616156845 * CameraBaseSpeed.value + (modelX - CameraX.position * -1724003689)
									* (CameraSpeed.value * -1084235155) / 1000);
					if (CameraX.position * -1724003689 > modelX) {
						CameraX.position = modelX * -1686219481;
					}
				}

				if (-1724003689 * CameraX.position > modelX) {
					if (depth >= 1098076377)
						while (true) {
						}
					CameraX.position -= -1686219481
							* (CameraBaseSpeed.value * -1616156845
									+ (CameraX.position * -1724003689 - modelX) * (CameraSpeed.value * -1084235155) / 1000);
					if (-1724003689 * CameraX.position < modelX) {
						if (depth >= 1098076377)
							while (true) {
							}
						CameraX.position = modelX * -1686219481;
					}
				}

				// Height follows the same rule as the horizontal axes, and is clamped the same
				// way.
				if (HuffmanCodec.tableSeed * 1391711947 < model_y) {
					if (depth >= 1098076377)
						return;
					HuffmanCodec.tableSeed += (CameraSpeed.value * -1084235155 * (model_y - HuffmanCodec.tableSeed * 1391711947)
							/ 1000 + CameraBaseSpeed.value * -1616156845)
							* 1937661667;
					if (1391711947 * HuffmanCodec.tableSeed > model_y) {
						if (depth >= 1098076377)
							throw new IllegalStateException();
						HuffmanCodec.tableSeed = 1937661667 * model_y;
					}
				}

				if (1391711947 * HuffmanCodec.tableSeed > model_y) {
					if (depth >= 1098076377)
						while (true) {
						}
					HuffmanCodec.tableSeed -= (CameraSpeed.value * -1084235155
							* (1391711947 * HuffmanCodec.tableSeed - model_y) / 1000 + CameraBaseSpeed.value * -1616156845)
							* 1937661667;
					if (HuffmanCodec.tableSeed * 1391711947 < model_y) {
						if (depth >= 1098076377)
							throw new IllegalStateException();
						HuffmanCodec.tableSeed = model_y * 1937661667;
					}
				}

				if (KeyedLoader.cameraZ * 966815257 < modelZ) {
					if (depth >= 1098076377)
						while (true) {
						}
					KeyedLoader.cameraZ += -525267415
							* ((modelZ - 966815257 * KeyedLoader.cameraZ) * (-1084235155 * CameraSpeed.value) / 1000
									+ CameraBaseSpeed.value * -1616156845);
					if (966815257 * KeyedLoader.cameraZ > modelZ) {
						KeyedLoader.cameraZ = -525267415 * modelZ;
					}
				}

				if (KeyedLoader.cameraZ * 966815257 > modelZ) {
					if (depth >= 1098076377)
						while (true) {
						}
					KeyedLoader.cameraZ -= (-1616156845 * CameraBaseSpeed.value + -1084235155 * CameraSpeed.value * (KeyedLoader.cameraZ * 966815257 - modelZ)
							/ 1000) * -525267415;
					if (KeyedLoader.cameraZ * 966815257 < modelZ) {
						if (depth >= 1098076377)
							throw new IllegalStateException();
						KeyedLoader.cameraZ = -525267415 * modelZ;
					}
				}
			}

			// Phase 2 — convert the look-target tile into a world point
			int drift_x = 256 + LookTileX.value * 1721051648;
			int drift_z = 256 + 575702528 * HuffmanCodec.lookTileZ;
			int drift_y = ClientUtil.getTileHeight(drift_x, drift_z, 1173770455 * WorldView.plane, 983404535)
					- -396203291 * ShaderDefine.lookHeight;

			// Phase 3 — compute angles from the camera to the look-target point
			int dx = drift_x - -1724003689 * CameraX.position; // horizontal delta x
			int dy = drift_y - HuffmanCodec.tableSeed * 1391711947; // vertical delta
			int dz = drift_z - KeyedLoader.cameraZ * 966815257; // horizontal delta z

			// Pitch = atan2(dy, horizontal_dist); Yaw = atan2(dx, dz) in 14-bit units
			int pitch = (int) (Math.atan2(dy,
					(int) Math.sqrt(dx * dx + dz * dz)) * 2607.5945876176133D)
					& 16383;
			// The yaw uses the negated factor, so it turns the opposite way from the raw atan2
			// angle. The mask keeps it in 0 to 16383.
			int yaw = (int) (Math.atan2(dx, dz) * -2607.5945876176133D) & 16383;

			// Hard-clamp pitch to [1024, 3072]
			if (pitch < 1024) {
				pitch = 1024;
			}
			if (pitch > 3072) {
				if (depth >= 1098076377)
					throw new IllegalStateException();
				pitch = 3072;
			}

			// Gradually approach the target pitch without overshooting
			if (CameraState.pitchAngle * 177112035 < pitch) {
				if (depth >= 1098076377)
					return;
				// The gap is shifted right by 3 and the step left by 3, so each pitch step is a
				// multiple of 8.
				CameraState.pitchAngle += (2061395921 * ScriptOps.rotationBase
						+ (pitch - CameraState.pitchAngle * 177112035 >> 3) * (ColorConfig.rotationSpeed * -875002065) / 1000
								<< 3)
						* -626599477;
				if (177112035 * CameraState.pitchAngle > pitch) {
					if (depth >= 1098076377)
						while (true) {
						}
					CameraState.pitchAngle = -626599477 * pitch;
				}
			}

			if (CameraState.pitchAngle * 177112035 > pitch) {
				if (depth >= 1098076377)
					throw new IllegalStateException();
				CameraState.pitchAngle -= -626599477
						* (2061395921 * ScriptOps.rotationBase
								+ -875002065 * ColorConfig.rotationSpeed * (177112035 * CameraState.pitchAngle - pitch >> 3) / 1000
										<< 3);
				if (177112035 * CameraState.pitchAngle < pitch) {
					if (depth >= 1098076377)
						throw new IllegalStateException();
					CameraState.pitchAngle = pitch * -626599477;
				}
			}

			// Shortest-arc yaw delta on a 16384-unit circle
			int yawDiff = yaw - CameraYaw.angle * -800279159;
			if (yawDiff > 8192) {
				if (depth >= 1098076377)
					throw new IllegalStateException();
				yawDiff -= 16384; // full circle
			}
			if (yawDiff < -8192) {
				if (depth >= 1098076377)
					return;
				yawDiff += 16384; // full circle
			}

			int yawStep = yawDiff >> 3;
			if (yawStep > 0) {
				CameraYaw.angle += (yawStep * (-875002065 * ColorConfig.rotationSpeed) / 1000
						+ 2061395921 * ScriptOps.rotationBase << 3)
						* 1101418681;
				// The result is masked back into 0 to 16383 after the step, so the stored yaw
				// never leaves the circle.
				CameraYaw.angle = (CameraYaw.angle * -800279159 & 16383)
						* 1101418681;
			}

			if (yawStep < 0) {
				CameraYaw.angle -= 1101418681 * (-875002065 * ColorConfig.rotationSpeed * -yawStep / 1000 + ScriptOps.rotationBase * 2061395921 << 3);
				CameraYaw.angle = 1101418681 * (CameraYaw.angle * -800279159 & 16383);
			}

			// Phase 4 — check overshoot and snap to target if overshot direction
			int yawDiffCheck = yaw - CameraYaw.angle * -800279159;
			if (yawDiffCheck > 8192) {
				if (depth >= 1098076377)
					while (true) {
					}
				yawDiffCheck -= 16384;
			}
			if (yawDiffCheck < -8192) {
				if (depth >= 1098076377)
					return;
				yawDiffCheck += 16384;
			}

			// If the step went past the target, the yaw snaps to it and is not left to swing back.
			if (yawDiffCheck < 0) {
				if (depth >= 1098076377)
					while (true) {
					}
				if (yawStep > 0) {
					CameraYaw.angle = yaw * 1101418681;
					CameraIdle.ticks = 0;
					return;
				}
			}
			if (yawDiffCheck > 0 && yawStep < 0) {
				if (depth >= 1098076377)
					while (true) {
					}
				CameraYaw.angle = yaw * 1101418681;
			}

			// Any frame that reaches here, or snaps the yaw above, resets the idle counter.
			CameraIdle.ticks = 0;
		} catch (RuntimeException exception) {
			throw ErrorWrapper.wrap(exception, "w.hk(" + ')');
		}
	}

	// Script opcode: compares the top two ints of the stack and jumps if the first is greater
	static final void execIfGreater(RenderRequest request, int opcode) {
		try {
			request.intStackSize -= -1880411274;
			if (request.intStack[request.intStackSize * 1632650099] > request.intStack[request.intStackSize * 1632650099 + 1]) { // compare top two
				if (opcode >= 460728476)
					while (true) {
					}
				request.pc += 691085025 * request.intOperands[request.pc * 1413784865]; // jump if greater
			}
		} catch (RuntimeException exception) {
			throw ErrorWrapper.wrap(exception, "w.as(" + ')');
		}
	}
}
