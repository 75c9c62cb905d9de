import java.io.InputStream;

import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

//class ini utk menghandle dan mengatur tampilan dari pembelajaran modul
public class Surah extends ScrollCanvas{

    private CommandListener comm;
    private int y;
    boolean off=false;
    private String sample2;
    private String pageTitle;

   //membuat objek objek yang dibutuhkan
    private Font font01 = Font.getFont(Font.FACE_PROPORTIONAL,Font.STYLE_PLAIN,Font.SIZE_MEDIUM);
    private Font font02 = Font.getFont(Font.FACE_PROPORTIONAL,Font.STYLE_BOLD,Font.SIZE_MEDIUM);
    private Font font03 = Font.getFont(Font.FACE_PROPORTIONAL,Font.STYLE_ITALIC,Font.SIZE_LARGE);
    private Font font04 = Font.getFont(Font.FACE_PROPORTIONAL,Font.STYLE_ITALIC | Font.STYLE_UNDERLINED,Font.SIZE_LARGE);
    private Font font05 = Font.getFont(Font.FACE_PROPORTIONAL,Font.STYLE_PLAIN,Font.SIZE_SMALL);
    private Font font06 = Font.getFont(Font.FACE_PROPORTIONAL,Font.STYLE_BOLD,Font.SIZE_SMALL);
    private Font fontItalic = Font.getFont(Font.FACE_PROPORTIONAL,Font.STYLE_ITALIC,Font.SIZE_SMALL);

    int numPage = 1;
    int max=142;
    int min= 1;
    int numModule = 1;
    Image im = null;
    Image im2 = null;
    Image im3;
    Image imBg;
    Image imgContent;
    String[] content;
    DriverMidlet midlet;

    public Surah(DriverMidlet midlet)
    {
        this.midlet = midlet;
        setFullScreenMode(true);
        setCommandListener(this);
        setPage(numPage); //menampilkan page ke 1 ketika class dipanggil
        
        //membuat image untuk tampilan pembelajaran
        im = loadImageFile("/head.png");
        im3 = loadImageFile("/inhand.png");
        imBg = loadImageFile("/back.png");

    }

    public void setModule(int id)//method untuk mengatur modul apa yang akan di tampilkan
    {
        numModule = id;
    }


  
    public void setPage(int id)//method utuk mengatur halaman apa yang akan di tampilkan
    {
        // The page is reloaded from the file on every call, and the scroll position is reset
        // before the new content is split into lines.
        numPage = id;

        super.reset();
        startY = 0;

        String str = loadTextFile("/kapasitor0" + numModule + ".txt");
        str = parseToken(str, id);
        // The empty string from parseToken is a shared literal, so this reference comparison
        // matches the catch result; an empty page sends the user back to the menu, puts numPage
        // back on the page before it and leaves content as it was.
        if(str == "")
        {
            numPage = --id;
            midlet.viewMenu();

        }
        else
        {
            content = null;
            content = split(str, "\n");
        }
    }

    public void viewPage(int index)//method untuk mengatur class Surah agar halaman dapat di atur dengan index
    {
        super.reset();
        startY = 0;
        setPage(index);
        repaint();
    }
    

