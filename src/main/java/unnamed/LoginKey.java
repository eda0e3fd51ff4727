package unnamed;

import java.math.BigInteger;

/**
 * The public half of the login RSA key: the block with the session keys is encrypted with it. The
 * private half is kept by the stand-in game service (stubs/login-private-key.properties).
 */
public class LoginKey {

	/**
	 * Must pair with the private half the service holds, or the service cannot read the login
	 * block.
	 */
	static final BigInteger modulus = new BigInteger("94122296922776135824856203086955964543165634804412437265791289626669579887687835257706978456968463481925669605168141350334904663073362701973756993302363194202644083670168141827990299766641109995959987988435739305460882919535336748074387331382442126246065997748119258805476764844431611644828169283093965476819");

	/**
	 * The block is raised to this exponent modulo the modulus, so as a number it must be smaller
	 * than the modulus.
	 */
	static final BigInteger exponent = new BigInteger("65537");
}
