/*
 * Hands the two ints and the request straight to the operation; the guard is not used.
 */
package unnamed;

/**
 * Runs component operations (NotificationManager.queueComponentOp).
 */
public class ComponentRunner {
	static void run(Canvas4 operation, int first, int second, RenderRequest request, byte guard) {
		operation.run(first, second, request);
	}
}
