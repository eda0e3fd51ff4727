package unnamed;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/** The 64-byte digest that archive indexes hold for each group and the master table for each index. */
public class Codec {
	/** The SHA-512 digest of data[offset, offset + length). */
	static byte[] digest(byte[] data, int offset, int length, byte guard) {
		try {
			MessageDigest digest = MessageDigest.getInstance("SHA-512");
			// Only data[offset, offset + length) is hashed; the rest of the array is ignored.
			digest.update(data, offset, length);
			return digest.digest();
		} catch (NoSuchAlgorithmException e) {
			// Every Java platform must offer SHA-512, so this is not expected to be reached.
			throw new RuntimeException(e);
		}
	}
}
