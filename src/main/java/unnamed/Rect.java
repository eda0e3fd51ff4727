/*
 * Mutable holder for a rectangle's minimum and maximum x and y.
 */
package unnamed;

public class Rect
{
	
	int minX;
	int minY;
	int maxX;
	int maxY;

	Rect() {
	}

}
