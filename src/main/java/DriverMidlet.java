/*
 * Builds every screen once, keeps them in fields and switches the shared Display between them.
 * startApp shows a splash that hands over to the menu, and the menu, login form and SMS form call
 * back into viewMenu, viewSurah, inputCode, smsSend and exit. Registration state lives in the
 * record store named regs and is read through LocalModel on every isRegistered call.
 */
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.midlet.MIDlet;

public class DriverMidlet extends MIDlet implements CommandListener {
   
    /**
     * Static so other screens can read it; FormInputCode takes it in its constructor, so it must
     * be set before that form is built.
     */
    static Display display; 
    Surah surah;        
    
    SendSMS smsSender;
    FormInputCode formInput;    
    
    /**
     * dsurah always refers to the same object as surah, since both are assigned together.
     */
    private static Displayable dsurah, menu;
    private static Displayable fcode, fsms;
    
    /**
     * Starts at -1 so the first next call lands on 0 and builds a new Surah.
     */
    private static int index = -1;
    
    Command exit = new Command("Exit", Command.EXIT, 1);
    Command next = new Command("Next", Command.OK, 1);
   
    public DriverMidlet() {
        display = Display.getDisplay(this);
        menu = new Menu(this);
        
        surah = new Surah(this);
        dsurah = surah;

        formInput = new FormInputCode(this);

        smsSender = new SendSMS(this);
      
        fcode = formInput;
        fsms = smsSender;
        
        // Reads the regs store at start-up; the result is only printed, not kept.
        boolean st = isRegistered();
        
        System.out.println("Status "+st);
    }

    public void commandAction(Command c, Displayable s) {
        if (c==exit) {
            exit();
        }
        else if (c == next) {
            next();
        }
    }

    protected void startApp() {
       
         new SplashScreen(display,menu);
         
         
    } 
    protected void pauseApp() {
         
    }

    protected void destroyApp(boolean unconditional) {
       notifyDestroyed();
    }

    /**
     * index runs 0 to 16 and then wraps to 0. A fresh Surah is built only when it lands on 0, so
     * each full cycle replaces surah, and dsurah with it.
     */
    public void next() {
        index = index + 1;
        if (index > 16) {
            index = 0;
        }
        switch (index) {
            case 0:
                surah = new Surah(this);
                dsurah = surah;
        }
        display.setCurrent(surah);
    }

    public void viewMenu() {
        display.setCurrent(menu);
    }
    
    public void viewSurah(int mod, int page) {        
        surah.setModule(mod);
        surah.setPage(page);
        display.setCurrent(dsurah);
    }

    public void inputCode() {
        display.setCurrent(fcode);
    }

    public void smsSend(){
        display.setCurrent(fsms);
    }

    /**
     * Compares record 0 of regs with regstd. A missing or empty store yields "0", and a failed
     * open yields an empty string, so both count as not registered.
     */
    public boolean isRegistered() {
        String reg = LocalModel.getRecord("regs",0);
        if (reg.equals("regstd")) {
            return true;
        } else {
            return false;
        }        
    }
    
    public void exit(){
        this.destroyApp(true);
    }
}
