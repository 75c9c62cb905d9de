/*
 * Form for writing a name and a comment and sending them as one text message through the Wireless
 * Messaging API. The Kirim command starts a new thread that opens an sms connection to the set
 * number and port, sends name:comment, and returns to the menu. Kembali returns to the menu
 * without sending. Each Kirim press starts another thread and sends another message.
 */
import java.io.IOException;

import javax.microedition.io.Connector;
import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.TextBox;
import javax.microedition.lcdui.TextField;
import javax.wireless.messaging.MessageConnection;
import javax.wireless.messaging.TextMessage;

public class SendSMS extends Form implements CommandListener, Runnable {     
    	
    DriverMidlet midlet;
    private Command cmdExit;
    private Command cmdContinue;
    private Command cmdBack;
    private Command cmdSend;
    private String st;
    private String port;
    private String num;
    
    private Thread thread;
    private TextBox tfText;
    private Alert alert;
    
    private TextField  userName;
    private TextField comment;
    
    String[] content;    
    String[] contentAll;

    public SendSMS(DriverMidlet midlet) {
        super("Kirim Komentar");
        this.midlet = midlet;        
        port = "50056";
        num = "+620000000000";
            
        // The name field holds at most 15 characters and the comment field 144, so with the colon
        // the payload is at most 160 characters.
        userName = new TextField("Nama dan Kota (Name/City):", "", 15, TextField.ANY);
        comment = new TextField("Komentar (Comment):", "", 144, TextField.ANY);
        
        append(userName);
        append(comment); 
        append("Setelah data diisi, tekan menu KIRIM. Setiap komentar akan dikenakan tarif seharga SMS");        
        cmdExit = new Command("Exit", Command.EXIT, 1);
        cmdContinue = new Command("Continue", Command.SCREEN, 1);
        cmdBack = new Command("Kembali", Command.BACK, 1);
        cmdSend = new Command("Kirim", Command.SCREEN, 1);

        addCommand(cmdBack);
        
        addCommand(cmdSend);
        setCommandListener(this);
    }
    public void run() {

            MessageConnection smsconn=null;
            String addr = "sms://"+this.num+":"+this.port;
            System.out.println(addr);
            try{

                    // Opening a message connection and sending can block and may ask the user for
                    // permission, which is why this runs on its own thread rather than in
                    // commandAction.
                    smsconn = (MessageConnection)Connector.open(addr);  
                    TextMessage txtmsg = 
                            (TextMessage)smsconn.newMessage(MessageConnection.TEXT_MESSAGE);
                    txtmsg.setAddress(addr);
                    // The payload is the name, a colon, then the comment; name X and comment Y
                    // give X:Y.
                    st = userName.getString()+":"+comment.getString();
                    txtmsg.setPayloadText(st);

                    smsconn.send(txtmsg);
                    
                    midlet.viewMenu();
                    if (alert != null) {
                        alert.setString("Sending to sampleorg");
                    }
            } catch(IOException ex){
                    ex.printStackTrace();
            }
            if (smsconn!=null){
                    try{
                            smsconn.close();
                    } catch(IOException ioe){
                            ioe.printStackTrace();
                    }
            }
    }

    public void commandAction(Command c, Displayable s) {        
        if (c==cmdSend){
                thread = new Thread(this);
                thread.start();
        }   
        if (c == cmdBack){
                midlet.viewMenu();
        }
    } 
}
