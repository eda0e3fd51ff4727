package unnamed;

import java.util.Random;

/** A random sequence fixed by its seed, so what it generates is the same on every run. */
public class SeededRandom extends Random {
	SeededRandom(long seed) {
		// The same seed always produces the same sequence of values.
		super(seed);
	}
}
