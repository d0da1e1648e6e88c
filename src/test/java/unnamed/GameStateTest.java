/*
 * Tests GameState.replaceAll on its own, without starting the MIDlet.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class GameStateTest {

    @Test
    public void replaceAllReplacesEveryNonOverlappingMatchLeftToRight() {
        assertEquals("Bac%20si%20nghi", GameState.replaceAll("Bac si nghi", " ", "%20"));
        assertEquals("%20%20a%20", GameState.replaceAll("  a ", " ", "%20"));
        // Matches are taken left to right without overlap: the first two a's become b and one a is
        // left, so "aaa" gives "ba".
        assertEquals("ba", GameState.replaceAll("aaa", "aa", "b"));
        // The inserted spaces are not searched again, so a replacement that contains the pattern
        // doesn't loop.
        assertEquals("a  b", GameState.replaceAll("a b", " ", "  "));
        assertEquals("no match", GameState.replaceAll("no match", "x", "y"));
    }
}
