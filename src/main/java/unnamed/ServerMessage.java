package unnamed;

/** A node that carries one object: a string, a byte array, a model... */
public class ServerMessage extends Node {
	/**
	 * This can be any object; readers cast or print it as they need.
	 */
	public Object payload;

	public ServerMessage(Object payload) {
		this.payload = payload;
	}
}
