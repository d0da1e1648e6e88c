/*
 * Draws strings from a single-row font strip image. Each character is looked up in charset, and
 * its position picks an entry in glyphs giving the horizontal slice of fontImage to copy; drawing
 * then moves right by that slice's width. charset and glyphs are parallel by position, so adding
 * or reordering a character means changing both at the same index. fontImage must be assigned
 * before drawText runs, and textWidth is shared static state that each call overwrites.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public final class BitmapFont {
	/**
	 * Holds the glyphs side by side on one row. drawText copies 17-pixel-tall slices starting at y
	 * 0, so the image must be at least 17 pixels high and at least as wide as the furthest sourceX
	 * plus width.
	 */
	public static Image fontImage;

	/**
	 * Running total of glyph widths for the most recent drawText call. It is reset to 0 at the
	 * start of each call, so it never spans two strings.
	 */
	private static int textWidth;

	/**
	 * The position of a character here is its index into glyphs. Lookup uses indexOf, which
	 * returns the first match, so a character that appears more than once is only ever drawn from
	 * its first position. The first character, a space, also serves as the fallback glyph for
	 * anything not listed.
	 */
	private static String charset = " 1234567890:;”"
			+ "”’’‛’`"
			+ "“”«»‹›"
			+ "<,>.?/!@#$%^&*()-_=+|\\[]{}~`ab"
			+ "cdefghijklmnopqrstuvwxyz"
			+ "ABCDEFGHIJKLMNOPQRSTUVWXYZ"
			+ "\u0111\u00e1\u00e0\u1ea3\u00e3\u1ea1\u0103\u1eaf\u1eb1\u1eb3\u1eb5\u1eb7\u00e2\u1ea5\u1ea7\u1ea9\u1eab\u1ead\u00e9\u00e8\u1ebb\u1ebd\u1eb9\u00ea\u1ebf\u1ec1\u1ec3\u1ec5\u1ec7"
			+ "\u00ed\u00ec\u1ec9\u0129\u1ecb"
			+ "óòỏõọôốồổỗộơớờởỡợ"
			+ "úùủũụưứừửữự"
			+ "ýỳỷỹỵ"
			+"ĐÁÀẢÃẠÂẤẦẨẪẬĂẮẰẲẴẶÉÈẺẼẸÊẾỀỂỄỆ"
			+"ÍÌỈĨỊÓÒỎÕỌÔỐỒỔỖỘƠỚỜỞỠỢÚÙỦŨỤƯỨỪỬỮỰÝỲỶỸỴ"
			;

	/**
	 * Entry i gives the x offset and width in pixels of the glyph for charset position i. In
	 * places the offsets leave an unused column between neighbours: for example, the first entry
	 * covers x 0 to 4 and the second starts at 6, so column 5 is never copied. The array needs an
	 * entry for every position drawText can look up, or indexing past its end throws
	 * ArrayIndexOutOfBoundsException.
	 */
	private static GlyphInfo[] glyphs = {
		new GlyphInfo(0, 5),
		new GlyphInfo(6, 7),
		new GlyphInfo(13, 8),
		new GlyphInfo(21, 8),
		new GlyphInfo(29, 10),
		new GlyphInfo(39, 8),
		new GlyphInfo(47, 9),
		new GlyphInfo(56, 8),
		new GlyphInfo(64, 9),
		new GlyphInfo(73, 9),
		new GlyphInfo(82, 9),
		new GlyphInfo(91, 4),
		new GlyphInfo(95, 5),
		new GlyphInfo(100, 8),
		new GlyphInfo(108, 8),
		new GlyphInfo(116, 6),
		new GlyphInfo(122, 6),
		new GlyphInfo(128, 6),
		new GlyphInfo(134, 6),
		new GlyphInfo(140, 5),
		new GlyphInfo(145, 8),
		new GlyphInfo(153, 8),
		new GlyphInfo(161, 8),
		new GlyphInfo(169, 8),
		new GlyphInfo(177, 5),
		new GlyphInfo(182, 5),
		new GlyphInfo(187, 9),
		new GlyphInfo(196, 6),
		new GlyphInfo(202, 9),
		new GlyphInfo(211, 4),
		new GlyphInfo(215, 7),
		new GlyphInfo(222, 5),
		new GlyphInfo(231, 4),
		new GlyphInfo(235, 13),
		new GlyphInfo(248, 10),
		new GlyphInfo(258, 9),
		new GlyphInfo(267, 14),
		new GlyphInfo(281, 10),
		new GlyphInfo(291, 12),
		new GlyphInfo(303, 9),
		new GlyphInfo(312, 7),
		new GlyphInfo(319, 6),
		new GlyphInfo(325, 6),
		new GlyphInfo(331, 11),
		new GlyphInfo(342, 10),
		new GlyphInfo(352, 11),
		new GlyphInfo(363, 4),
		new GlyphInfo(367, 8),
		new GlyphInfo(375, 7),
		new GlyphInfo(382, 6),
		new GlyphInfo(388, 9),
		new GlyphInfo(397, 9),
		new GlyphInfo(406, 11),
		new GlyphInfo(417, 5),
		new GlyphInfo(422, 8),
		new GlyphInfo(430, 9),
		new GlyphInfo(439, 8),
		new GlyphInfo(448, 9),
		new GlyphInfo(457, 9),
		new GlyphInfo(466, 7),
		new GlyphInfo(473, 9),
		new GlyphInfo(482, 8),
		new GlyphInfo(490, 4),
		new GlyphInfo(494, 6),
		new GlyphInfo(500, 9),
		new GlyphInfo(509, 4),
		new GlyphInfo(513, 12),
		new GlyphInfo(525, 7),
		new GlyphInfo(533, 9),
		new GlyphInfo(542, 9),
		new GlyphInfo(551, 9),
		new GlyphInfo(560, 6),
		new GlyphInfo(567, 8),
		new GlyphInfo(575, 6),
		new GlyphInfo(582, 8),
		new GlyphInfo(590, 8),
		new GlyphInfo(599, 12),
		new GlyphInfo(611, 9),
		new GlyphInfo(620, 8),
		new GlyphInfo(629, 8),
		new GlyphInfo(637, 10),
		new GlyphInfo(648, 9),
		new GlyphInfo(657, 10),
		new GlyphInfo(667, 10),
		new GlyphInfo(677, 9),
		new GlyphInfo(686, 8),
		new GlyphInfo(695, 11),
		new GlyphInfo(706, 10),
		new GlyphInfo(716, 7),
		new GlyphInfo(723, 7),
		new GlyphInfo(730, 10),
		new GlyphInfo(740, 8),
		new GlyphInfo(749, 11),
		new GlyphInfo(760, 10),
		new GlyphInfo(770, 11),
		new GlyphInfo(781, 9),
		new GlyphInfo(790, 11),
		new GlyphInfo(802, 10),
		new GlyphInfo(813, 10),
		new GlyphInfo(823, 8),
		new GlyphInfo(832, 10),
		new GlyphInfo(842, 10),
		new GlyphInfo(853, 14),
		new GlyphInfo(867, 10),
		new GlyphInfo(877, 11),
		new GlyphInfo(888, 9),
		new GlyphInfo(897, 9),
		new GlyphInfo(908, 8),
		new GlyphInfo(916, 8),
		new GlyphInfo(924, 8),
		new GlyphInfo(932, 8),
		new GlyphInfo(940, 8),
		new GlyphInfo(948, 8),
		new GlyphInfo(956, 8),
		new GlyphInfo(964, 8),
		new GlyphInfo(972, 8),
		new GlyphInfo(980, 8),
		new GlyphInfo(988, 8),
		new GlyphInfo(996, 8),
		new GlyphInfo(1004, 8),
		new GlyphInfo(1014, 8),
		new GlyphInfo(1022, 10),
		new GlyphInfo(1032, 8),
		new GlyphInfo(1040, 8),
		new GlyphInfo(1048, 9),
		new GlyphInfo(1057, 9),
		new GlyphInfo(1066, 9),
		new GlyphInfo(1075, 9),
		new GlyphInfo(1084, 9),
		new GlyphInfo(1093, 9),
		new GlyphInfo(1102, 10),
		new GlyphInfo(1113, 9),
		new GlyphInfo(1122, 10),
		new GlyphInfo(1132, 9),
		new GlyphInfo(1141, 9),
		new GlyphInfo(1150, 4),
		new GlyphInfo(1156, 4),
		new GlyphInfo(1162, 5),
		new GlyphInfo(1167, 4),
		new GlyphInfo(1174, 4),
		new GlyphInfo(1178, 9),
		new GlyphInfo(1187, 9),
		new GlyphInfo(1196, 9),
		new GlyphInfo(1205, 9),
		new GlyphInfo(1214, 9),
		new GlyphInfo(1223, 9),
		new GlyphInfo(1232, 9),
		new GlyphInfo(1242, 9),
		new GlyphInfo(1251, 10),
		new GlyphInfo(1261, 9),
		new GlyphInfo(1270, 9),
		new GlyphInfo(1279, 10),
		new GlyphInfo(1289, 10),
		new GlyphInfo(1299, 10),
		new GlyphInfo(1309, 10),
		new GlyphInfo(1319, 10),
		new GlyphInfo(1329, 10),
		new GlyphInfo(1339, 8),
		new GlyphInfo(1347, 8),
		new GlyphInfo(1355, 8),
		new GlyphInfo(1363, 8),
		new GlyphInfo(1371, 8),
		new GlyphInfo(1379, 9),
		new GlyphInfo(1389, 10),
		new GlyphInfo(1399, 10),
		new GlyphInfo(1409, 10),
		new GlyphInfo(1419, 10),
		new GlyphInfo(1429, 10),
		new GlyphInfo(1439, 9),
		new GlyphInfo(1448, 9),
		new GlyphInfo(1457, 9),
		new GlyphInfo(1466, 9),
		new GlyphInfo(1475, 10),
		new GlyphInfo(1485, 10),
		new GlyphInfo(1496, 11),
		new GlyphInfo(1507, 11),
		new GlyphInfo(1518, 10),
		new GlyphInfo(1528, 11),
		new GlyphInfo(1539, 11),
		new GlyphInfo(1550, 11),
		new GlyphInfo(1561, 11),
		new GlyphInfo(1572, 11),
		new GlyphInfo(1583, 11),
		new GlyphInfo(1594, 11),
		new GlyphInfo(1605, 11),
		new GlyphInfo(1616, 10),
		new GlyphInfo(1626, 11),
		new GlyphInfo(1637, 11),
		new GlyphInfo(1648, 11),
		new GlyphInfo(1659, 11),
		new GlyphInfo(1670, 10),
		new GlyphInfo(1680, 9),
		new GlyphInfo(1689, 9),
		new GlyphInfo(1698, 9),
		new GlyphInfo(1707, 9),
		new GlyphInfo(1716, 9),
		new GlyphInfo(1725, 9),
		new GlyphInfo(1734, 10),
		new GlyphInfo(1744, 10),
		new GlyphInfo(1754, 10),
		new GlyphInfo(1764, 9),
		new GlyphInfo(1773, 9),
		new GlyphInfo(1782, 7),
		new GlyphInfo(1789, 7),
		new GlyphInfo(1796, 6),
		new GlyphInfo(1802, 7),
		new GlyphInfo(1809, 7),
		new GlyphInfo(1816, 11),
		new GlyphInfo(1827, 11),
		new GlyphInfo(1838, 11),
		new GlyphInfo(1849, 11),
		new GlyphInfo(1860, 10),
		new GlyphInfo(1870, 11),
		new GlyphInfo(1881, 11),
		new GlyphInfo(1892, 11),
		new GlyphInfo(1903, 11),
		new GlyphInfo(1914, 11),
		new GlyphInfo(1925, 10),
		new GlyphInfo(1935, 12),
		new GlyphInfo(1947, 12),
		new GlyphInfo(1959, 12),
		new GlyphInfo(1971, 12),
		new GlyphInfo(1983, 12),
		new GlyphInfo(1995, 12),
		new GlyphInfo(2007, 10),
		new GlyphInfo(2017, 10),
		new GlyphInfo(2027, 10),
		new GlyphInfo(2037, 10),
		new GlyphInfo(2047, 10),
		new GlyphInfo(2057, 12),
		new GlyphInfo(2069, 12),
		new GlyphInfo(2081, 12),
		new GlyphInfo(2093, 12),
		new GlyphInfo(2105, 12),
		new GlyphInfo(2117, 12),
		new GlyphInfo(2129, 11),
		new GlyphInfo(2140, 11),
		new GlyphInfo(2151, 10),
		new GlyphInfo(2161, 11),
		new GlyphInfo(2172, 11)};

	/**
	 * Draws text with its top-left corner at (xx, yy), advancing by each glyph's width with no
	 * extra spacing. For example, drawText("10", 20, y, g) finds '1' at position 1 (sourceX 6,
	 * width 7) and draws it at x 20. It then finds '0' at position 10 (sourceX 82, width 9) and
	 * draws it at x 27, leaving textWidth at 16. A null text throws NullPointerException from
	 * toCharArray.
	 */
	public static void drawText(String text, int xx, int yy, Graphics g) {
		BitmapFont.textWidth = 0;
		int currentX = xx;
		char[] chars = text.toCharArray();

		for (int i = 0; i < chars.length; i++) {
			int glyphIndex = BitmapFont.charset.indexOf(chars[i]);
			// Characters not in charset fall back to position 0, so they draw as the space glyph
			// and still take up its 5 pixels.
			if (glyphIndex == -1)
				glyphIndex = 0;

			// MIDP treats anchor 0 as TOP|LEFT, so (currentX, yy) is the glyph's top-left corner,
			// and the slice is 17 pixels tall for every character.
			g.drawRegion(fontImage, BitmapFont.glyphs[glyphIndex].sourceX, 0,
					BitmapFont.glyphs[glyphIndex].width, 17,
					Sprite.TRANS_NONE, currentX, yy, 0);
			// The next glyph starts exactly where this one ends, since only the slice width is
			// added.
			currentX += glyphs[glyphIndex].width;
			BitmapFont.textWidth += glyphs[glyphIndex].width;
		}

	}
}
