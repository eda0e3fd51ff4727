package unnamed;

/**
 * One #define put ahead of a shader source: "#define name value".
 */
public class ShaderDefine {
	/** Shader variants defined so far (reset with the client). */
	static int count;
	/** Height of the camera's look target (stored encoded: read lookHeight * -396203291). */
	static int lookHeight;

	/**
	 * Queues the sound request of a scene action (a region update's, or with the flag a camera
	 * transition's) as Category.createAndRegister queues an area sound: none while sound is off,
	 * for no loops, for id -1 or with 50 requests waiting. The request is of kind 2; the flag is its
	 * last parameter (1 set, 0 clear).
	 */
	static Request createRequest(int id, int loops, int delay, int x, boolean flag, int y, int guard) {
		// No request when sound is off, for no loops, for id -1, or with 50 already queued.
		if (client.options.soundVolume.level((byte) -17) == 0 || loops == 0 || id == -1 || ResourceManager.requestCount * -1141003469 >= 50) {
			return null;
		}
		Request request = new Request((byte) 2, id, loops, delay, x, y, flag ? 1 : 0, null);
		// Increments the encoded count, then fills slot count - 1: a count of 3 becomes 4 and slot
		// 3 is filled. The check above keeps slots below 50.
		ResourceManager.requests[(ResourceManager.requestCount += 1291470843) * -1141003469 - 1] = request;
		return request;
	}

	String name;
	String value;
}
