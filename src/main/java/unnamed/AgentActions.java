package unnamed;

/** Queues a run to (x, z) for a moving entity as a pending action. */
public class AgentActions extends Node {

	final Renderable entity;
	final int x;
	final int z;
	final int moveType;

	AgentActions(Renderable entity, int x, int z, int moveType) {
		this.entity = entity;
		this.x = x;
		this.z = z;
		this.moveType = moveType;
	}

	static void queueAction(Renderable entity, int x, int z, int moveType, int guard) {
		// Appended at the tail, so queued runs are kept in the order they were asked for.
		PendingActions.queue.addLast(new AgentActions(entity, x, z, moveType), 0);
	}
}
