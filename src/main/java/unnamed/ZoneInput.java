/*
 * Sets MainCanvas.screenState to 9 on key code -7, or for a pointer position inside zones[0] with
 * its edges included; zones[0] must be assigned before handlePointer is called.
 */
package unnamed;

public final class ZoneInput {
	int state = 1;
	Region[] zones = new Region[1];
	Region activeZone;

	public final void handleKey(int keyCode) {
		if (keyCode == -7)
			MainCanvas.screenState = 9;
	}

	protected final void handlePointer(int x, int y) {
		if (((x >= zones[0].left & x <= zones[0].right)) && (y >= zones[0].top && y <= zones[0].bottom))
			MainCanvas.screenState = 9;
	}
}