    protected void paint(Graphics g)//method tampilan untuk membuat layout pada canvas pembelajaran modul
    {
        g.setFont(font02);
        g.setColor(0xffffff);//warna backgroud
        g.fillRect(0, 0, this.w + 4, this.h * 2);//panjang background
        g.setColor(250,250,220);//warna buku
        g.fillRect(0, 0 , this.w + 4, 20);//panjang warna buku
        g.setColor(127,124,52);//warna bingkai buku
        g.setColor(227,224,152);
        g.fillRect(0, 0, 4, this.h * 2);
        g.setColor(227,224,152);//warna isi buku
        g.fillRect(this.w, 0, this.w, this.h * 2);


        g.setColor(0x000000);//warna font judul
        int x;
        x = startX;
        y = this.startY;
        off=false;
        y = TextWrapUtil.drawMultilineString(g, font06, "", x, y + font06.getHeight(), Graphics.BASELINE | Graphics.LEFT, this.w);//menampilkan text dan menginisialisasikan tinggi dari tiap objek text maupun image
        int tempStartY = y;

        //looping untuk mencetak tiap baris konten
        for (int i = 0; i < content.length; i++)
        {
            String temp = content[i];
            // Every line needs at least one character here; the "#" branch needs at least three,
            // since it reads the tag at 1 and trims the last character.
            String ss = temp.substring(0,1);
            if(i == 0)//baris pertama dijadikan judul halaman
            {
                    pageTitle = temp.toUpperCase();
                    // Trims the last character, as every other line does; with "\r\n" line endings
                    // that removes the carriage return left by the split. A one-character line
                    // gives an empty title.
                    pageTitle = pageTitle.substring(0, temp.length() - 1);
                    setLeftMargin(4);
                    setRightMargin(4);
            }
            else if (ss.compareTo("#") == 0)//mengecek apakah baris diawali #
            {
                setRightMargin(4);
                setLeftMargin(4);


                ss = temp.substring(1,2);

                // The content starts after "#" and the tag letter and drops the trailing
                // character, so "#Ipic\r" becomes "pic".
                String ssContent = temp.substring(2,temp.length() - 1);

                if (ss.compareTo("I") == 0)//mengecek apakah ada I untuk mentextkan yang secara italic
                {
                    g.setColor(0xff);
                    y = TextWrapUtil.drawMultilineString(g, fontItalic, ssContent, x, y + fontItalic.getHeight(), Graphics.BASELINE | Graphics.LEFT, this.w);
                    g.setColor(0x000000);

                }//selsai kondisi I

                //mencetak gambar
                else if (ss.compareTo("G") == 0)
                {
                    System.out.println(ssContent);
                    // The "G" line names an image resource at the jar root; loadImageFile returns
                    // null on failure rather than throwing.
                    imgContent = loadImageFile("/" + ssContent);
                    y = TextWrapUtil.drawWrapImage(g, imgContent, x, y, this.w);

                } //selesai kondisi G
            } //selesai kondisi #
            else
            { //jika bukan italic atau gambar akan di cetak biasa
                g.setColor(0x000000);
                setRightMargin(4);
                setLeftMargin(4);
                String ssContent = temp.substring(0,temp.length() - 1);
                y = TextWrapUtil.drawMultilineString(g, font06, ssContent, x, y + font06.getHeight(), Graphics.BASELINE | Graphics.LEFT, this.w);
            }
        }


        if(im2 == null)
            im2 = im3;
            
        // When the end of the content has scrolled above the top, push the view back down by half
        // a screen plus 10 pixels, the same step UP uses.
        if(im2 != null && y -  20 <= 0 )
        {
            startY += (h / 2) + 10;
        }
        int hP = 30;
        int tY = y - hP;
        y = TextWrapUtil.drawWrapImage(g, im2, x, y, this.w);

        

        // Content height runs from the first line to 30 pixels above the end, before the closing
        // image adds to y.
        int contentSize = tY - tempStartY;
        int scrollH = 30;
        int scrolPos = 0;
        if (contentSize > getHeight()) {
            // hP becomes the integer ratio of content to screen height; the thumb position follows
            // from it and is left at 0 when everything fits.
            hP = contentSize / getHeight();
            scrolPos = getHeight() - (tY / hP) + scrollH;
        }
        g.setColor(20, 120, 20);
        g.setColor(255, 153, 0);
        g.fillRect(this.getWidth()-3, scrolPos - 20, 5, 35);

        // The header and footer bars are drawn only on screens taller than 150 pixels.
        if(getHeight() > 150)
        {
            g.setFont(font02);
            g.setColor(0xff6600);
            g.setColor(0, 0, 0);
            g.fillRect(0, getHeight() * 46 / 50, this.w + 10, 40);
            g.setColor(255, 255, 255);

            g.drawString(" <<", 15, getHeight()*49/50, Graphics.HCENTER | Graphics.BASELINE);
            g.drawString(">> ", this.getWidth() - 15, getHeight()*49/50, Graphics.HCENTER | Graphics.BASELINE);


            g.setColor(0xff6600);
            g.setColor(0, 0, 0);
            g.fillRect(0, 0, this.w + 10, 20);
            g.setColor(255, 255, 255);
            g.setFont(font05);
            g.drawString(pageTitle , this.getWidth()/2, 3, Graphics.TOP | Graphics.HCENTER);
            // Shows numModule + 1 as the module number beside the page number.
            g.drawString((numModule + 1) +"/" + numPage , this.getWidth()/2, getHeight() * 46 / 50, Graphics.TOP | Graphics.HCENTER);
        }


    }


