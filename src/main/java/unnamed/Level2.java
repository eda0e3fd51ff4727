/*
 * Holds five shared immutable Level2 instances with int values 0 to 4; ZERO comes from its field
 * initializer and the other four from the static block.
 */
package unnamed;

public class Level2
{

    public final int value;

	public static final Level2 ZERO = new Level2(0);

	public static final Level2 ONE;

    public static final Level2 TWO;

	public static final Level2 THREE;

	public static final Level2 FOUR;

	Level2(int value) {
		try {
			this.value = value;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "hf.<init>(" + ')');
		}
	}

	static {
		FOUR = new Level2(4);
		THREE = new Level2(3);
		TWO = new Level2(2);
		ONE = new Level2(1);
	}
}
