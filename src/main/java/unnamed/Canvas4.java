package unnamed;

/**
 * An operation on an interface component, run with the script state that names the component
 * (RenderRequest.widget and widgetChild) and two int arguments.
 */
public interface Canvas4 {
	/**
	 * first and second are the operation's int arguments; request names the component it acts on.
	 */
	void run(int first, int second, RenderRequest request);
}
