/*
 * Declares the seventeen start-up load steps as shared LoginState constants, each built with its
 * place, 0 to 16.
 */
package unnamed;

/**
 * The steps of the start-up load, in the order StateLoader.processState runs them (Session.states).
 */
public class LoginStates {
	static final LoginState INIT = new LoginState(0);
	static final LoginState POST_INIT = new LoginState(1);
	static final LoginState LOAD_A = new LoginState(2);
	static final LoginState LOAD_B = new LoginState(3);
	static final LoginState LOAD_C = new LoginState(4);
	/**
	 * The number passed, not the letter in the name, gives a step its place: LOAD_H takes 5,
	 * between LOAD_C and LOAD_D.
	 */
	static final LoginState LOAD_H = new LoginState(5);
	static final LoginState LOAD_D = new LoginState(6);
	static final LoginState LOAD_E = new LoginState(7);
	static final LoginState LOAD_F = new LoginState(8);
	static final LoginState LOAD_G = new LoginState(9);
	static final LoginState LOAD_I = new LoginState(10);
	static final LoginState LOAD_N = new LoginState(11);
	static final LoginState LOAD_J = new LoginState(12);
	static final LoginState LOAD_K = new LoginState(13);
	static final LoginState LOAD_L = new LoginState(14);
	static final LoginState LOAD_M = new LoginState(15);
	/**
	 * The last step is 16, but LoginState stores it encoded, so compare index * 14052245, not the
	 * raw field, with 16.
	 */
	static final LoginState WAIT_FOR = new LoginState(16);
}
