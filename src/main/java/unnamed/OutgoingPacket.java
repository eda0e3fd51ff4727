package unnamed;

/**
 * One packet being built for the game service: its kind and the buffer its bytes are written to
 * (the opcode first, ciphered, when it has a kind). Packets are pooled.
 */
public class OutgoingPacket {

	/** Packets sent and free for reuse (ScriptOps.pollBuffer takes them; poolSize read as poolSize * 1092014693). */
	static final OutgoingPacket[] pool = new OutgoingPacket[300];

	static int poolSize;

	Network type;

	/**
	 * Each packet has its own 5000-byte buffer, which is kept while it waits in the pool.
	 */
	BitBuffer buffer = new BitBuffer(5000);

	/** Returns the packet to the pool once its bytes went out. */
	void release() {
		// Once 300 packets are pooled, a released packet is simply dropped.
		if (poolSize * 1092014693 < pool.length) {
			pool[poolSize * 1092014693] = this;
			// Advances the count in its stored encoding.
			poolSize += 94015341;
		}
	}
}
