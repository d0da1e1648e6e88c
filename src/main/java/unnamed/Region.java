package unnamed;

/**
 * Rectangle used as a touch area: a point is inside when it lies between the edges, edges
 * included.
 */
public final class Region {
	/**
	 * Edges default to 0, which still matches the point (0, 0).
	 */
	int left;
	int right;
	int top;
	int bottom;
}
