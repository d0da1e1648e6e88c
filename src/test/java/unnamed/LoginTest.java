/*
 * Runs the login flow on one MIDlet that @BeforeClass leaves on the login screen. JUnit's name
 * order runs the two tests that need no screen, starting with "e" and "p", before step1 to step7,
 * each of which starts where the previous step left off. logIn types both fields and presses the
 * left soft key; doctorName waits for a new doctor menu holding a name, so a menu left from an
 * earlier login can't pass.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static unnamed.Harness.*;

import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.TextField;

import Main.MyMidlet;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

/** Login, doctor info, patient list and the remembered login, in the order a doctor meets them. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class LoginTest {

    @BeforeClass
    public static void openLoginForm() throws Exception {
        start();
        press(LEFT, SELECT);
        awaitScreen(8);
    }

    private static LoginForm form() throws Exception {
        return (LoginForm) field(MainCanvas.class, "loginScreen");
    }

    private static DoctorListScreen menuBefore;

    private static void logIn(String username, String password) throws Exception {
        type(username);
        press(DOWN);
        type(password);
        // The menu is taken before LEFT so doctorName can tell the one this login makes from the
        // one already there.
        menuBefore = MainCanvas.doctorMenuScreen;
        press(LEFT);
    }

    /** The run loop shows screen 9 a moment before it makes the new menu and hands it the login reply. */
    private static String doctorName() {
        await("the doctor menu", () -> MainCanvas.screenState == 9 && MainCanvas.doctorMenuScreen != menuBefore
                && MainCanvas.doctorMenuScreen.doctor != null && MainCanvas.doctorMenuScreen.doctor.name != null);
        return MainCanvas.doctorMenuScreen.doctor.name;
    }

    @Test
    public void preferenceStoreKeepsEverythingAfterTheFirstPipeInTheValue() throws Exception {
        PreferenceStore store = new PreferenceStore("rules");
        store.putValue("note", "a|b|c");
        // A null value comes back as an empty string after a reload.
        store.putValue("empty", null);
        store.save();
        store.putValue("note", "changed");
        store.save();
        PreferenceStore reloaded = new PreferenceStore("rules");
        assertEquals("changed", reloaded.getValue("note"));
        assertEquals("", reloaded.getValue("empty"));
        store.putValue("note", "a|b|c");
        store.save();
        // Pipes inside a value survive a save and reload, so only the first pipe on a stored entry
        // splits key from value.
        assertEquals("a|b|c", new PreferenceStore("rules").getValue("note"));
    }

    @Test
    public void editorsKeepDoubleLettersFromAFullKeyboard() {
        for (TextInputCanvas editor : new TextInputCanvas[] {new TextInputCanvas(), new TextInputField()}) {
            editor.keyPressed('o');
            editor.keyPressed('o');
            // Two presses of the same character key must give two letters, for both editor types.
            assertEquals("oo", editor.getText());
        }
    }

    @Test
    public void step1EmptyFieldShowsMessageAndSendsNothing() throws Exception {
        press(DOWN, SELECT);
        await("the input form", () -> current() instanceof Form);
        // The password field's input form must carry the PASSWORD constraint, tested as a bit
        // since other flags may be set with it.
        assertEquals(TextField.PASSWORD, ((TextField) ((Form) current()).get(0)).getConstraints() & TextField.PASSWORD);
        fill("");
        press(LEFT);
        awaitScreen(17);
        sleep(500);
        // After half a second, the login form's active must still be 1, so LEFT on an empty field
        // left the form as it was.
        assertEquals(1, form().active);
        closeMessage("Bạn chưa nhập thông tin đầy đủ !", 8);
    }

    @Test
    public void step2WrongPasswordShowsServerMessage() throws Exception {
        // & and = in the password reach the server only if percent-encoded; sent raw, the server
        // would split at & and read password 123456, which logs in, so the error shows the value
        // arrived whole.
        logIn("bstest", "123456&x=1");
        closeMessage("Tên đăng nhập hoặc mật mã không đúng", 8);
    }

    @Test
    public void step3LoginOpensDoctorMenuAndSavesLogin() throws Exception {
        logIn("bstest", "123456");
        assertEquals("Nguyễn Văn An", doctorName());
        PreferenceStore saved = new PreferenceStore("preferences");
        assertEquals("bstest", saved.getValue("username"));
        assertEquals("123456", saved.getValue("password"));
    }

    @Test
    public void step4DoctorInfoShowsLoginReply() {
        press(DOWN);
        await("the menu painted", () -> MainCanvas.doctorMenuScreen.hitAreas[0] != null);
        // The tap point is chosen after a paint has filled the menu's hit areas; (10, 110) opens
        // screen 12.
        MyMidlet.canvas.pointerPressed(10, 110);
        awaitScreen(12);
        ItemInfo doctor = MainCanvas.doctorMenuScreen.doctor;
        assertEquals("12 Lê Lợi, Phường Bến Nghé, Quận 1, TP. Hồ Chí Minh", doctor.address);
        assertEquals("0909 123 456", doctor.phone);
        // The server's Description field ends up in ItemInfo.code.
        assertEquals("Bác sĩ chuyên khoa Nội tổng quát, khám buổi sáng từ thứ Hai đến thứ Bảy.", doctor.code);
        press(RIGHT);
        awaitScreen(9);
    }

    @Test
    public void step5PatientListShowsRowsAndScrolls() throws Exception {
        press(DOWN, SELECT);
        awaitScreen(13);
        await("the patient list", () -> MainCanvas.patientListScreen.state == 1);
        ItemInfo[] patients = MainCanvas.patientListScreen.patients;
        assertEquals(7, patients.length);
        assertEquals("01", patients[0].label);
        assertEquals("TRẦN THỊ BÌNH", patients[0].extra);
        assertEquals("07:30", patients[0].code);
        assertEquals("10", patients[6].label);
        assertEquals("NGUYỄN THỊ THANH HƯƠNG...", patients[6].extra);
        await("the rows painted", () -> intField(MainCanvas.patientListScreen, "drawY") > GameState.screenHeight);
        press(DOWN);
        assertEquals(-20, field(MainCanvas.patientListScreen, "scrollY"));
        press(UP, UP);
        assertEquals(40, field(MainCanvas.patientListScreen, "scrollY"));
        press(RIGHT);
        awaitScreen(9);
    }

    @Test
    public void step6DoctorWithoutPatientsGetsNoRows() throws Exception {
        press(RIGHT);
        awaitScreen(8);
        logIn("bshoa", "hoa2026");
        assertEquals("Lê Thị Hoa", doctorName());
        press(DOWN, SELECT);
        awaitScreen(13);
        await("the patient list", () -> MainCanvas.patientListScreen.state == 1);
        // A doctor with no patients gives an empty array, not null, and the list still reaches
        // state 1.
        assertEquals(0, MainCanvas.patientListScreen.patients.length);
        press(RIGHT);
        awaitScreen(9);
    }

    @Test
    public void step7NextStartShowsRememberedLogin() throws Exception {
        GameState.username = "bstest";
        GameState.password = "123456";
        // GameState is set to the first doctor, yet startApp must fill the form from the
        // preferences saved by the latest login, which was bshoa.
        GameState.midlet.startApp();
        assertEquals("bshoa", form().nameEditor.getText());
        assertEquals("hoa2026", form().passwordEditor.getText());
    }
}