    protected void keyReleased(int keycode) //method untuk memberi action padaa device saat tombol dilepas
    {

        if(keycode == KEY_NUM0)
            midlet.viewMenu();

        // -7 and -6 are the soft-key codes this handler treats as next and previous page,
        // duplicating RIGHT and LEFT.
        if(keycode == -7)
        {
            numPage++;
            // Past the last page the menu is shown, but setPage still runs with the larger number
            // and also goes to the menu when that page is empty.
            if(numPage >= max)
                midlet.viewMenu();

            setPage(numPage);
            super.reset();
            repaint();
        }

        if(keycode == -6)
        {
            numPage--;

            // Going back never goes below page min.
            if(numPage <= 0)
                numPage = min;

            setPage(numPage);
            super.reset();
            repaint();
        }
        switch(getGameAction(keycode))
        {
                case UP:
                        startY += (h / 2) + 10;
                        break;


                case DOWN:

                        startY -= (h / 2) + 10;
                        break;

                case LEFT:

                    numPage--;

                    if(numPage <= 0)
                        numPage = min;

                    setPage(numPage);
                    super.reset();
                    repaint();
                    break;

                case RIGHT:

                    numPage++;

                    if(numPage >= max)
                        midlet.viewMenu();

                    setPage(numPage);
                    super.reset();
                    repaint();
                    break;
                
            }


        // startY is kept at 0 or below so the content cannot scroll below its top edge.
        if(startY > 0)
            startY = 0;

        if(off)
             startY += (h / 2) + 10;//scroll ketika sampe di bawah telah melewati batas

        super.repaint();
    }

    private Image loadImageFile(String path)//method untuk mengambil image data atau file dari jar
    {
        Image img = null;

        try {
            img = Image.createImage(path);
        } catch (Exception ex) {
            System.out.println(path+" Msg: " +ex.toString());
        }
        return img;
    }

    /**
     * Reads the resource one byte at a time, turning each byte straight into a char, so only
     * single-byte text comes through unchanged. It returns null if reading fails.
     */
    private String loadTextFile(String isName)//method untuk mengambil text dari jar
    {
        InputStream is = this.getClass().getResourceAsStream(isName);

        StringBuffer stringFile = new StringBuffer();

        int chara = 0;

        try
        {
            while((chara=is.read()) != -1)
            {
                stringFile.append((char) chara);
            }
            is.close();
        }catch(Exception e){
            System.out.println("Unable to create stream" + isName);
            return null;
        }

        return stringFile.toString();
    }

    /**
     * Splits on every occurrence of separator, growing the array by one per piece. Text ending in
     * the separator yields no trailing empty piece, since the loop stops once nothing is left;
     * "a\nb\n" gives {"a","b"}.
     */
    public static String[] split(String original, String separator)//method membagi text dengan baris baru
    {
        String[] result = new String[0];
        int index;
        int lengthP = separator.length();

        do {
            index = original.indexOf(separator);
            String ss = original;

            if(index >= 0)
                ss = original.substring(0, index);

            //memperbesar array untuk menampung potongan baru
            String[] nodes = new String[result.length + 1];
            for(int loop = 0; loop < result.length; loop++)
            {
                nodes[loop] = result[loop];
            }
            nodes[nodes.length - 1] = ss;
            result = nodes;

            // When no separator remains, index is -1 and this keeps the whole string from position
            // lengthP - 1; the loop still ends because index < 0.
            original = original.substring(index + lengthP, original.length() );
        } while(original.length() > 0 && index >= 0);

        return result;

    }

    /**
     * Returns the id-th segment between "~" markers, 1-based: the text between the id-th and
     * (id+1)-th "~". For "~a~b~" and id 2 the loop runs twice and yields "b". Asking past the last
     * marker makes indexOf return -1, substring throws, and the result is "".
     */
    protected static String parseToken(String str, int id)//method mengecek string dengan id nya
    {
        String result = "";
        id--;
        int index = str.indexOf("~");
        
        int lengthP = 1;

        try
        {
            
                for(int loop = 0; loop <= id; loop++)
                {

                    int start = index + lengthP;
                    index = str.indexOf("~", start);
                    result = str.substring(start, index);
                }
           
        }catch(Exception e)
        { result = "";}

        return result;
    }
}
