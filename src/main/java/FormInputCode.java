/*
 * Asks for an ID and password. When both match the fixed pair in validateUser, it writes regstd
 * into the regs record store, so DriverMidlet.isRegistered returns true from then on, and it
 * returns to the menu. A wrong pair clears both fields and shows an error alert that stays until
 * dismissed, after which the form is shown again. Cancel ends the MIDlet.
 */
import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.TextField;

public class FormInputCode extends Form implements CommandListener {

    private Display display;
    private TextField userName;
    private TextField password;
    private Form form;
    private Command cancel;
    private Command login;
    DriverMidlet midlet;


    public FormInputCode(DriverMidlet midlet) {
        super("Insert Code");
        this.midlet = midlet;
        display = DriverMidlet.display;
        userName = new TextField("LoginID:", "", 20, TextField.ANY);
        password = new TextField("Password:", "", 20, TextField.PASSWORD);
        cancel = new Command("Cancel", Command.CANCEL, 2);
        login = new Command("Login", Command.OK, 2);
        append(userName);
        append(password);
        addCommand(cancel);
        addCommand(login);
        setCommandListener(this);
    }

    public void commandAction(Command c, Displayable s) {
        // Commands are told apart by their label text, so renaming a Command here also means
        // changing these comparisons.
        String label = c.getLabel();
        if (label.equals("Cancel")) {
            midlet.destroyApp(true);
            
        } else if (label.equals("Login")) {
            String username = userName.getString();
            String pass = password.getString();
            validateUser(username, pass);
            System.out.println("LOGIN");
        }
    }

    public void validateUser(String username, String password) {
        if (username.equals("sampleorg") && password.equals("PASSWORD_PLACEHOLDER")) {
            unlock();
            midlet.viewMenu();
        } else {
            tryAgain();
        }        
    }
    public void tryAgain() {
        Alert alert = new Alert("Login Incorrect", "Please try again", null,
                AlertType.ERROR);
        alert.setTimeout(Alert.FOREVER);
        userName.setString("");
        password.setString("");
        display.setCurrent(alert, this);
    }
    public void unlock() {       
        // Adds a new record on each successful login; isRegistered reads only index 0, so extra
        // copies do not change its result.
        LocalModel.addRecord("regs","regstd");
    }
    
    
}
