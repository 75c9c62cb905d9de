/*
 * Full-screen canvas menu that shows one entry at a time, a category line above an item line, and
 * cycles through them with the arrow keys. The index selected picks the entry for paint and
 * decides what proceed does. Most positions open a module in Surah through DriverMidlet.viewSurah,
 * one opens the SMS form, and the last exits or, for an unregistered user, opens the code form.
 * left and right wrap at both ends, so the list behaves as a ring.
 */
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class Menu extends Canvas {

    String judul = "";
    String pageTitle = "EDISI I";
    /**
     * Overwritten in the constructor from menuItems.length.
     */
    int max = 29;
    int min = 0;
    private boolean isMIDP2 = true;
    int noModule = 1;
    
    DriverMidlet midlet;
    Image imCover;
    Image im = null;
    Image imHeadMenu = null;

    Image imBg = null;
    Image img_cursor;
    int cursorY;
    /**
     * Start value for cursorY; it is 10 on screens 190 pixels high or less.
     */
    int initY = 40;
    int incr = 11;
    int selected = 0;
    String label;
    String str_menu;
    String[] menuItems;
    String[] menuCats;
    private Font font01 = Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_BOLD, Font.SIZE_MEDIUM);
    private Font font02 = Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_BOLD, Font.SIZE_LARGE);

    public Menu(DriverMidlet midlet) {
        // incr is one line of font01, the step for cursorY.
        incr = this.font01.getHeight();
        if (this.isMIDP2) {
            this.setFullScreenMode(true);
        }
        this.midlet = midlet;
        try {
            // Taller screens get cover.png alone; shorter ones get cover2.png, a background image
            // and a starting cursor nearer the top.
            if (this.getHeight() > 190) {
                imHeadMenu = Image.createImage("/cover.png");
            } else {
                imHeadMenu = Image.createImage("/cover2.png");
                im = Image.createImage("/bg.png");
                initY = 10;
            }
        } catch (Exception e) {
            System.err.println("Msg: " + e.toString());
        }
        try {
            imCover = Image.createImage("/new.png");
            imBg = Image.createImage("/bg.png");
        } catch (Exception e) {
        }


        cursorY = initY;
        // menuCats and menuItems are both indexed by selected, so they must keep the same length.
        // The empty last category pairs with the exit item.
        menuCats = new String[]{"Tentang", "Tiga", "Membimbing", "Permainan", "Trik Perkalian",
            "Ubin", "Istilah", "Alat Peraga", "Tips Perkalian", "Kreatif", "Menghafal", "Mengenal Macam",
            "Poster", "Mendownload", "Penerjemah", "Kirim", ""};
        menuItems = new String[]{"Edukasiana", "Gaya Belajar", "Belajar Matematika", "Tebak Angka", "Angka Belasan",
            "Aljabar", "Dalam Matematika", "Peluang", "Dengan Jari", "Mengajar Matematika", "Rumus Trigonometri",
            "Kecerdasan", "Tabel Periodik", "Video Internet","Google","SMS Komentar","SELESAI"};
        // With 17 items, max is 15 and selected runs 0 to 16. Position 15 opens SMS, 16 exits, and
        // 0 to 14 open modules.
        max = menuItems.length - 2;
    }

    public void paint(Graphics g) {
        g.setColor(153, 255, 102);
        g.setColor(0xffffff);
        g.fillRect(0, 0, this.getWidth(), this.getHeight());

        g.setFont(this.font01);
        g.setColor(0x000000);
        

        g.setColor(0x000000);
        g.fillRect(0, 0, this.getWidth(), 5);
        g.setColor(0xfafffa);
        g.setFont(this.font02);
        // Approximates centering with 4 pixels per character: a 10-character judul on a 240-pixel
        // screen starts at x = 120 - 40 = 80.
        g.drawString(judul, this.getWidth() / 2 - judul.length() * 4, 40, Graphics.TOP | Graphics.LEFT);
        g.setFont(this.font01);
        if (this.imHeadMenu != null) {
            g.drawImage(imHeadMenu, this.getWidth() / 2, 0, Graphics.HCENTER | Graphics.TOP);
        }

        g.setColor(0, 50, 0);
        g.drawLine(0, this.getHeight() - 2, this.getWidth(), this.getHeight() - 2);
        g.setColor(255, 255, 255);
        // White box behind the item line: on a 240x320 screen it spans x 70 to 205 at y 256, 22
        // pixels tall.
        g.fillRect(this.getWidth() / 2 - 50, this.getHeight() * 4 / 5, this.getWidth() / 2 + 15, 22);
        
        g.setColor(0, 51, 0);
        // The category sits just above the item: at 320 pixels high the category is at y 235
        // (320*6/8-5) and the item at y 256.
        g.drawString(menuCats[selected], getWidth() / 2, getHeight() * 6 / 8 - 5, Graphics.TOP | Graphics.HCENTER);
        
        g.drawString(menuItems[selected], getWidth() / 2, getHeight() * 4 / 5, Graphics.TOP | Graphics.HCENTER);

        g.setColor(0, 0, 0);
        g.fillRect(0, getHeight()*46/50-1, getWidth()+10, 1);
        g.setColor(255, 102, 0);
        
        // Orange soft-key bar from 46/50 of the height down; at 320 pixels that is y 294, with the
        // labels on baseline y 313.
        g.fillRect(0, getHeight()*46/50, getWidth()+10, 40);
        g.setColor(255, 255, 255);
        g.drawString(" buka", 15, getHeight() * 49 / 50, Graphics.BASELINE | Graphics.HCENTER);
        
        g.drawString("selesai   ", getWidth()-15, getHeight() * 49 / 50, Graphics.BASELINE | Graphics.HCENTER);
        g.setColor(0, 0, 153);
        g.drawString(pageTitle, getWidth() / 2, getHeight() * 15 / 50, Graphics.TOP | Graphics.HCENTER);
    }

    protected void keyPressed(int keyCode) {
        int gameAction = this.getGameAction(keyCode);


        // Number keys 5 and 0 and the key codes -6 and -7 are matched directly; arrow and fire
        // keys are matched through their game action.
        switch (keyCode) {
            case KEY_NUM5:
                proceed();
                break;

            case KEY_NUM0:
                this.midlet.destroyApp(true);
                break;
            case -6:
                proceed();
                break;
            case -7:
                this.midlet.destroyApp(true);
                break;
        }
        // Up behaves as left and down as right, so both pairs step through the same ring.
        switch (gameAction) {
            case LEFT:
                left();
                break;
            case RIGHT:
                right();
                break;
            case UP:
                left();
                break;
            case DOWN:
                right();
                break;
            case FIRE:
                proceed();
                break;
        }
    }

    /**
     * Steps back one entry. From position 0 it wraps to the last, max + 1 (16 with the current
     * arrays), and resets cursorY.
     */
    public void left() {
        if (selected > this.min) {
            this.cursorY -= incr;
            selected--;
            this.repaint();
        } else {

            cursorY = initY;
            selected = max + 1;

            this.repaint();
        }

    }

    /**
     * Steps forward one entry. From max + 1 it wraps back to min, so right at 16 gives 0.
     */
    public void right() {
        if (selected < max+1) {
            
            this.cursorY += incr;
            selected++;
            this.repaint();

        } else {

            cursorY = initY;
            selected = min;

            this.repaint();

        }
    }

    public void proceed() {

        if (selected == max + 1 || selected == max ) {
            if (selected == max){
                this.midlet.smsSend();
            }
            if (selected == max+1){
               // A registered user exits; anyone else is asked for a code first.
               if (this.midlet.isRegistered()){
               this.midlet.destroyApp(true);          
               }else{
                   this.midlet.inputCode();
               }
            }            
        } else {
            // Any other position is passed on as the module number, starting at page 1; selected
            // 3, for example, opens module 3.
            noModule = selected;            
            this.midlet.viewSurah(noModule, 1);
            
        }
    }
}
