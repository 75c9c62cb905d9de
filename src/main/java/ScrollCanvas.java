import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;

/**
 * A canvas whose content scrolls up and down between a left and a right margin. startX is where
 * the text starts, startY the scroll offset (0 or below), w the width the text wraps in and h the
 * visible height.
 */
public abstract class ScrollCanvas extends Canvas implements CommandListener {

    int startX;
    int startY = 0;
    int w;
    int h;
    private int leftMargin = 4;
    private int rightMargin = 4;

    /**
     * Takes the size the canvas has now, for instance after it went full screen.
     */
    public void reset() {
        h = getHeight();
        startX = leftMargin;
        // w is the space between the margins; a 176-wide screen with margins 4 and 4 gives startX
        // 4 and w 168.
        w = getWidth() - leftMargin - rightMargin;
    }

    public void setLeftMargin(int margin) {
        leftMargin = margin;
        // startX and w follow the margins only through reset, so each setter recomputes them at
        // once.
        reset();
    }

    public void setRightMargin(int margin) {
        rightMargin = margin;
        reset();
    }

    /**
     * The canvas adds no commands of its own, so there is nothing to handle.
     */
    public void commandAction(Command c, Displayable d) {
    }
}
