package unnamed;

/** The data the scripts' data operations share; a script may drop it (ScriptCounter.resetScriptState). */
public class DataSource {
	static byte[] data;

	static void reset(byte guard) {
		// Later data operations see null until new data is set.
		data = null;
	}
}
