/*
 * Draws a single line of text from a glyph strip with 25-pixel-tall cells, and computes the offset
 * that centres a string in a given width. Both methods map each character to glyphs through its
 * first index in charset, with index 0, a space, standing in for characters not listed. Because of
 * this shared lookup, centerOffset sums exactly the widths by which drawText advances. image must
 * be assigned before drawText runs.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public final class TitleTextRenderer
{
	/**
	 * Strip read by drawText; drawRegion is handed it directly, so it must be non-null before
	 * drawing.
	 */
	public static Image image;
	private static int textWidth;

	/**
	 * The position k of a character here selects glyphs[k], so that array needs an entry for every
	 * index this string can return.
	 */
	private static String charset = " abcdefghijklmnopqrstuvwxyzsABCDEFGHIJKLMNOPQRSTUVWXYZ\u0111\u00e1\u00e0\u1ea3\u00e3\u1ea1\u0103\u1eaf\u1eb1\u1eb3\u1eb5\u1eb7\u00e2\u1ea5\u1ea7\u1ea9\u1eab\u1ead\u00e9\u00e8\u1ebb\u1ebd\u1eb9\u00ea\u1ebf\u1ec1\u1ec3\u1ec5\u1ec7\u00ed\u00ec\u1ec9\u0129\u1ecb\u00f3\u00f2\u1ecf\u00f5\u1ecd\u00f4\u1ed1\u1ed3\u1ed5\u1ed7\u1ed9\u01a1\u1edb\u1edd\u1edf\u1ee1\u1ee3\u00fa\u00f9\u1ee7\u0169\u1ee5\u01b0\u1ee9\u1eeb\u1eed\u1eef\u1ef1\u00fd\u1ef3\u1ef7\u1ef9\u1ef5\u0110\u00c1\u00c0\u1ea2\u00c3\u1ea0\u00c2\u1ea4\u1ea6\u1ea8\u1eaa\u1eac\u0102\u1eae\u1eb0\u1eb2\u1eb4\u1eb6\u00c9\u00c8\u1eba\u1ebc\u1eb8\u00ca\u1ebe\u1ec0\u1ec2\u1ec4\u1ec6\u00cd\u00cc\u1ec8\u0128\u1eca\u00d3\u00d2\u1ece\u00d5\u1ecc\u00d4\u1ed0\u1ed2\u1ed4\u1ed6\u1ed8\u01a0\u1eda\u1edc\u1ede\u1ee0\u1ee2\u00da\u00d9\u1ee6\u0168\u1ee4\u01af\u1ee8\u1eea\u1eec\u1eee\u1ef0\u00dd\u1ef2\u1ef6\u1ef8\u1ef4\u1edc\u1ede\u1ee0\u1ee2\u00da\u00d9\u1ee6\u0168\u1ee4\u01af\u1ee8\u1eea\u1eec\u1eee\u1ef0\u00dd\u1ef2\u1ef6\u1ef8\u1ef4";
	
	/**
	 * Read as sourceX, the left column of the glyph's cell in image, and width, which is both the
	 * cell width and the advance.
	 */
	private static GlyphInfo[] glyphs = new GlyphInfo[] { new GlyphInfo(0, 7),
		new GlyphInfo(9, 12), new GlyphInfo(23, 12), new GlyphInfo(37, 11),
		new GlyphInfo(50, 12), new GlyphInfo(64, 12), new GlyphInfo(78, 9),
		new GlyphInfo(89, 12), new GlyphInfo(103, 12), new GlyphInfo(117, 5),
		new GlyphInfo(124, 9), new GlyphInfo(135, 13), new GlyphInfo(150, 5),
		new GlyphInfo(157, 18), new GlyphInfo(177, 12), new GlyphInfo(191, 13),
		new GlyphInfo(206, 12), new GlyphInfo(220, 12), new GlyphInfo(234, 9),
		new GlyphInfo(245, 11), new GlyphInfo(258, 9), new GlyphInfo(269, 12),
		new GlyphInfo(283, 11), new GlyphInfo(298, 19), new GlyphInfo(319, 15),
		new GlyphInfo(336, 11), new GlyphInfo(352, 10), new GlyphInfo(364, 11),
		new GlyphInfo(377, 16), new GlyphInfo(395, 13), new GlyphInfo(410, 13),
		new GlyphInfo(425, 14), new GlyphInfo(441, 11), new GlyphInfo(454, 11),
		new GlyphInfo(467, 14), new GlyphInfo(483, 13), new GlyphInfo(498, 9),
		new GlyphInfo(509, 10), new GlyphInfo(521, 14), new GlyphInfo(537, 11),
		new GlyphInfo(550, 16), new GlyphInfo(568, 14), new GlyphInfo(584, 15),
		new GlyphInfo(601, 12), new GlyphInfo(615, 15), new GlyphInfo(632, 15),
		new GlyphInfo(649, 13), new GlyphInfo(664, 13), new GlyphInfo(679, 13),
		new GlyphInfo(694, 16), new GlyphInfo(712, 22), new GlyphInfo(736, 16),
		new GlyphInfo(754, 16), new GlyphInfo(772, 13), new GlyphInfo(787, 13),
		new GlyphInfo(802, 12), new GlyphInfo(816, 12), new GlyphInfo(830, 12),
		new GlyphInfo(844, 12), new GlyphInfo(858, 12), new GlyphInfo(872, 12),
		new GlyphInfo(886, 12), new GlyphInfo(900, 12), new GlyphInfo(914, 12),
		new GlyphInfo(928, 12), new GlyphInfo(942, 12), new GlyphInfo(956, 12),
		new GlyphInfo(970, 15), new GlyphInfo(987, 15), new GlyphInfo(1004, 13),
		new GlyphInfo(1019, 12), new GlyphInfo(1033, 12),
		new GlyphInfo(1047, 12), new GlyphInfo(1061, 12),
		new GlyphInfo(1075, 12), new GlyphInfo(1089, 12),
		new GlyphInfo(1103, 12), new GlyphInfo(1117, 12),
		new GlyphInfo(1131, 15), new GlyphInfo(1148, 14),
		new GlyphInfo(1164, 13), new GlyphInfo(1179, 12),
		new GlyphInfo(1193, 12), new GlyphInfo(1207, 7), new GlyphInfo(1216, 8),
		new GlyphInfo(1226, 5), new GlyphInfo(1233, 8), new GlyphInfo(1243, 5),
		new GlyphInfo(1250, 13), new GlyphInfo(1265, 13),
		new GlyphInfo(1280, 13), new GlyphInfo(1295, 13),
		new GlyphInfo(1310, 13), new GlyphInfo(1325, 13),
		new GlyphInfo(1340, 15), new GlyphInfo(1357, 15),
		new GlyphInfo(1374, 13), new GlyphInfo(1389, 13),
		new GlyphInfo(1404, 13), new GlyphInfo(1419, 13),
		new GlyphInfo(1434, 13), new GlyphInfo(1449, 13),
		new GlyphInfo(1464, 13), new GlyphInfo(1479, 13),
		new GlyphInfo(1494, 13), new GlyphInfo(1509, 12),
		new GlyphInfo(1523, 12), new GlyphInfo(1537, 12),
		new GlyphInfo(1551, 12), new GlyphInfo(1565, 12),
		new GlyphInfo(1579, 15), new GlyphInfo(1596, 15),
		new GlyphInfo(1613, 15), new GlyphInfo(1630, 15),
		new GlyphInfo(1647, 15), new GlyphInfo(1664, 15),
		new GlyphInfo(1681, 14), new GlyphInfo(1697, 14),
		new GlyphInfo(1713, 13), new GlyphInfo(1728, 13),
		new GlyphInfo(1743, 14), new GlyphInfo(1759, 16),
		new GlyphInfo(1777, 16), new GlyphInfo(1795, 16),
		new GlyphInfo(1813, 15), new GlyphInfo(1830, 16),
		new GlyphInfo(1848, 16), new GlyphInfo(1866, 16),
		new GlyphInfo(1884, 17), new GlyphInfo(1903, 16),
		new GlyphInfo(1921, 16), new GlyphInfo(1939, 16),
		new GlyphInfo(1957, 16), new GlyphInfo(1975, 16),
		new GlyphInfo(1993, 16), new GlyphInfo(2011, 16),
		new GlyphInfo(2029, 16), new GlyphInfo(2047, 16),
		new GlyphInfo(2065, 16), new GlyphInfo(2083, 11),
		new GlyphInfo(2096, 11), new GlyphInfo(2109, 11),
		new GlyphInfo(2122, 11), new GlyphInfo(2135, 11),
		new GlyphInfo(2148, 11), new GlyphInfo(2161, 14),
		new GlyphInfo(2177, 14), new GlyphInfo(2193, 14),
		new GlyphInfo(2209, 11), new GlyphInfo(2222, 11),
		new GlyphInfo(2235, 9), new GlyphInfo(2246, 9), new GlyphInfo(2257, 9),
		new GlyphInfo(2268, 10), new GlyphInfo(2280, 9),
		new GlyphInfo(2291, 15), new GlyphInfo(2308, 15),
		new GlyphInfo(2325, 15), new GlyphInfo(2342, 15),
		new GlyphInfo(2359, 15), new GlyphInfo(2376, 15),
		new GlyphInfo(2393, 16), new GlyphInfo(2411, 16),
		new GlyphInfo(2429, 16), new GlyphInfo(2447, 15),
		new GlyphInfo(2464, 15), new GlyphInfo(2481, 18),
		new GlyphInfo(2501, 18), new GlyphInfo(2521, 18),
		new GlyphInfo(2541, 18), new GlyphInfo(2561, 18),
		new GlyphInfo(2581, 18), new GlyphInfo(2601, 13),
		new GlyphInfo(2616, 13), new GlyphInfo(2631, 13),
		new GlyphInfo(2646, 13), new GlyphInfo(2661, 14),
		new GlyphInfo(2677, 17), new GlyphInfo(2696, 17),
		new GlyphInfo(2715, 17), new GlyphInfo(2734, 17),
		new GlyphInfo(2753, 17), new GlyphInfo(2772, 17),
		new GlyphInfo(2791, 16), new GlyphInfo(2809, 16),
		new GlyphInfo(2827, 16), new GlyphInfo(2845, 16),
		new GlyphInfo(2863, 16), new GlyphInfo(2881, 18),
		new GlyphInfo(2901, 18), new GlyphInfo(2921, 18),
		new GlyphInfo(2941, 18), new GlyphInfo(2961, 13),
		new GlyphInfo(2976, 13), new GlyphInfo(2991, 13),
		new GlyphInfo(3006, 13), new GlyphInfo(3021, 14),
		new GlyphInfo(3037, 17), new GlyphInfo(3056, 17),
		new GlyphInfo(3075, 17), new GlyphInfo(3094, 17),
		new GlyphInfo(3113, 17), new GlyphInfo(3132, 17),
		new GlyphInfo(3151, 16), new GlyphInfo(3169, 16),
		new GlyphInfo(3187, 16), new GlyphInfo(3205, 16),
		new GlyphInfo(3223, 16) };

	/**
	 * Lays str out left to right from x, one glyph cell per character; an empty string draws
	 * nothing.
	 */
	public static void drawText(String str, int x, int y, Graphics g)
	{
		textWidth = 0;
		char[] chars = str.toCharArray();

		for (int i = 0; i < chars.length; i++)
		{
			int k = charset.indexOf(chars[i]);
			if(chars[i] == 'v')
				System.out.println(glyphs[k].width+"/"+glyphs[k].sourceX);
			
			// A character not in charset, a digit for example, gets -1 and falls back to glyph 0,
			// the space.
			if (k == -1)
			{
				k = 0;
			}
			// Copies a 25-pixel-tall cell from the top row of image without transformation; anchor
			// 0 places the cell's top-left corner at the destination point.
			g.drawRegion(image, glyphs[k].sourceX, 0, glyphs[k].width, 25, Sprite.TRANS_NONE, x, 50, 0);
			// The next glyph starts where this cell ends, so glyphs sit edge to edge.
			x += glyphs[k].width;
			textWidth += glyphs[k].width;
		}
	}

	/**
	 * Returns the x offset that centres str in width pixels: half the space left over after
	 * summing the glyph widths. Nothing is drawn and no state changes. For width 240 and text
	 * totalling 101 pixels it returns (240 - 101) / 2 = 69. An empty string returns width / 2.
	 */
	public static int centerOffset(String str, int width)
	{
		int length = 0;
		char[] chars = str.toCharArray();
		for (int i = 0; i < chars.length; i++)
		{
			// Same lookup and fallback as drawText, so the sum equals the advance drawText makes
			// for str.
			int k = charset.indexOf(chars[i]);
			if (k == -1)
			{
				k = 0;
			}
			length += glyphs[k].width;
		}
		// Integer division rounds toward zero, and text wider than width gives a negative offset:
		// (100 - 103) / 2 is -1.
		return (width - length) / 2;
	}
}
