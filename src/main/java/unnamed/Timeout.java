/*
 * Holds a 3000 ms timeout and the time in milliseconds when the object was created.
 */
package unnamed;

public final class Timeout {
	long timeoutMs = 3000;

	long startTime = System.currentTimeMillis();

}
