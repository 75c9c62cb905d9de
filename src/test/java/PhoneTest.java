import java.lang.reflect.Field;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Displayable;

import org.junit.After;
import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

/**
 * Runs the real DriverMidlet in MicroEmulator's Headless launcher, with the SMS stand-in, and ends
 * it after each test.
 */
public abstract class PhoneTest {

    interface Condition {
        boolean holds() throws Exception;
    }

    DriverMidlet midlet;

    void start() throws Exception {
        // The system class loader lets tests cast to the app's own classes; records live in
        // memory, and the sms: scheme is served by SmsNetwork.
        Headless.main(new String[] {"--usesystemclassloader", "--rms", "memory", "--impl", "SmsNetwork",
                "DriverMidlet"});
        waitFor(() -> current() instanceof SplashScreen);
        // The current MIDlet is read only once its splash is showing.
        midlet = (DriverMidlet) MIDletBridge.getCurrentMIDlet();
    }

    /** Starts the MIDlet and clicks the splash away. */
    Menu startAtMenu() throws Exception {
        start();
        // Any press on the splash opens the menu; the point itself has no meaning.
        display().pointerPressed(10, 10);
        return (Menu) waitForScreen(Menu.class);
    }

    @After
    public void end() {
        // A test that already ended the midlet leaves nothing to stop.
        if (running()) {
            midlet.exit();
        }
    }

    boolean running() {
        return midlet != null && MIDletBridge.getCurrentMIDlet() == midlet;
    }

    static DisplayAccess display() {
        return MIDletBridge.getMIDletAccess().getDisplayAccess();
    }

    static Displayable current() {
        // Gives null until the MIDlet and its display exist, so waitFor can poll from the very
        // start.
        return MIDletBridge.getMIDletAccess() == null || display() == null ? null : display().getCurrent();
    }

    /** Presses and releases a key, as the phone's keypad does. */
    static void press(int keyCode) {
        DisplayAccess display = display();
        display.keyPressed(keyCode);
        display.keyReleased(keyCode);
    }

    /** The key code of a game action such as Canvas.RIGHT. */
    static int key(int gameAction) {
        // Game action key codes differ between devices, so they are asked of the current screen,
        // which must be a Canvas.
        return ((Canvas) current()).getKeyCode(gameAction);
    }

    static Displayable waitForScreen(Class type) throws Exception {
        waitFor(() -> type.isInstance(current()));
        return current();
    }

    /** A private field of the app's own classes, made readable. */
    static Field field(Class type, String name) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        return field;
    }

    static void waitFor(Condition condition) throws Exception {
        // Polls every 20 ms for up to 30 seconds; the error names the screen then shown.
        long end = System.currentTimeMillis() + 30000;
        while (!condition.holds()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out; showing " + current());
            }
            Thread.sleep(20);
        }
    }
}
