/*
 * Opens "SMS Komentar" from the menu, fills in name and comment and presses Kirim or Kembali. It
 * then reads what the SMS network printed to standard output, which is captured in printed from
 * the moment the menu is up.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.TextField;

import org.junit.After;
import org.junit.Test;

public class SendSMSTest extends PhoneTest {

    ByteArrayOutputStream printed = new ByteArrayOutputStream();
    PrintStream out = System.out;

    /** Opens "SMS Komentar" from the menu, fills the form and presses the named command. */
    SendSMS fillAndPress(String commandField) throws Exception {
        startAtMenu();
        // The redirect comes after start-up, so printed only holds output from the form onwards;
        // restoreOut puts the saved stream back after each test.
        System.setOut(new PrintStream(printed, true));
        press(key(Canvas.LEFT));
        press(key(Canvas.LEFT));
        press(Canvas.KEY_NUM5);
        SendSMS form = (SendSMS) waitForScreen(SendSMS.class);
        assertEquals("Kirim Komentar", form.getTitle());
        ((TextField) form.get(0)).setString("Budi Jakarta");
        ((TextField) form.get(1)).setString("Bagus sekali");
        // The form's own Command object is read from its private field, so the event carries the
        // instance the form added.
        display().commandAction((Command) field(SendSMS.class, commandField).get(form), form);
        return form;
    }

    @After
    public void restoreOut() {
        System.setOut(out);
    }

    @Test
    public void kirimSendsNameAndCommentAndReturnsToMenu() throws Exception {
        fillAndPress("cmdSend");
        waitFor(() -> printed.toString().contains("SMS to "));
        // The message goes to the fixed address, and the payload joins name and comment with a
        // colon.
        assertTrue(printed.toString().contains("SMS to sms://+620000000000:50056: Budi Jakarta:Bagus sekali"));
        waitForScreen(Menu.class);
    }

    @Test
    public void kembaliReturnsToMenuAndSendsNothing() throws Exception {
        fillAndPress("cmdBack");
        waitForScreen(Menu.class);
        // The 300 ms pause gives a late send time to print before the test checks that nothing
        // went out.
        Thread.sleep(300);
        assertFalse(printed.toString().contains("SMS to"));
    }
}
