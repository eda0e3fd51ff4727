package unnamed;

/** Where debug messages from client scripts go while the console is on. */
public class ConsoleHooks {
	static ConsoleHooks printer = new ConsoleHooks();

	/** Prints the message (the first argument). */
	void invoke(Object[] arguments, byte guard) {
		// Only the first argument is printed; an empty array throws.
		System.out.println(arguments[0]);
	}
}
