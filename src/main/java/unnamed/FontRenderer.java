/*
 * Draws strings from a horizontal strip image of glyphs. Each character is looked up by its
 * position in charset, and the glyph entry at that position gives the strip x and width that
 * drawRegion copies. drawText draws one run left to right, and centerOffset measures a run to
 * centre it. drawWrappedText splits text into lines by measured width, centres each line with
 * centerOffset and draws it with drawText. The public overloads use fontImage with a 16 pixel
 * glyph height. All state is static and shared, and drawWrappedText also writes GameState.margin
 * and GameState.lastLineY.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

/**
 * Every member is static, so no instance is needed to draw.
 */
public final class FontRenderer {
    // Characters available in the font strip; the position in this string indexes glyphs
    static String charset = " 1234567890:;\u201d\u201d\u2019\u2019\u201b\u2019`\u201c\u201d\u00ab\u00bb\u2039\u203a<,>.?/!@#$%^&*()-_=+|\\[]{}~`abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ\u0111\u00e1\u00e0\u1ea3\u00e3\u1ea1\u0103\u1eaf\u1eb1\u1eb3\u1eb5\u1eb7\u00e2\u1ea5\u1ea7\u1ea9\u1eab\u1ead\u00e9\u00e8\u1ebb\u1ebd\u1eb9\u00ea\u1ebf\u1ec1\u1ec3\u1ec5\u1ec7\u00ed\u00ec\u1ec9\u0129\u1ecb\u00f3\u00f2\u1ecf\u00f5\u1ecd\u00f4\u1ed1\u1ed3\u1ed5\u1ed7\u1ed9\u01a1\u1edb\u1edd\u1edf\u1ee1\u1ee3\u00fa\u00f9\u1ee7\u0169\u1ee5\u01b0\u1ee9\u1eeb\u1eed\u1eef\u1ef1\u00fd\u1ef3\u1ef7\u1ef9\u1ef5\u0110\u00c1\u00c0\u1ea2\u00c3\u1ea0\u00c2\u1ea4\u1ea6\u1ea8\u1eaa\u1eac\u0102\u1eae\u1eb0\u1eb2\u1eb4\u1eb6\u00c9\u00c8\u1eba\u1ebc\u1eb8\u00ca\u1ebe\u1ec0\u1ec2\u1ec4\u1ec6\u00cd\u00cc\u1ec8\u0128\u1eca\u00d3\u00d2\u1ece\u00d5\u1ecc\u00d4\u1ed0\u1ed2\u1ed4\u1ed6\u1ed8\u01a0\u1eda\u1edc\u1ede\u1ee0\u1ee2\u00da\u00d9\u1ee6\u0168\u1ee4\u01af\u1ee8\u1eea\u1eec\u1eee\u1ef0\u00dd\u1ef2\u1ef6\u1ef8\u1ef4";

