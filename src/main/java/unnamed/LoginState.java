package unnamed;

/**
 * One step of the staged start-up load (see LoginStates and StateLoader.processState). Its index in
 * Session.states is stored encoded: read it as index * 14052245. Also holds the resource index read
 * from the archive file.
 */
public class LoginState {
	static ResourceIndex resourceIndex;

	int index;

	LoginState(int index) {
		// Stored as index * -1923381315; read it back as index * 14052245.
		this.index = index * -1923381315;
	}
}
