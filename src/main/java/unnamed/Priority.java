/*
 * Six shared Priority instances carry values 0 to 5; LOW and HIGH come from field initializers,
 * the rest from the static block, and only this package can create more.
 */
package unnamed;

public class Priority
{

	static final Priority LOWEST;

	public static final Priority NONE;

	public static final Priority LOW = new Priority(2);

	public static final Priority MEDIUM;

	public static final Priority HIGH = new Priority(4);

	public static final Priority HIGHEST;

	public final int value;

	static {
		LOWEST = new Priority(1);
		NONE = new Priority(0);
		MEDIUM = new Priority(3);
		HIGHEST = new Priority(5);
	}

	Priority(int value) {
		try {
			this.value = value;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "hh.<init>(" + ')');
		}
	}

}
