/*
 * Splash canvas that makes itself current, shows one image and rolls a column of credit lines up
 * from below the screen. showNotify loads the images, places the lines and starts a thread. That
 * thread's run loop moves every visible or incoming line one pixel per step until the last has
 * scrolled off, and a Timer task then switches to the next screen a second later. A key press
 * first swaps to the second image, and the next key press leaves at once; a pointer press leaves
 * at once.
 */
import java.util.Timer;
import java.util.TimerTask;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class SplashScreen extends Canvas implements Runnable {
    
    private Display display;
    private Displayable next;
    private Timer timer = new Timer();
                
    private static Image gambar;
    private static Image gambar2 = null;
    
    private boolean running = true;
    
    /**
     * Number of credit lines. y, x and show are sized by it, and stringSize, stringStyle and teks
     * must each hold at least this many entries.
     */
    private int num = 19;
    
    private String msg = "";   
    /**
     * Screen height recorded in showNotify; a line is drawn only while its y is between -15 and
     * this value.
     */
    private int awal;
    private int imgHeight = 0;
    private int imgWidth = 0;
    /**
     * 1 shows gambar and 2 shows gambar2; keyPressed raises it once and then dismisses.
     */
    private int frame = 1;
    private int imgHeight2 = 0;
    private int imgWidth2 = 0;    
    
    private int y[] = new int[num];
    private int x[] = new int[num]; //center text
    
    private int[] stringSize = {Font.SIZE_SMALL, Font.SIZE_MEDIUM, Font.SIZE_MEDIUM, Font.SIZE_MEDIUM,
            Font.SIZE_SMALL, Font.SIZE_MEDIUM, Font.SIZE_MEDIUM, Font.SIZE_SMALL, Font.SIZE_MEDIUM,
            Font.SIZE_MEDIUM, Font.SIZE_SMALL, Font.SIZE_MEDIUM, Font.SIZE_MEDIUM, Font.SIZE_SMALL,
            Font.SIZE_MEDIUM, Font.SIZE_MEDIUM, Font.SIZE_MEDIUM, Font.SIZE_MEDIUM, Font.SIZE_MEDIUM};
    /**
     * The Font style of each entry; stringSize is its Font size. Both arrays, and teks, are read
     * with the same index as y and show.
     */
    private int[] stringStyle = {Font.STYLE_ITALIC, Font.STYLE_BOLD, Font.STYLE_BOLD, Font.STYLE_BOLD,
            Font.STYLE_ITALIC, Font.STYLE_BOLD, Font.STYLE_BOLD, Font.STYLE_ITALIC, Font.STYLE_BOLD,
            Font.STYLE_BOLD, Font.STYLE_ITALIC, Font.STYLE_BOLD, Font.STYLE_BOLD, Font.STYLE_ITALIC,
            Font.STYLE_BOLD, Font.STYLE_BOLD, Font.STYLE_BOLD, Font.STYLE_BOLD, Font.STYLE_BOLD};
    private boolean show[] = new boolean[num];
    private String[] teks = {"Concept :" , "John Doe" , "", "", "", "", "", "", "", "", "", "", "", "",
            "", "", "", "", ""};        

    public SplashScreen(Display display, Displayable next) {
        this.display = display;
        this.next = next;
        // Full screen before it is shown, like Menu and Surah, so awal and the first frame get the
        // full height.
        setFullScreenMode(true);
        display.setCurrent(this);
    }
    
    /**
     * Rolls the credits up until the last entry has left the screen, or the splash is left. It
     * starts from showNotify, before the splash is current, so the first step comes before the check.
     */
    public void run() {
        do {
            updateText();
            repaint();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
            }
        } while (running && isShown());
    }
    protected void updateText(){
        for (int i = 0; i < num; i++) {
            // Below the screen: move up, still hidden.
            if (y[i] > awal) {
                show[i] = false;
                y[i] = y[i] - 1;
            } else {
                // On screen: move up and show. Lines already above -15 stay hidden and stop
                // moving.
                if (y[i]<=awal && y[i]>=-15){
                    y[i] = y[i] - 1;
                    show[i] = true;
                }else{
                    show[i] = false;                    
                }
            }
        }
        // Once the last line reaches -15 the loop ends and the countdown is scheduled once. On a
        // 320-pixel screen that line starts at 605 and gets there after 620 steps, at least 12.4
        // seconds at 20 ms a step.
        if (y[num -1] <= -15) { //jika teks terakhir mencapai awal layar, ganti
            running = false;
            timer.schedule(new CountDown(this), 1000);
        }else{
            running = true;
        }
    }
    protected void keyPressed(int keyCode) {
        if (frame<2){
            frame = frame+1;
            repaint();
        }else{
            dismiss();
        }        
    }
    protected void paint(Graphics g) {
        //tanpa frame border
        setFullScreenMode(true);
        g.setColor(0xffffff);        
        
        g.fillRect(0, 0, getWidth(), getHeight());
        System.out.println(frame);
        
        if (frame==1){
            g.drawImage(gambar, (getWidth() - imgWidth) / 2, (getHeight() - imgHeight) / 2, Graphics.TOP | Graphics.LEFT);                    
        }else{
            g.drawImage(gambar2, (getWidth() - imgWidth2) / 2, (getHeight() - imgHeight2) / 2, Graphics.TOP | Graphics.LEFT);
        }        
        g.setColor(0);
        g.drawString(msg, (getWidth() - imgWidth) / 2, getHeight()*1/5, Graphics.TOP | Graphics.LEFT);        
        
                for (int i = 0; i < num; i++) {
                    if(show[i]){
                        g.setFont(Font.getFont(Font.FACE_SYSTEM,stringStyle[i],stringSize[i]));
                        // Centers each line using the width of its own font, so x is recomputed on
                        // every paint.
                        x[i] = (getWidth()-g.getFont().stringWidth(teks[i]))/2 ;
                        g.setColor(0,0,255);
                        g.drawString(teks[i], x[i], y[i], Graphics.TOP | Graphics.LEFT);
                    }
                }
    }
    
    protected void pointerPressed(int x, int y) {
        dismiss();
    }

    protected void showNotify() {
        if (gambar == null) { 
            try { 
                gambar = Image.createImage("/splash.png"); 
            } catch (Exception ioe) { 
                // If an image cannot be loaded, no thread is started, so only a key or pointer
                // press leaves the splash.
                return; 
            }
        } 
        imgHeight=gambar.getHeight(); 
        imgWidth = gambar.getWidth(); 
        
        if (gambar2 == null) { 
            try { 
                gambar2 = Image.createImage("/splash2.png"); 
            } catch (Exception ioe) { 
                return; 
            }
        } 
        imgHeight2=gambar2.getHeight(); 
        imgWidth2 = gambar2.getWidth();
        awal = getHeight();
        // The entries start below the screen, one line (15 px) apart, and come up one by one.
        for (int i = 0; i < num; i++) {
            y[i] = awal + (i + 1) * 15;
        }
        new Thread(this).start();
    }
    
    /**
     * Cancelling the timer stops a pending CountDown, and switching away makes isShown false,
     * which ends the run loop.
     */
    private void dismiss() {
        timer.cancel();
        display.setCurrent(next);
    }
    
    public void setMessage(String msg) {
        this.msg = msg;
    }
    
    /**
     * Timer task that calls dismiss on the splash it was built for; it runs on the Timer's own
     * thread.
     */
    private static class CountDown extends TimerTask {
        private final SplashScreen outer;
        private CountDown(SplashScreen splashScreen) {
            outer = splashScreen;
        }

        public void run() {
            outer.dismiss();
        }        
    }
}