    // Source x offset and width of each glyph in the font image
    static GlyphInfo[] glyphs = new GlyphInfo[]{
        new GlyphInfo(0, 4),
        new GlyphInfo(5, 6),
        new GlyphInfo(12, 7),
        new GlyphInfo(20, 7),
        new GlyphInfo(28, 7),
        new GlyphInfo(36, 8),
        new GlyphInfo(45, 7),
        new GlyphInfo(53, 7),
        new GlyphInfo(61, 7),
        new GlyphInfo(69, 7),
        new GlyphInfo(77, 7),
        new GlyphInfo(85, 3),
        new GlyphInfo(89, 5),
        new GlyphInfo(95, 7),
        new GlyphInfo(103, 7),
        new GlyphInfo(111, 5),
        new GlyphInfo(117, 5),
        new GlyphInfo(123, 5),
        new GlyphInfo(129, 5),
        new GlyphInfo(135, 5),
        new GlyphInfo(141, 7),
        new GlyphInfo(149, 7),
        new GlyphInfo(157, 7),
        new GlyphInfo(165, 7),
        new GlyphInfo(173, 4),
        new GlyphInfo(178, 4),
        new GlyphInfo(183, 8),
        new GlyphInfo(192, 5),
        new GlyphInfo(198, 8),
        new GlyphInfo(207, 3),
        new GlyphInfo(211, 6),
        new GlyphInfo(218, 7),
        new GlyphInfo(226, 3),
        new GlyphInfo(230, 9),
        new GlyphInfo(240, 9),
        new GlyphInfo(250, 8),
        new GlyphInfo(259, 13),
        new GlyphInfo(273, 9),
        new GlyphInfo(283, 10),
        new GlyphInfo(294, 8),
        new GlyphInfo(303, 6),
        new GlyphInfo(310, 6),
        new GlyphInfo(317, 4),
        new GlyphInfo(322, 8),
        new GlyphInfo(331, 7),
        new GlyphInfo(339, 8),
        new GlyphInfo(348, 3),
        new GlyphInfo(352, 6),
        new GlyphInfo(359, 5),
        new GlyphInfo(365, 5),
        new GlyphInfo(371, 7),
        new GlyphInfo(379, 7),
        new GlyphInfo(387, 9),
        new GlyphInfo(397, 5),
        new GlyphInfo(403, 7),
        new GlyphInfo(411, 7),
        new GlyphInfo(419, 6),
        new GlyphInfo(426, 7),
        new GlyphInfo(434, 7),
        new GlyphInfo(442, 6),
        new GlyphInfo(449, 7),
        new GlyphInfo(457, 7),
        new GlyphInfo(465, 3),
        new GlyphInfo(469, 5),
        new GlyphInfo(475, 7),
        new GlyphInfo(483, 3),
        new GlyphInfo(487, 9),
        new GlyphInfo(498, 7),
        new GlyphInfo(506, 7),
        new GlyphInfo(514, 7),
        new GlyphInfo(522, 7),
        new GlyphInfo(530, 5),
        new GlyphInfo(536, 6),
        new GlyphInfo(543, 5),
        new GlyphInfo(549, 7),
        new GlyphInfo(557, 6),
        new GlyphInfo(566, 11),
        new GlyphInfo(578, 7),
        new GlyphInfo(588, 6),
        new GlyphInfo(598, 6),
        new GlyphInfo(605, 7),
        new GlyphInfo(616, 7),
        new GlyphInfo(624, 8),
        new GlyphInfo(633, 8),
        new GlyphInfo(642, 7),
        new GlyphInfo(650, 7),
        new GlyphInfo(658, 8),
        new GlyphInfo(667, 8),
        new GlyphInfo(676, 5),
        new GlyphInfo(682, 6),
        new GlyphInfo(689, 8),
        new GlyphInfo(698, 6),
        new GlyphInfo(706, 9),
        new GlyphInfo(716, 8),
        new GlyphInfo(725, 9),
        new GlyphInfo(735, 7),
        new GlyphInfo(743, 9),
        new GlyphInfo(753, 8),
        new GlyphInfo(763, 7),
        new GlyphInfo(771, 7),
        new GlyphInfo(780, 8),
        new GlyphInfo(789, 7),
        new GlyphInfo(800, 12),
        new GlyphInfo(813, 7),
        new GlyphInfo(824, 9),
        new GlyphInfo(834, 7),
        new GlyphInfo(842, 7),
        new GlyphInfo(850, 7),
        new GlyphInfo(858, 7),
        new GlyphInfo(866, 7),
        new GlyphInfo(874, 7),
        new GlyphInfo(882, 7),
        new GlyphInfo(890, 7),
        new GlyphInfo(898, 7),
        new GlyphInfo(906, 7),
        new GlyphInfo(914, 7),
        new GlyphInfo(922, 7),
        new GlyphInfo(930, 7),
        new GlyphInfo(938, 7),
        new GlyphInfo(946, 7),
        new GlyphInfo(956, 7),
        new GlyphInfo(966, 7),
        new GlyphInfo(974, 7),
        new GlyphInfo(982, 7),
        new GlyphInfo(990, 7),
        new GlyphInfo(998, 7),
        new GlyphInfo(1006, 7),
        new GlyphInfo(1014, 7),
        new GlyphInfo(1022, 7),
        new GlyphInfo(1030, 7),
        new GlyphInfo(1038, 7),
        new GlyphInfo(1048, 7),
        new GlyphInfo(1057, 8),
        new GlyphInfo(1066, 7),
        new GlyphInfo(1074, 7),
        new GlyphInfo(1082, 3),
        new GlyphInfo(1088, 3),
        new GlyphInfo(1094, 3),
        new GlyphInfo(1098, 5),
        new GlyphInfo(1104, 3),
        new GlyphInfo(1108, 7),
        new GlyphInfo(1116, 7),
        new GlyphInfo(1124, 7),
        new GlyphInfo(1132, 7),
        new GlyphInfo(1140, 8),
        new GlyphInfo(1149, 7),
        new GlyphInfo(1157, 7),
        new GlyphInfo(1167, 8),
        new GlyphInfo(1176, 8),
        new GlyphInfo(1185, 7),
        new GlyphInfo(1193, 7),
        new GlyphInfo(1202, 8),
        new GlyphInfo(1211, 8),
        new GlyphInfo(1220, 8),
        new GlyphInfo(1229, 8),
        new GlyphInfo(1238, 8),
        new GlyphInfo(1247, 8),
        new GlyphInfo(1256, 7),
        new GlyphInfo(1264, 7),
        new GlyphInfo(1272, 7),
        new GlyphInfo(1280, 7),
        new GlyphInfo(1288, 7),
        new GlyphInfo(1296, 8),
        new GlyphInfo(1306, 9),
        new GlyphInfo(1316, 8),
        new GlyphInfo(1326, 9),
        new GlyphInfo(1336, 9),
        new GlyphInfo(1346, 9),
        new GlyphInfo(1356, 9),
        new GlyphInfo(1366, 9),
        new GlyphInfo(1376, 8),
        new GlyphInfo(1385, 8),
        new GlyphInfo(1394, 8),
        new GlyphInfo(1403, 9),
        new GlyphInfo(1413, 7),
        new GlyphInfo(1424, 7),
        new GlyphInfo(1435, 7),
        new GlyphInfo(1445, 9),
        new GlyphInfo(1455, 7),
        new GlyphInfo(1465, 7),
        new GlyphInfo(1476, 10),
        new GlyphInfo(1487, 7),
        new GlyphInfo(1498, 9),
        new GlyphInfo(1508, 10),
        new GlyphInfo(1519, 9),
        new GlyphInfo(1529, 9),
        new GlyphInfo(1539, 8),
        new GlyphInfo(1550, 10),
        new GlyphInfo(1561, 10),
        new GlyphInfo(1572, 10),
        new GlyphInfo(1583, 9),
        new GlyphInfo(1593, 7),
        new GlyphInfo(1601,7),
        new GlyphInfo(1609, 7),
        new GlyphInfo(1617, 7),
        new GlyphInfo(1625, 7),
        new GlyphInfo(1633, 7),
        new GlyphInfo(1641, 8),
        new GlyphInfo(1650, 9),
        new GlyphInfo(1660, 8),
        new GlyphInfo(1669, 7),
        new GlyphInfo(1677, 7),
        new GlyphInfo(1685, 5),
        new GlyphInfo(1691, 5),
        new GlyphInfo(1697, 5),
        new GlyphInfo(1703, 5),
        new GlyphInfo(1709, 5),
        new GlyphInfo(1715, 9),
        new GlyphInfo(1725, 9),
        new GlyphInfo(1735, 9),
        new GlyphInfo(1745, 9),
        new GlyphInfo(1755, 9),
        new GlyphInfo(1765, 9),
        new GlyphInfo(1775, 10),
        new GlyphInfo(1786, 9),
        new GlyphInfo(1797, 9),
        new GlyphInfo(1807, 9),
        new GlyphInfo(1817, 9),
        new GlyphInfo(1827, 10),
        new GlyphInfo(1838, 10),
        new GlyphInfo(1849, 10),
        new GlyphInfo(1860, 10),
        new GlyphInfo(1871, 10),
        new GlyphInfo(1882, 10),
        new GlyphInfo(1893, 8),
        new GlyphInfo(1902, 8),
        new GlyphInfo(1911, 8),
        new GlyphInfo(1920, 8),
        new GlyphInfo(1929, 8),
        new GlyphInfo(1938, 9),
        new GlyphInfo(1949, 10),
        new GlyphInfo(1960, 10),
        new GlyphInfo(1971, 10),
        new GlyphInfo(1982, 10),
        new GlyphInfo(1993, 10),
        new GlyphInfo(2004, 9),
        new GlyphInfo(2014, 9),
        new GlyphInfo(2024, 9),
        new GlyphInfo(2034, 9),
        new GlyphInfo(2044, 9),
    };

