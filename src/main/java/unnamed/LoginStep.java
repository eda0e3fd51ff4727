package unnamed;

/**
 * The steps of one login attempt: CONNECT opens the connection and writes the login block,
 * AWAIT_RESPONSE waits for the one-byte reply.
 */
public class LoginStep {

	static final LoginStep CONNECT = new LoginStep();

	/**
	 * Steps carry no data and are told apart by identity alone.
	 */
	static final LoginStep AWAIT_RESPONSE = new LoginStep();
}
