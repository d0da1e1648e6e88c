/*
 * Starts the MIDlet in headless MicroEmulator with a local portal server on a free port, then
 * presses keys on MyMidlet.canvas from the test thread and polls static screen state until it
 * changes. Text entry goes through the native Form the app opens: the first TextField is set, and
 * the "Xong" command is fired through Displayable methods reached by reflection. The field helpers
 * read and write screens' private fields so tests can assert on them.
 */
package unnamed;

import Main.MyMidlet;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Vector;
import java.util.function.BooleanSupplier;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.TextField;

import org.junit.Assert;
import org.microemu.app.Headless;

import portal.PortalStub;

/**
 * Starts the MIDlet in MicroEmulator, headless and in this JVM, with the JAD of the repo pointed
 * at the portal stand-in, and drives it with the keys a user presses.
 */
final class Harness {
    /**
     * Key codes as the canvas receives them: soft keys -6 and -7, select -5, up -1 and down -2,
     * the same values ContactScreen.handleKey reads.
     */
    static final int LEFT = -6, RIGHT = -7, SELECT = -5, UP = -1, DOWN = -2;

    static ServerSocket portal;

    static void start() throws Exception {
        portal = PortalStub.start(0, "stubs/portal/portal-data.json");
        String jad = new String(Files.readAllBytes(Paths.get("doctor.jad")), StandardCharsets.UTF_8)
                .replace("127.0.0.1:8080", "127.0.0.1:" + portal.getLocalPort());
        File file = File.createTempFile("doctor", ".jad");
        file.deleteOnExit();
        Files.write(file.toPath(), jad.getBytes(StandardCharsets.UTF_8));
        // The system app class loader puts the MIDlet's classes in the tests' loader, so the
        // static fields tests read, such as MainCanvas.screenState, are the ones the app writes.
        Headless.main(new String[] {"--appclassloader", "system", "--propertiesjad", file.getPath(), "Main.MyMidlet"});
        await("the canvas", () -> MyMidlet.canvas != null && current() == MyMidlet.canvas);
    }

    static void press(int... keys) {
        for (int key : keys) {
            MyMidlet.canvas.keyPressed(key);
        }
    }

    static void awaitScreen(int screen) {
        await("screen " + screen, () -> MainCanvas.screenState == screen);
    }

    /** The message screen shows text, and select returns to screen back. */
    static void closeMessage(String text, int back) {
        awaitScreen(17);
        Assert.assertEquals(text, MainCanvas.messageScreen.message);
        press(SELECT);
        awaitScreen(back);
    }

    static void await(String what, BooleanSupplier condition) {
        // Polls every 20 ms for up to 10 seconds; a condition that never holds fails with what it
        // was waiting for instead of hanging the run.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what);
            }
            sleep(20);
        }
    }

    static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    static Displayable current() {
        return Display.getDisplay(GameState.midlet).getCurrent();
    }

    /** Select on the focused field opens the native Form: the text goes in and "Xong" is pressed. */
    static void type(String text) throws Exception {
        press(SELECT);
        fill(text);
    }

    /** The open input form takes the text, and "Xong" is pressed. */
    static void fill(String text) throws Exception {
        await("the input form", () -> current() instanceof Form);
        Form form = (Form) current();
        ((TextField) form.get(0)).setString(text);
        // getCommandListener and getCommands are not public on Displayable, so they are reached
        // through getDeclaredMethod and setAccessible.
        CommandListener listener = (CommandListener) hidden(Displayable.class, "getCommandListener").invoke(form);
        for (Object command : (Vector<?>) hidden(Displayable.class, "getCommands").invoke(form)) {
            if ("Xong".equals(((Command) command).getLabel())) {
                listener.commandAction((Command) command, form);
            }
        }
        await("the canvas", () -> current() == MyMidlet.canvas);
    }

    /** Reads a private field: of owner, or a static one when owner is a Class. */
    static Object field(Object owner, String name) throws Exception {
        return hiddenField(owner, name).get(owner instanceof Class ? null : owner);
    }

    static int intField(Object owner, String name) {
        try {
            // A reflection error, a non-Integer value or a null all become an AssertionError, so
            // this can be called inside an await lambda, which cannot throw checked exceptions.
            return (Integer) field(owner, name);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    static void setField(Object owner, String name, Object value) throws Exception {
        hiddenField(owner, name).set(owner, value);
    }

    private static Field hiddenField(Object owner, String name) throws Exception {
        // getDeclaredField looks only at the class itself, so a field inherited from a superclass
        // is not found.
        Field field = (owner instanceof Class ? (Class<?>) owner : owner.getClass()).getDeclaredField(name);
        field.setAccessible(true);
        return field;
    }

    private static Method hidden(Class<?> type, String name) throws Exception {
        Method method = type.getDeclaredMethod(name);
        method.setAccessible(true);
        return method;
    }
}
