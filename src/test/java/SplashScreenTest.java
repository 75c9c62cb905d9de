/*
 * Checks the SplashScreen. A pointer click leads straight to the menu. A first key shows the
 * second frame and a second key opens the menu. The credits scroll up and the splash closes by
 * itself. A step of updateText moves, shows or hides each credit line by its y.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Canvas;

import org.junit.Test;

public class SplashScreenTest extends PhoneTest {

    @Test
    public void clickOnSplashOpensMenu() throws Exception {
        Menu menu = startAtMenu();
        assertEquals("EDISI I", menu.pageTitle);
        assertEquals("Tentang", menu.menuCats[menu.selected]);
        assertEquals("Edukasiana", menu.menuItems[menu.selected]);
    }

    @Test
    public void firstKeyShowsSecondImageAndSecondKeyOpensMenu() throws Exception {
        start();
        SplashScreen splash = (SplashScreen) current();
        press(Canvas.KEY_NUM1);
        // The private frame counter is read by reflection, and 200 ms later the splash must still
        // be showing.
        waitFor(() -> field(SplashScreen.class, "frame").getInt(splash) == 2);
        Thread.sleep(200);
        assertSame(splash, current());
        press(Canvas.KEY_NUM1);
        waitForScreen(Menu.class);
    }

    @Test
    public void creditsRollAndSplashClosesByItself() throws Exception {
        start();
        SplashScreen splash = (SplashScreen) current();
        int[] y = (int[]) field(SplashScreen.class, "y").get(splash);
        // The second credit line climbing above half the height shows the scroll, and the splash
        // is still current at that point.
        waitFor(() -> y[1] < splash.getHeight() / 2);
        assertSame(splash, current());
        waitForScreen(Menu.class);
    }

    @Test
    public void updateTextShowsEntriesBetweenScreenHeightAndTopBound() throws Exception {
        Menu menu = startAtMenu();
        // With showNotify emptied, the splash does none of its own work on being shown, and the
        // test drives updateText itself.
        SplashScreen splash = new SplashScreen(DriverMidlet.display, menu) {
            protected void showNotify() {
            }
        };
        waitFor(() -> current() == splash);
        // With awal at 100, one step moves each line up by one if it is between awal and -15: y
        // 101 stays hidden and moves to 100, 100 shows and moves to 99, -15 shows and moves to
        // -16, and -16 stays hidden and unmoved.
        field(SplashScreen.class, "awal").setInt(splash, 100);
        int[] y = (int[]) field(SplashScreen.class, "y").get(splash);
        boolean[] show = (boolean[]) field(SplashScreen.class, "show").get(splash);
        y[0] = 101;
        y[1] = 100;
        y[2] = -15;
        y[3] = -16;
        y[18] = 50;
        splash.updateText();
        assertFalse(show[0]);
        assertEquals(100, y[0]);
        assertTrue(show[1]);
        assertEquals(99, y[1]);
        assertTrue(show[2]);
        assertEquals(-16, y[2]);
        assertFalse(show[3]);
        assertEquals(-16, y[3]);
        assertTrue(field(SplashScreen.class, "running").getBoolean(splash));

        y[18] = -15;
        splash.updateText();
        assertFalse(field(SplashScreen.class, "running").getBoolean(splash));
        assertSame(splash, current());
        waitForScreen(Menu.class);
    }
}
