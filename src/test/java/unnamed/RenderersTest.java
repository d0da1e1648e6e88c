/*
 * Checks the bitmap fonts by drawing into a Graphics subclass that records each drawRegion slice
 * instead of painting, then reads positions and widths off those slices. Lines are recovered where
 * y changes, and line widths sum the slice widths. Several tests set GameState.screenWidth, which
 * centred wrapping reads, and check GameState.lastLineY and margin as the renderers leave them.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import java.util.ArrayList;
import java.util.List;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import org.junit.Test;

/** The bitmap fonts' centring and wrapping, read off the glyph slices they draw. */
public class RenderersTest {

    /** Keeps each glyph slice drawn: source x, width, height, destination x and y. */
    static final class Recorder extends Graphics {
        final List<int[]> glyphs = new ArrayList<>();

        public void drawRegion(Image image, int sourceX, int sourceY, int width, int height, int transform, int x, int y, int anchor) {
            glyphs.add(new int[] {sourceX, width, height, x, y});
        }

        /** Each line's glyphs, split where y changes. */
        List<List<int[]>> lines() {
            List<List<int[]>> lines = new ArrayList<>();
            for (int[] glyph : glyphs) {
                // A new line starts whenever y differs from that of the current line's first
                // glyph, so two lines drawn at the same y would merge.
                if (lines.isEmpty() || lines.get(lines.size() - 1).get(0)[4] != glyph[4]) {
                    lines.add(new ArrayList<>());
                }
                lines.get(lines.size() - 1).add(glyph);
            }
            return lines;
        }
    }

    private static int width(List<int[]> line) {
        int width = 0;
        for (int[] glyph : line) {
            width += glyph[1];
        }
        return width;
    }

    @Test
    public void centerOffsetCentresWithEachFontsWidthsAndUnknownCharactersAsSpace() {
        // Each 1 is 6 pixels wide in FontRenderer's table, so "11" is 12 wide and the offset is
        // (240 - 12) / 2 = 114.
        assertEquals((240 - 12) / 2, FontRenderer.centerOffset("11", 240));
        assertEquals((100 - 4) / 2, FontRenderer.centerOffset("\u20ac", 100));
        // FontBold10Alt measures with FontRenderer's table, where 4 is 7 wide; BodyTextRenderer
        // uses SmallTextRenderer.glyphs, where it is 9.
        assertEquals((100 - 7) / 2, FontBold10Alt.centerOffset("4", 100));
        assertEquals((100 - 9) / 2, BodyTextRenderer.centerOffset("4", 100));
        // Text wider than the area gives a negative offset, (4 - 12) / 2 = -4, with no clamping to
        // 0.
        assertEquals(-4, FontRenderer.centerOffset("11", 4));
    }

    @Test
    public void centredWrappingCentresEachLineTwentyPixelsApart() {
        GameState.screenWidth = 120;
        String text = "Thông báo này sẽ được hiển thị cho bệnh nhân";
        Recorder bold = new Recorder();
        FontRenderer.drawWrappedText(text, 10, 90, 110, bold);
        Recorder body = new Recorder();
        BodyTextRenderer.drawWrappedTextAlt(text, 10, 90, 110, body);
        for (Recorder recorder : new Recorder[] {bold, body}) {
            List<List<int[]>> lines = recorder.lines();
            assertEquals(true, lines.size() > 2);
            for (int i = 0; i < lines.size(); i++) {
                assertEquals(90 + 20 * i, lines.get(i).get(0)[4]);
                // Each line is centred on GameState.screenWidth, not on x and maxWidth: a
                // 100-pixel line starts at (120 - 100) / 2 = 10.
                assertEquals((120 - width(lines.get(i))) / 2, lines.get(i).get(0)[3]);
            }
            assertEquals(90 + 20 * (lines.size() - 1), GameState.lastLineY);
            // Three lines leave lastLineY at 90 + 40 = 130 and margin at 30 + 40 = 70.
            assertEquals(30 + 20 * (lines.size() - 1), GameState.margin);
        }
        assertEquals(16, bold.glyphs.get(0)[2]);
        assertEquals(17, body.glyphs.get(0)[2]);
    }

    @Test
    public void wrappingAtXTreatsMaxWidthAsTheRightEdgeAndDropsLeadingSpaces() {
        Recorder recorder = new Recorder();
        // When wrapping at x, every line starts at x = 80 and must end by 200, so maxWidth acts as
        // the right edge, not as a width.
        SmallTextRenderer.drawWrappedText("Nếu bác sĩ muốn đăng kí dịch vụ này, vui lòng liên hệ", 80, 75, 200, recorder);
        List<List<int[]>> lines = recorder.lines();
        assertEquals(true, lines.size() > 2);
        for (int i = 0; i < lines.size(); i++) {
            List<int[]> line = lines.get(i);
            assertEquals(80, line.get(0)[3]);
            assertEquals(75 + 20 * i, line.get(0)[4]);
            // The space is taken to be the slice at source x 0, so no line's first slice may start
            // there.
            assertNotEquals("no line starts with a space", 0, line.get(0)[0]);
            assertEquals(true, 80 + width(line) <= 200);
        }
        assertEquals(75 + 20 * (lines.size() - 1), GameState.lastLineY);
    }

    @Test(timeout = 5000)
    public void wrappingBreaksWordsWiderThanALineAndDrawsAnOverflowingLastCharacter() {
        GameState.screenWidth = 120;
        String longWord = "Xem http://phongkham.example/lich-nghi-thang-12";
        Recorder centred = new Recorder();
        FontRenderer.drawWrappedText(longWord, 0, 0, 110, centred);
        // A word too wide for any line is broken, and each character is drawn once, none dropped
        // at a break.
        assertEquals(longWord.length(), centred.glyphs.size());
        assertEquals(20 * (centred.lines().size() - 1), GameState.lastLineY);
        Recorder atX = new Recorder();
        SmallTextRenderer.drawWrappedText(longWord, 80, 0, 200, atX);
        assertEquals(longWord.length(), atX.glyphs.size());
        assertEquals(20 * (atX.lines().size() - 1), GameState.lastLineY);

        String lastOverflows = "Thông báo mới";
        Recorder oneLine = new Recorder();
        FontRenderer.drawText(lastOverflows, 0, 0, oneLine);
        Recorder last = new Recorder();
        // With maxWidth one pixel less than 5 plus the one-line width, the text no longer fits on
        // one line; every character is still drawn, and the last line sits at y 20.
        FontRenderer.drawWrappedText(lastOverflows, 0, 0, 5 + width(oneLine.glyphs) - 1, last);
        assertEquals(lastOverflows.length(), last.glyphs.size());
        assertEquals(20, GameState.lastLineY);
    }
}
