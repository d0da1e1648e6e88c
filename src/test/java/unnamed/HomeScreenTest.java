/*
 * Drives the home screen on one shared MIDlet, with JUnit's name order fixing the sequence. Each
 * of the first three tests starts and ends on screen 1, and the test that ends the program sorts
 * last.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static unnamed.Harness.*;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;
import org.microemu.MIDletBridge;

/** Home screen, its menu, about, the login screen's two buttons and exit; the last one ends the program. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class HomeScreenTest {

    @BeforeClass
    public static void startMidlet() throws Exception {
        start();
    }

    @Test
    public void aboutScrollsAndReturnsHome() throws Exception {
        assertEquals(1, MainCanvas.screenState);
        press(LEFT, DOWN, SELECT);
        awaitScreen(14);
        ListScrollScreen about = (ListScrollScreen) field(MainCanvas.class, "aboutScreen");
        await("about painted", () -> about.hitAreas[2] != null);
        int top = about.scrollOffset;
        press(DOWN);
        // One DOWN moves the text up by 30 pixels, so scrollOffset drops by 30, and UP restores it
        // exactly.
        await("about scrolled down", () -> about.scrollOffset == top - 30);
        press(UP);
        await("about scrolled back", () -> about.scrollOffset == top);
        press(RIGHT);
        awaitScreen(1);
    }

    @Test
    public void loginScreenOpensForgotPasswordAndContact() {
        press(LEFT, UP, SELECT);
        awaitScreen(8);
        press(DOWN, DOWN, SELECT);
        awaitScreen(15);
        press(RIGHT);
        awaitScreen(8);
        press(DOWN, DOWN, DOWN, SELECT);
        awaitScreen(16);
        press(DOWN, UP, RIGHT);
        awaitScreen(8);
        press(RIGHT);
        awaitScreen(1);
    }

    @Test
    public void menuOpensLoginAndSkipClosesIt() {
        press(LEFT);
        // LEFT opens the home menu without leaving screen 1, and RIGHT with the menu open only
        // closes it; on a closed menu RIGHT ends the program, as the last test shows.
        assertTrue(MainCanvas.homeScreen.menu.menuOpen);
        press(RIGHT);
        assertEquals(false, MainCanvas.homeScreen.menu.menuOpen);
        assertEquals(1, MainCanvas.screenState);
        press(LEFT, UP, SELECT);
        awaitScreen(8);
        press(RIGHT);
        awaitScreen(1);
    }

    @Test
    public void rightSoftKeyOnHomeEndsProgram() {
        // The MIDlet context exists while the program runs and is gone once it is destroyed, which
        // is what the await below detects.
        assertNotNull(MIDletBridge.getMIDletContext(GameState.midlet));
        press(RIGHT);
        await("the program to end", () -> MIDletBridge.getMIDletContext(GameState.midlet) == null);
    }
}
