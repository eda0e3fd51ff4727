package unnamed;

/**
 * Where an action request finds the entity it acts on, or null when there is none now.
 */
public interface ItemSource {
	/**
	 * Null means there is no entity now; callers must check on every call.
	 */
	Entity getEntity(int guard);
}
