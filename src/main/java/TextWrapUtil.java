import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

//class ini utk menggambar text dan image yang dibungkus sesuai lebar layar
public class TextWrapUtil {

    /**
     * Draws text word-wrapped to width: the first line at y, each further line one font height
     * lower. A word wider than width stands alone on its line. Returns the y of the last line
     * drawn, or y when the text is empty.
     */
    public static int drawMultilineString(Graphics g, Font font, String text, int x, int y, int anchor, int width) {
        g.setFont(font);
        String line = null;
        int start = 0;
        while (start < text.length()) {
            // Words split on single spaces only; two spaces in a row give an empty word, which
            // still adds a space to the line.
            int end = text.indexOf(' ', start);
            if (end < 0) {
                end = text.length();
            }
            String word = text.substring(start, end);
            start = end + 1;
            // The first word of a line is never measured, so a word wider than width is drawn
            // anyway on a line of its own.
            if (line != null && font.stringWidth(line + " " + word) > width) {
                g.drawString(line, x, y, anchor);
                y += font.getHeight();
                line = word;
            } else {
                line = (line == null) ? word : line + " " + word;
            }
        }
        // Text of only a space leaves line empty, and nothing is drawn.
        if (line != null && line.length() > 0) {
            g.drawString(line, x, y, anchor);
        }
        // This is the y of the last line drawn, not the one below it, unlike drawWrapImage.
        return y;
    }

    /**
     * Draws the image at y, centred within width, and returns the y below it. A null image draws
     * nothing and returns y.
     */
    public static int drawWrapImage(Graphics g, Image img, int x, int y, int width) {
        if (img == null) {
            return y;
        }
        // An image wider than width starts at x rather than left of it.
        g.drawImage(img, x + Math.max(0, (width - img.getWidth()) / 2), y, Graphics.TOP | Graphics.LEFT);
        return y + img.getHeight();
    }
}
