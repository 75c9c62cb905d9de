/*
 * Drives the Menu by key presses on the headless emulator. Arrow keys move the selection and wrap
 * at both ends. FIRE or KEY_NUM5 opens a Surah for the selected module at page 1, and KEY_NUM0
 * ends the MIDlet. The SELESAI entry shows a login form to a user who is not registered, and that
 * form's Cancel also ends the MIDlet.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.TextField;

import org.junit.Test;

public class MenuTest extends PhoneTest {

    @Test
    public void arrowsWrapBothWaysAndFireOpensThatModule() throws Exception {
        Menu menu = startAtMenu();
        // LEFT from the first entry, 0, wraps to 16, the SELESAI entry, and RIGHT from there wraps
        // back to 0.
        press(key(Canvas.LEFT));
        waitFor(() -> menu.selected == 16);
        assertEquals("SELESAI", menu.menuItems[menu.selected]);
        press(key(Canvas.RIGHT));
        waitFor(() -> menu.selected == 0);
        // Five DOWN presses after UP end at 4, which fits UP wrapping to 16: 16, 0, 1, 2, 3, 4.
        press(key(Canvas.UP));
        for (int i = 0; i < 5; i++) {
            press(key(Canvas.DOWN));
        }
        waitFor(() -> menu.selected == 4);
        press(key(Canvas.FIRE));
        Surah surah = (Surah) waitForScreen(Surah.class);
        // The module number is the selected index, and content lines keep the "\r" of the text
        // they were split from.
        assertEquals(4, surah.numModule);
        assertEquals(1, surah.numPage);
        assertEquals("Trik Perkalian Angka Belasan\r", surah.content[0]);
    }

    @Test
    public void moduleChosenAfterNextCommandIsShown() throws Exception {
        Menu menu = startAtMenu();
        // The next command goes straight to the MIDlet's commandAction and shows its own Surah,
        // and KEY_NUM0 there leads back to the menu.
        midlet.commandAction(midlet.next, menu);
        waitFor(() -> current() == midlet.surah);
        press(Canvas.KEY_NUM0);
        waitForScreen(Menu.class);
        // Two RIGHT presses then open module 2, as they do from a fresh menu, so the selection is
        // at 0 when the menu comes back.
        press(key(Canvas.RIGHT));
        press(key(Canvas.RIGHT));
        press(Canvas.KEY_NUM5);
        waitFor(() -> current() instanceof Surah);
        assertEquals(2, ((Surah) current()).numModule);
        assertEquals("Membimbing Belajar Matematika\r", ((Surah) current()).content[0]);
    }

    @Test
    public void keyZeroEndsTheMidlet() throws Exception {
        startAtMenu();
        // running() turns false once MIDletBridge no longer holds this MIDlet as the current one.
        press(Canvas.KEY_NUM0);
        waitFor(() -> !running());
    }

    /** SELESAI, for a user who is not registered. */
    FormInputCode openCodeForm() throws Exception {
        startAtMenu();
        // LEFT wraps from 0 to SELESAI, and the fresh in-memory RMS leaves the user unregistered,
        // so the code form opens.
        press(key(Canvas.LEFT));
        press(Canvas.KEY_NUM5);
        return (FormInputCode) waitForScreen(FormInputCode.class);
    }

    @Test
    public void selesaiAsksForCodeAndRefusesWrongLogin() throws Exception {
        FormInputCode form = openCodeForm();
        assertEquals("Insert Code", form.getTitle());
        TextField loginId = (TextField) form.get(0);
        TextField password = (TextField) form.get(1);
        assertEquals("LoginID:", loginId.getLabel());
        assertEquals("Password:", password.getLabel());
        loginId.setString("guru");
        password.setString("rahasia");

        // A new Command with the label, type and priority of the form's login command is sent
        // through the display to the form.
        display().commandAction(new Command("Login", Command.OK, 2), form);
        Alert alert = (Alert) waitForScreen(Alert.class);
        assertEquals("Login Incorrect", alert.getTitle());
        assertEquals("Please try again", alert.getString());
        // A refused login empties both fields and leaves the MIDlet unregistered.
        assertEquals("", loginId.getString());
        assertEquals("", password.getString());
        assertFalse(midlet.isRegistered());

        // Dismissing the alert brings the code form back.
        display().commandAction(Alert.DISMISS_COMMAND, alert);
        waitForScreen(FormInputCode.class);
    }

    @Test
    public void cancelOnCodeFormEndsTheMidlet() throws Exception {
        FormInputCode form = openCodeForm();
        display().commandAction(new Command("Cancel", Command.CANCEL, 2), form);
        waitFor(() -> !running());
    }
}
