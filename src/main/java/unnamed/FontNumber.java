package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Draws a patient's order number from the digit strip Fontnumber.png.
 */
public final class FontNumber {
	public static Image image;

	public static void drawText(String digits, int x, int y, Graphics g) {
		// The charset is only the ten digits; glyph height is the whole strip's height.
		FontRenderer.drawText(digits, x, y, g, image, "0123456789", SmallTextRenderer.digitGlyphs, image.getHeight());
	}
}
