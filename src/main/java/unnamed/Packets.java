package unnamed;

/**
 * What a client script is bound to: its kind, by key (stored encoded: read key * 2060535499);
 * scripts are stored under the key with the id above bit 10. Also holds the entity action packet
 * kind.
 */
public class Packets {
	static final Network entityAction = new Network(8);
	final int key;

	Packets(int key) {
		// Only the encoded form is stored, so compare key only after applying the read multiplier.
		this.key = key * 1353281251;
	}
}