    /**
     * Glyph index of the character drawWrappedText measured last; its catch block prints it.
     */
    private static int lastCharIndex;
    /**
     * Must be assigned before the public drawing overloads run, because they pass it straight to
     * drawRegion.
     */
    public static Image fontImage;
    /**
     * Width drawn by the latest drawText call. It is only written here.
     */
    private static int lineWidth;

    /**
     * Uses the shared fontImage, charset and glyphs, with a fixed glyph height of 16.
     */
    public static void drawText(final String s, int theX, final int theY, final Graphics graphics) {
        drawText(s, theX, theY, graphics, fontImage, charset, glyphs, 16);
    }

    /**
     * Draws characters left to right from theX; any character missing from charset falls back to
     * glyph 0. The other renderers hand in their own image, charset, glyph table and glyph height.
     */
    static void drawText(final String s, int theX, final int theY, final Graphics graphics, final Image image, final String charset, final GlyphInfo[] glyphs, final int height) {
        // lineWidth restarts at zero on every call, so after drawWrappedText it holds only the
        // width of the last line drawn.
        lineWidth = 0;
        final char[] charArray = s.toCharArray();
        for (int i = 0; i < charArray.length; ++i) {
            int index;
            // indexOf returns the first match, so a character that appears more than once in
            // charset always maps to its first position.
            if ((index = charset.indexOf(charArray[i])) == -1) {
                index = 0;
            }

            // Offsets and widths from glyphs must match the layout of image; the ith entry
            // belongs to the ith character of charset.
            graphics.drawRegion(image, glyphs[index].sourceX, 0, glyphs[index].width, height, Sprite.TRANS_NONE, theX, theY, 0);
            // Glyphs are placed edge to edge with no extra spacing, so the pen advances by exactly
            // the glyph width.
            theX += glyphs[index].width;
            FontRenderer.lineWidth += glyphs[index].width;
        }
    }

