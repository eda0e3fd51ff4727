package unnamed;

/**
 * Holds the last named request type; null until a request names one.
 */
public class RequestState {
	/** The request type the last script request named (RenderOp.sendLogin). */
	static RequestTypes selectedType;
}
