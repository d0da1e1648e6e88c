/*
 * Draws text from one horizontal strip image of glyphs. Each character maps to a glyph by its
 * position in charset, and that glyph's source x and width come from the parallel glyphs array.
 * drawText lays glyphs left to right and records the total advance in textWidth. drawWrappedText
 * measures the same widths to split text into lines, draws each line through drawText, and reports
 * the layout through GameState.margin and GameState.lastLineY. The overloads that take an Image
 * use the same glyph table, so any strip passed to them must keep the glyph positions of image.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public final class SmallTextRenderer {
	/**
	 * Default strip for the overloads without an Image argument; drawRegion is handed it directly,
	 * so it must be assigned before those overloads are called.
	 */
	public static Image image;
	/**
	 * Advance in pixels of the last drawText call. After drawWrappedText it holds only the final
	 * line's width, because every line is drawn by its own drawText call, which resets it.
	 */
	static int textWidth;

	/**
	 * The character at index k is drawn with glyphs[k], so that array needs an entry for every
	 * index of this string; index 0 is a space.
	 */
	private static String charset;

	/**
	 * Read as sourceX, the left column of the glyph's cell in the strip, and width, which is both
	 * the cell width and the advance.
	 */
	static GlyphInfo[] glyphs;

	static GlyphInfo[] digitGlyphs;

	static {
		charset = " 1234567890:;\u201d\u201d\u2019\u2019\u201b\u2019`\u201c\u201d\u00ab\u00bb\u2039\u203a<,>.?/!@#$%^&*()-_=+|\\[]{}~`abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ\u0111\u00e1\u00e0\u1ea3\u00e3\u1ea1\u0103\u1eaf\u1eb1\u1eb3\u1eb5\u1eb7\u00e2\u1ea5\u1ea7\u1ea9\u1eab\u1ead\u00e9\u00e8\u1ebb\u1ebd\u1eb9\u00ea\u1ebf\u1ec1\u1ec3\u1ec5\u1ec7\u00ed\u00ec\u1ec9\u0129\u1ecb\u00f3\u00f2\u1ecf\u00f5\u1ecd\u00f4\u1ed1\u1ed3\u1ed5\u1ed7\u1ed9\u01a1\u1edb\u1edd\u1edf\u1ee1\u1ee3\u00fa\u00f9\u1ee7\u0169\u1ee5\u01b0\u1ee9\u1eeb\u1eed\u1eef\u1ef1\u00fd\u1ef3\u1ef7\u1ef9\u1ef5\u0110\u00c1\u00c0\u1ea2\u00c3\u1ea0\u00c2\u1ea4\u1ea6\u1ea8\u1eaa\u1eac\u0102\u1eae\u1eb0\u1eb2\u1eb4\u1eb6\u00c9\u00c8\u1eba\u1ebc\u1eb8\u00ca\u1ebe\u1ec0\u1ec2\u1ec4\u1ec6\u00cd\u00cc\u1ec8\u0128\u1eca\u00d3\u00d2\u1ece\u00d5\u1ecc\u00d4\u1ed0\u1ed2\u1ed4\u1ed6\u1ed8\u01a0\u1eda\u1edc\u1ede\u1ee0\u1ee2\u00da\u00d9\u1ee6\u0168\u1ee4\u01af\u1ee8\u1eea\u1eec\u1eee\u1ef0\u00dd\u1ef2\u1ef6\u1ef8\u1ef4";
		glyphs = (new GlyphInfo[] { new GlyphInfo(0, 4), new GlyphInfo(6, 6), new GlyphInfo(13, 7), new GlyphInfo(21, 7), new GlyphInfo(29, 9), new GlyphInfo(39, 7), new GlyphInfo(47, 8), new GlyphInfo(56, 7), new GlyphInfo(64, 8), new GlyphInfo(73, 8), new GlyphInfo(82, 8), new GlyphInfo(91, 3), new GlyphInfo(95, 4), new GlyphInfo(100, 7), new GlyphInfo(108, 7), new GlyphInfo(116, 5), new GlyphInfo(122, 5), new GlyphInfo(128, 5), new GlyphInfo(134, 5), new GlyphInfo(140, 4), new GlyphInfo(145, 7), new GlyphInfo(153, 7), new GlyphInfo(161, 7), new GlyphInfo(169, 7), new GlyphInfo(177, 4), new GlyphInfo(182, 4), new GlyphInfo(187, 8), new GlyphInfo(196, 5), new GlyphInfo(202, 8), new GlyphInfo(211, 3), new GlyphInfo(215, 6), new GlyphInfo(222, 8), new GlyphInfo(231, 3), new GlyphInfo(235, 12), new GlyphInfo(248, 9), new GlyphInfo(258, 8), new GlyphInfo(267, 13), new GlyphInfo(281, 9), new GlyphInfo(291, 11), new GlyphInfo(303, 8), new GlyphInfo(312, 6), new GlyphInfo(319, 5), new GlyphInfo(325, 5), new GlyphInfo(331, 10), new GlyphInfo(342, 9), new GlyphInfo(352, 10), new GlyphInfo(363, 3), new GlyphInfo(367, 7), new GlyphInfo(375, 6), new GlyphInfo(382, 5), new GlyphInfo(388, 8), new GlyphInfo(397, 8), new GlyphInfo(406, 10), new GlyphInfo(417, 4), new GlyphInfo(422, 7), new GlyphInfo(430, 8), new GlyphInfo(439, 7), new GlyphInfo(448, 8), new GlyphInfo(457, 8), new GlyphInfo(466, 6), new GlyphInfo(473, 8), new GlyphInfo(482, 7), new GlyphInfo(490, 3), new GlyphInfo(494, 5), new GlyphInfo(500, 8), new GlyphInfo(509, 3), new GlyphInfo(513, 11), new GlyphInfo(525, 6), new GlyphInfo(533, 8), new GlyphInfo(542, 8), new GlyphInfo(551, 8), new GlyphInfo(560, 5), new GlyphInfo(567, 7), new GlyphInfo(575, 5), new GlyphInfo(582, 7), new GlyphInfo(590, 7), new GlyphInfo(599, 11), new GlyphInfo(611, 8), new GlyphInfo(620, 7), new GlyphInfo(629, 7), new GlyphInfo(637, 9), new GlyphInfo(648, 8), new GlyphInfo(657, 9), new GlyphInfo(667, 9), new GlyphInfo(677, 8), new GlyphInfo(686, 7), new GlyphInfo(695, 10), new GlyphInfo(706, 9), new GlyphInfo(716, 6), new GlyphInfo(723, 6), new GlyphInfo(730, 9), new GlyphInfo(740, 7), new GlyphInfo(749, 10), new GlyphInfo(760, 9), new GlyphInfo(770, 10), new GlyphInfo(781, 8), new GlyphInfo(790, 10), new GlyphInfo(802, 9), new GlyphInfo(813, 9), new GlyphInfo(823, 7), new GlyphInfo(832, 9), new GlyphInfo(842, 9), new GlyphInfo(853, 13), new GlyphInfo(867, 9), new GlyphInfo(877, 10), new GlyphInfo(888, 8), new GlyphInfo(897, 8), new GlyphInfo(908, 7), new GlyphInfo(916, 7), new GlyphInfo(924, 7), new GlyphInfo(932, 7), new GlyphInfo(940, 7), new GlyphInfo(948, 7), new GlyphInfo(956, 7), new GlyphInfo(964, 7), new GlyphInfo(972, 7), new GlyphInfo(980, 7), new GlyphInfo(988, 7), new GlyphInfo(996, 7), new GlyphInfo(1004, 7), new GlyphInfo(1014, 7), new GlyphInfo(1022, 9), new GlyphInfo(1032, 7), new GlyphInfo(1040, 7), new GlyphInfo(1048, 8), new GlyphInfo(1057, 8), new GlyphInfo(1066, 8), new GlyphInfo(1075, 8), new GlyphInfo(1084, 8), new GlyphInfo(1093, 8), new GlyphInfo(1102, 9), new GlyphInfo(1113, 8), new GlyphInfo(1122, 9), new GlyphInfo(1132, 8), new GlyphInfo(1141, 8), new GlyphInfo(1150, 3), new GlyphInfo(1156, 3), new GlyphInfo(1162, 4), new GlyphInfo(1167, 3), new GlyphInfo(1174, 3), new GlyphInfo(1178, 8), new GlyphInfo(1187, 8), new GlyphInfo(1196, 8), new GlyphInfo(1205, 8), new GlyphInfo(1214, 8), new GlyphInfo(1223, 8), new GlyphInfo(1232, 8), new GlyphInfo(1242, 8), new GlyphInfo(1251, 9), new GlyphInfo(1261, 8), new GlyphInfo(1270, 8), new GlyphInfo(1279, 9), new GlyphInfo(1289, 9), new GlyphInfo(1299, 9), new GlyphInfo(1309, 9), new GlyphInfo(1319, 9), new GlyphInfo(1329, 9), new GlyphInfo(1339, 7), new GlyphInfo(1347, 7), new GlyphInfo(1355, 7), new GlyphInfo(1363, 7), new GlyphInfo(1371, 7), new GlyphInfo(1379, 8), new GlyphInfo(1389, 9), new GlyphInfo(1399, 9), new GlyphInfo(1409, 9), new GlyphInfo(1419, 9), new GlyphInfo(1429, 9), new GlyphInfo(1439, 8), new GlyphInfo(1448, 8), new GlyphInfo(1457, 8), new GlyphInfo(1466, 8), new GlyphInfo(1475, 9), new GlyphInfo(1485, 9), new GlyphInfo(1496, 10), new GlyphInfo(1507, 10), new GlyphInfo(1518, 9), new GlyphInfo(1528, 10), new GlyphInfo(1539, 10), new GlyphInfo(1550, 10), new GlyphInfo(1561, 10), new GlyphInfo(1572, 10), new GlyphInfo(1583, 10), new GlyphInfo(1594, 10), new GlyphInfo(1605, 10), new GlyphInfo(1616, 9), new GlyphInfo(1626, 10), new GlyphInfo(1637, 10), new GlyphInfo(1648, 10), new GlyphInfo(1659, 10), new GlyphInfo(1670, 9), new GlyphInfo(1680, 8), new GlyphInfo(1689, 8), new GlyphInfo(1698, 8), new GlyphInfo(1707, 8), new GlyphInfo(1716, 8), new GlyphInfo(1725, 8), new GlyphInfo(1734, 9), new GlyphInfo(1744, 9), new GlyphInfo(1754, 9), new GlyphInfo(1764, 8), new GlyphInfo(1773, 8), new GlyphInfo(1782, 6), new GlyphInfo(1789, 6), new GlyphInfo(1796, 5), new GlyphInfo(1802, 6), new GlyphInfo(1809, 6), new GlyphInfo(1816, 10), new GlyphInfo(1827, 10), new GlyphInfo(1838, 10), new GlyphInfo(1849, 10), new GlyphInfo(1860, 9), new GlyphInfo(1870, 10), new GlyphInfo(1881, 10), new GlyphInfo(1892, 10), new GlyphInfo(1903, 10), new GlyphInfo(1914, 10), new GlyphInfo(1925, 9), new GlyphInfo(1935, 11), new GlyphInfo(1947, 11), new GlyphInfo(1959, 11), new GlyphInfo(1971, 11), new GlyphInfo(1983, 11), new GlyphInfo(1995, 11), new GlyphInfo(2007, 9), new GlyphInfo(2017, 9), new GlyphInfo(2027, 9), new GlyphInfo(2037, 9), new GlyphInfo(2047, 9), new GlyphInfo(2057, 11), new GlyphInfo(2069, 11), new GlyphInfo(2081, 11), new GlyphInfo(2093, 11), new GlyphInfo(2105, 11), new GlyphInfo(2117, 11), new GlyphInfo(2129, 10), new GlyphInfo(2140, 10), new GlyphInfo(2151, 9), new GlyphInfo(2161, 10), new GlyphInfo(2172, 10) });

		// The ten digit glyphs of Fontnumber.png, drawn by FontNumber.
		digitGlyphs = (new GlyphInfo[] { new GlyphInfo(10, 12), new GlyphInfo(23, 7), new GlyphInfo(29, 12), new GlyphInfo(42, 11), new GlyphInfo(52, 13), new GlyphInfo(64, 11), new GlyphInfo(75, 12), new GlyphInfo(65, 11), new GlyphInfo(97, 11), new GlyphInfo(107, 12) });
	}

	public static void drawText(String str, int x, int y, Graphics g) {
		drawText(str, x, y, g, image);
	}

	/**
	 * Draws from the given strip, which holds this font's glyphs in another colour.
	 */
	static void drawText(String str, int x, int y, Graphics g, Image image) {
		// Reset on every call so textWidth covers only this string; an empty string leaves it at 0
		// and draws nothing.
		textWidth = 0;
		char[] chars = str.toCharArray();

		for (int i = 0; i < chars.length; i++) {
			// A character missing from charset falls back to index 0 and is drawn as the space
			// glyph instead of failing. For example, '1' is found at index 1 and drawn with
			// glyphs[1], while a tab gets -1 and becomes 0.
			int k = charset.indexOf(chars[i]);
			if (k == -1) {
				k = 0;
			}
			// Copies a glyph-wide, 17-pixel-tall cell from the strip's top row without
			// transformation; anchor 0 puts its top-left corner at (x, y).
			g.drawRegion(image, glyphs[k].sourceX, 0, glyphs[k].width,
					17, Sprite.TRANS_NONE, x, y, 0);
			// The advance equals the cell width, so the drawn glyphs sit edge to edge.
			x += glyphs[k].width;
			textWidth += glyphs[k].width;
		}
	}

	/**
	 * Wraps on spaces, drawing each line at the starting x and 20 pixels lower, and leaves
	 * GameState.margin at 30 plus 20 per line break and GameState.lastLineY at the y of the last line.
	 */
	public static void drawWrappedText(String str, int x, int y, int maxWidth,
			Graphics g) {
		drawWrappedText(str, x, y, maxWidth, g, image);
	}

	static void drawWrappedText(String str, int x, int y, int maxWidth,
			Graphics g, Image image) {
		int startX = x;
		// Index in str of the first character of the line being measured; each break moves it past
		// the text already drawn.
		int lineStart = 0;
		// Reset on every call, so three lines leave it at 30 + 2 × 20 = 70.
		GameState.margin = 30;
		char[] chars = str.toCharArray();

		for (int i = 0; i < chars.length; i++) {
			int k = charset.indexOf(chars[i]);
			if (k == -1) {
				k = 0;
			}
			// x accumulates from startX, so maxWidth is compared with an absolute x, not a width.
			// With startX 10 and maxWidth 100, a line breaks once its glyphs pass 90 pixels.
			if ((x += glyphs[k].width) > maxWidth) {
				// Overflow on a non-space backs up to the nearest earlier space after the line's
				// start and draws the text before it, so the overflowing word moves to the next
				// line; a word with no such space breaks after the overflowing character.
				if (str.charAt(i) != ' ' && str.lastIndexOf(' ', i) > lineStart) {
					// step back to the last space and break the line there
					boolean flag = true;
					// Walks i back one character per pass until it reaches a space. The guard
					// above ensures such a space exists after lineStart, because lastIndexOf(' ',
					// i) > lineStart excludes a space at lineStart itself, which would give an
					// empty line.
					while (flag == true) {
						if (str.charAt(i) == ' ') {
							// A line that begins with the space left by the previous break skips
							// it, so the drawn line starts at the next word.
							if (lineStart < str.length() - 1
									&& str.substring(lineStart,
											lineStart + 1).equals(" ")) {
								lineStart += 1;
							}
							drawText(str.substring(lineStart, i), startX, y,
									g, image);
							flag = false;
							GameState.margin += 20;
						}
						// Also runs after the draw, so i ends one before the space and lineStart
						// below lands on the space itself.
						i--;
					}
				} else {
					// Overflow landing on a space breaks right after that space, with the space
					// kept as the line's last character; a long word breaks the same way.
					drawText(str.substring(lineStart, i + 1), startX, y, g, image);
					GameState.margin += 20;
				}
				// For example, when "ab cd" overflows at 'd' (i = 4), the walk draws "ab", ends
				// with i at 1, and lineStart becomes 2, the space. The for loop's i++ then
				// measures that space again as the new line's first character, and the final step
				// skips it and draws "cd".
				lineStart = i + 1;
				x = startX;
				// Each new line starts back at startX, 20 pixels lower; with 17-pixel cells this
				// leaves a 3-pixel gap between lines.
				y += 20;
			}
		}
		// Skips a carried-over leading space unless it is the string's last character; when
		// lineStart equals length - 1, that lone space is drawn as the last line.
		if (lineStart < str.length() - 1
				&& str.substring(lineStart, lineStart + 1).equals(" ")) {
			lineStart += 1;
		}
		// Draws the remainder, whose measured width never passed maxWidth. An empty str draws
		// nothing here but still sets lastLineY to y and leaves margin at 30.
		drawText(str.substring(lineStart, str.length()), startX, y, g, image);
		GameState.lastLineY = y;
	}
}
