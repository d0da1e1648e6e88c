package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * SmallTextRenderer's font drawn from its own strip, font9.png. drawWrappedText wraps at x as
 * SmallTextRenderer does; drawWrappedTextAlt and centerOffset centre as FontRenderer does.
 */
public final class BodyTextRenderer {
	public static Image image;

	public static void drawText(String s, int x, int y, Graphics g) {
		SmallTextRenderer.drawText(s, x, y, g, image);
	}

	public static void drawWrappedText(String s, int x, int y, int maxWidth, Graphics g) {
		SmallTextRenderer.drawWrappedText(s, x, y, maxWidth, g, image);
	}

	public static void drawWrappedTextAlt(String s, int x, int y, int maxWidth, Graphics g) {
		// 17 is this strip's glyph height; the bold fonts pass 16.
		FontRenderer.drawWrappedText(s, x, y, maxWidth, g, image, SmallTextRenderer.glyphs, 17);
	}

	/**
	 * Centres with SmallTextRenderer's glyph widths, the same ones this font draws with.
	 */
	public static int centerOffset(String s, int areaWidth) {
		return FontRenderer.centerOffset(s, areaWidth, SmallTextRenderer.glyphs);
	}
}
