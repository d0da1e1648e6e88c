/*
 * Hands drawing and centring to FontRenderer, passing this class's strip image with FontRenderer's
 * charset, glyph table and a glyph height of 16. centerOffset never touches the image, but
 * fontImage must be assigned before either drawing call.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * FontRenderer's bold font drawn from its own strip, font10_bold1.png.
 */
public final class FontBold10Alt {
	public static Image fontImage;

	public static void drawText(String s, int x, int y, Graphics g) {
		FontRenderer.drawText(s, x, y, g, fontImage, FontRenderer.charset, FontRenderer.glyphs, 16);
	}

	public static void drawWrappedText(String s, int x, int y, int maxWidth, Graphics g) {
		FontRenderer.drawWrappedText(s, x, y, maxWidth, g, fontImage, FontRenderer.glyphs, 16);
	}

	public static int centerOffset(String s, int areaWidth) {
		return FontRenderer.centerOffset(s, areaWidth);
	}
}
