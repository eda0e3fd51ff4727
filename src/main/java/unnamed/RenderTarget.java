package unnamed;

/** A component a script works on: its packed id (interface << 16 | component) and its dynamic child index, -1 for itself. */
public class RenderTarget {
	int id;
	int index = -1;
}
