/*
 * Draws on a 200 by 200 offscreen image and checks both the y that each helper returns and the
 * columns that received ink. drawMultilineString is checked for wrapping and drawWrapImage for its
 * advance and a null image. The emulator is started first so that fonts and images are available.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import org.junit.Test;

public class TextWrapUtilTest extends PhoneTest {

    static final int ANCHOR = Graphics.BASELINE | Graphics.LEFT;

    /** The columns of img in which something other than white was drawn, as {first, last}. */
    static int[] inkColumns(Image img) {
        // getRGB fills the array row by row, so a pixel's column is its index modulo the width.
        int[] rgb = new int[img.getWidth() * img.getHeight()];
        img.getRGB(rgb, 0, img.getWidth(), 0, 0, img.getWidth(), img.getHeight());
        int first = -1;
        int last = -1;
        for (int i = 0; i < rgb.length; i++) {
            // A new mutable image starts white, so masking off alpha and skipping white leaves
            // only drawn pixels.
            if ((rgb[i] & 0xffffff) != 0xffffff) {
                int x = i % img.getWidth();
                first = first < 0 || x < first ? x : first;
                last = Math.max(last, x);
            }
        }
        return new int[] {first, last};
    }

    @Test
    public void wrapsWordsWithinWidthOneFontHeightApart() throws Exception {
        startAtMenu();
        Font font = Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_BOLD, Font.SIZE_SMALL);
        Image img = Image.createImage(200, 200);
        Graphics g = img.getGraphics();
        g.setColor(0);
        // The width fits exactly "satu dua", so six words make three lines and the last one lies
        // at 20 plus two font heights.
        int width = font.stringWidth("satu dua");
        int last = TextWrapUtil.drawMultilineString(g, font, "satu dua satu dua satu dua", 10, 20, ANCHOR, width);
        assertEquals(20 + 2 * font.getHeight(), last);
        int[] ink = inkColumns(img);
        // All ink must lie in the columns from x to x plus width.
        assertTrue(ink[0] >= 10 && ink[1] < 10 + width);

        // Empty text and a single word both stay on the first line and return 20.
        assertEquals(20, TextWrapUtil.drawMultilineString(g, font, "", 10, 20, ANCHOR, width));
        assertEquals(20, TextWrapUtil.drawMultilineString(g, font, "satu", 10, 20, ANCHOR, width));
        // "satu sembilanbelas" is wider than the width, so the second word wraps and the result is
        // one font height lower.
        assertEquals(20 + font.getHeight(),
                TextWrapUtil.drawMultilineString(g, font, "satu sembilanbelas", 10, 20, ANCHOR, width));
    }

    @Test
    public void wrapImageAdvancesByItsHeightAndSkipsNull() throws Exception {
        startAtMenu();
        Image img = Image.createImage(200, 200);
        Image picture = Image.createImage("/inhand.png");
        // A null image returns y unchanged, and a real one returns y plus its height.
        assertEquals(30, TextWrapUtil.drawWrapImage(img.getGraphics(), null, 4, 30, 168));
        assertEquals(30 + picture.getHeight(), TextWrapUtil.drawWrapImage(img.getGraphics(), picture, 4, 30, 168));
        int[] ink = inkColumns(img);
        // The image is centred within 168 columns from x 4, so its ink stays inside that band.
        assertTrue(ink[0] >= 4 && ink[1] < 4 + 168);
    }
}
