/*
 * Opens module 2 from the menu and turns its pages. After key code -6, LEFT and RIGHT it shows
 * page 2, a second -6 goes back to page 1, and two -7 presses return to the same Menu object. Also
 * checks the static split and parseToken helpers.
 */
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Image;

import org.junit.Test;

public class SurahTest extends PhoneTest {

    @Test
    public void pagesTurnAndLeadBackToMenu() throws Exception {
        Menu menu = startAtMenu();
        press(key(Canvas.RIGHT));
        press(key(Canvas.RIGHT));
        press(Canvas.KEY_NUM5);
        Surah surah = (Surah) waitForScreen(Surah.class);
        assertEquals("Membimbing Belajar Matematika\r", surah.content[0]);
        // Painting into an offscreen image runs the drawing code for the current page without the
        // display.
        surah.paint(Image.createImage(surah.getWidth(), surah.getHeight()).getGraphics());

        press(-6);
        press(key(Canvas.LEFT));
        press(key(Canvas.RIGHT));
        waitFor(() -> surah.content[0].equals("Belajar Bersama\r"));
        assertEquals(2, surah.numPage);
        surah.paint(Image.createImage(surah.getWidth(), surah.getHeight()).getGraphics());

        press(-6);
        waitFor(() -> surah.numPage == 1);
        press(-7);
        press(-7);
        assertSame(menu, waitForScreen(Menu.class));

        press(Canvas.KEY_NUM5);
        waitForScreen(Surah.class);
        // Opening the module again gives page 1 on the same Surah object, and KEY_NUM0 leads back
        // to the menu.
        assertEquals(1, surah.numPage);
        press(Canvas.KEY_NUM0);
        waitForScreen(Menu.class);
    }

    @Test
    public void splitDropsOnlyTheTrailingSeparator() {
        // Only an empty piece after the last separator is dropped, while an empty piece between
        // separators is kept.
        assertArrayEquals(new String[] {"a", "b"}, Surah.split("a\nb\n", "\n"));
        assertArrayEquals(new String[] {"a", "", "b"}, Surah.split("a\n\nb", "\n"));
        assertArrayEquals(new String[] {"abc"}, Surah.split("abc", "\n"));
    }

    @Test
    public void parseTokenReadsPagesBetweenMarks() {
        // Page n is the text between the n-th and the next "~". Past the last mark, or with no
        // marks, the result is the very "" literal, which assertSame checks.
        assertEquals("a", Surah.parseToken("~a~b~", 1));
        assertEquals("b", Surah.parseToken("~a~b~\r\n", 2));
        assertSame("", Surah.parseToken("~a~b~\r\n", 3));
        assertSame("", Surah.parseToken("no marks", 1));
    }
}
