/*
 * Drives the notice form of a doctor logged in by pressing LEFT on the login screen with nothing
 * typed, so it relies on a login the preferences already hold. Steps run in name order and share
 * the form's contents: step2 fills both fields, step3 sends them unchanged, and step4 retypes only
 * the date.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static unnamed.Harness.*;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

/** Posting a notice or day off through its confirmation, and the notice list. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class NoticeTest {

    @BeforeClass
    public static void openPostForm() throws Exception {
        start();
        press(LEFT, SELECT);
        awaitScreen(8);
        press(LEFT);
        await("the doctor menu", () -> MainCanvas.screenState == 9 && MainCanvas.doctorMenuScreen.doctor != null
                && MainCanvas.doctorMenuScreen.doctor.name != null);
        press(DOWN, DOWN, SELECT);
        awaitScreen(10);
    }

    private static ItemInfo[] loadedNotices() {
        awaitScreen(11);
        await("the notice list", () -> MainCanvas.notificationListScreen.active == 1);
        return MainCanvas.notificationListScreen.items;
    }

    @Test
    public void step1EmptyFieldShowsMessage() {
        press(LEFT);
        closeMessage("Bạn chưa nhập thông tin đầy đủ !", 10);
    }

    @Test
    public void step2RightSoftKeyOnConfirmationReturnsToForm() throws Exception {
        type("32/13/2026");
        press(DOWN);
        // & and # in the message must be percent-encoded to arrive whole; step4 checks the stored
        // text.
        type("Bác sĩ nghỉ phép & họp #2");
        press(LEFT);
        awaitScreen(2);
        press(RIGHT);
        awaitScreen(10);
        sleep(300);
        // The screen must still be 10 after the pause, so backing out of the confirmation does not
        // move on later.
        assertEquals(10, MainCanvas.screenState);
    }

    @Test
    public void step3ServerErrorShowsItsMessage() {
        press(LEFT);
        awaitScreen(2);
        press(LEFT);
        closeMessage("Ngày không hợp lệ, hãy nhập theo dạng dd/mm/yyyy", 10);
    }

    @Test
    public void step4PostedNoticeJoinsTheDoctorsOthers() throws Exception {
        press(UP);
        type("25/12/2026");
        press(LEFT);
        awaitScreen(2);
        press(LEFT);
        ItemInfo[] notices = loadedNotices();
        assertEquals(3, notices.length);
        assertEquals("24/12/2026", notices[0].label);
        assertEquals("25/12/2026", notices[2].label);
        // The server appends the posted notice after the doctor's existing ones, with its message
        // unchanged.
        assertEquals("Bác sĩ nghỉ phép & họp #2", notices[2].extra);
        press(RIGHT);
        awaitScreen(10);
    }

    @Test
    public void step5NoticeListMovesSelectionAndMarqueeStartsOver() throws Exception {
        press(DOWN, DOWN, SELECT);
        assertEquals(3, loadedNotices().length);
        ItemListScreen list = MainCanvas.notificationListScreen;
        press(DOWN, DOWN, DOWN);
        // Three DOWNs from index 0 stop at the last index, 2, so selection doesn't wrap; UP then
        // gives 1.
        assertEquals(2, field(list, "selectedIndex"));
        press(UP);
        assertEquals(1, field(list, "selectedIndex"));
        int start = GameState.screenWidth - 25;
        await("the marquee to move", () -> intField(list, "textX") < start);
        setField(list, "textX", -1000);
        // The marquee moves left from near the right edge; once textX is far off the left, it
        // restarts at screenWidth - 50.
        await("the marquee to start over", () -> intField(list, "textX") == GameState.screenWidth - 50);
        press(RIGHT);
        awaitScreen(10);
    }
}