    /**
     * Wraps with the shared fontImage and glyph table at height 16.
     */
    public static void drawWrappedText(final String s, final int theX, int theY, final int maxWidth, final Graphics graphics) {
        drawWrappedText(s, theX, theY, maxWidth, graphics, fontImage, glyphs, 16);
    }

    // Draws the text centered, breaking lines at spaces once maxWidth is exceeded
    static void drawWrappedText(final String s, final int theX, int theY, final int maxWidth, final Graphics graphics, final Image image, final GlyphInfo[] glyphs, final int height) {
        try {
            // Each line's running width starts at 5 rather than 0, so a line overflows once its
            // glyph widths sum past maxWidth - 5.
            int currentWidth = 5;
            int lineStart = 0;
            // margin restarts at 30 on each call and grows by 20 per line break; for example, text
            // drawn on three lines leaves it at 70.
            GameState.margin = 30;
            final char[] charArray = s.toCharArray();
            for (int i = 0; i < charArray.length; ++i) {
                boolean searching = true;
                int index;
                // Widths are looked up through this class's charset even when another glyph table
                // is passed, so that table must follow the same character order.
                if ((index = FontRenderer.charset.indexOf(charArray[i])) == -1) {
                    index = 0;
                }
                // Once a line overflows: if the next character is a space, or no space follows
                // the line's start, the line breaks after the current one; otherwise the loop
                // scans back to the previous space and breaks there. The end of the text counts as
                // no space, so an overflowing last word moves to a line of its own.
                if ((currentWidth += glyphs[index].width) > maxWidth) {
                    // For example, take "22 22" with maxWidth 20, where a 2 is 7 wide and a space
                    // 4. The widths run 5, 12, 19, and the space at i = 2 reaches 23. The next
                    // character is not a space and a space lies at 2 > 0, so the scan draws "22"
                    // and lineStart becomes 2. Measuring resumes at 9, 16 and 23 at i = 4, the
                    // last index. The only space is at lineStart itself, so " 22" is drawn, and
                    // then an empty third line.
                    if ((i + 1 == s.length() || s.charAt(i + 1) != ' ') && s.lastIndexOf(' ', i) > lineStart) {
                        // lastIndexOf(' ', i) > lineStart guarantees a space after lineStart at or
                        // before i, so this backward scan always ends on a space before reaching
                        // lineStart.
                        while (searching) {
                            if (s.charAt(i) == ' ') {
                                // Every line is horizontally centred on screenWidth, so theX is
                                // ignored.
                                drawText(s.substring(lineStart, i), centerOffset(s.substring(lineStart, i), GameState.screenWidth, glyphs), theY, graphics, image, charset, glyphs, height);
                                searching = false;
                                GameState.margin += 20;
                            }
                            // i drops once more after the space is found, so lineStart becomes the
                            // space's index and the next line begins with that space. The for
                            // loop's ++i then resumes measuring at the space.
                            --i;
                        }
                    }
                    else {
                        // Breaks after the overflowing character, keeping it on this line. If the
                        // next character is a space, the next line starts with that space.
                        drawText(s.substring(lineStart, i + 1), centerOffset(s.substring(lineStart, i + 1), GameState.screenWidth, glyphs), theY, graphics, image, charset, glyphs, height);
                        GameState.margin += 20;
                    }
                    lineStart = i + 1;
                    currentWidth = 5;
                    // Lines step down a fixed 20 pixels whatever the height argument is.
                    theY += 20;
                }
                FontRenderer.lastCharIndex = index;
            }
            // The remainder after the last break is drawn even when it is empty, and its y becomes
            // lastLineY.
            drawText(s.substring(lineStart, s.length()), centerOffset(s.substring(lineStart, s.length()), GameState.screenWidth, glyphs), theY, graphics, image, charset, glyphs, height);
            // GameState.lastLineY receives the y of the last line drawn.
            GameState.lastLineY = theY;
        }
        catch (Exception ex) {
            // Any exception skips the remaining lines and leaves lastLineY unchanged. Only the
            // last measured glyph index is printed.
            System.out.println("vitrichar:" + FontRenderer.lastCharIndex);
        }

    }

    /**
     * Measures with the shared glyph table.
     */
    public static int centerOffset(final String s, final int areaWidth) {
        return centerOffset(s, areaWidth, glyphs);
    }

    /**
     * Returns the left x that centres s in a span of areaWidth starting at 0. That is half the
     * space left after summing the glyph widths, truncated toward zero, and negative if s is wider
     * than the area. For example, "22" measures 7 + 7 = 14, so in a 240 pixel area the offset is
     * (240 - 14) / 2 = 113.
     */
    static int centerOffset(final String s, final int areaWidth, final GlyphInfo[] glyphs) {
        int textWidth = 0;
        final char[] charArray = s.toCharArray();
        for (int i = 0; i < charArray.length; ++i) {
            int index;
            if ((index = FontRenderer.charset.indexOf(charArray[i])) == -1) {
                index = 0;
            }
            textWidth += glyphs[index].width;
        }
        return (areaWidth - textWidth) / 2;
    }
}
