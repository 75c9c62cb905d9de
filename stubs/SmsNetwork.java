/*
 * Stand-in for the phone's SMS network, which MicroEmulator does not have. It is not part of the
 * MIDlet: MicroEmulator loads it with "--impl SmsNetwork", and it serves the sms: scheme for
 * Connector.open. Sending a text message delivers it by printing one line on standard output:
 * "SMS to <address>: <payload>". Nothing goes out of this machine.
 */
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Date;
import java.util.Map;

import javax.microedition.io.Connection;
import javax.wireless.messaging.Message;
import javax.wireless.messaging.MessageConnection;
import javax.wireless.messaging.MessageListener;
import javax.wireless.messaging.TextMessage;

import org.microemu.microedition.ImplFactory;
import org.microemu.microedition.ImplementationInitialization;
import org.microemu.microedition.io.ConnectorDelegate;

public class SmsNetwork implements ImplementationInitialization, ConnectorDelegate {

    public void registerImplementation(Map parameters) {
        ImplFactory.registerGCF("sms", this);
    }

    public void notifyMIDletStart() {
    }

    public void notifyMIDletDestroyed() {
    }

    public Connection open(String name) {
        return new SmsConnection();
    }

    public Connection open(String name, int mode) {
        return open(name);
    }

    public Connection open(String name, int mode, boolean timeouts) {
        return open(name);
    }

    public DataInputStream openDataInputStream(String name) throws IOException {
        throw new IOException("An SMS connection has no streams");
    }

    public DataOutputStream openDataOutputStream(String name) throws IOException {
        throw new IOException("An SMS connection has no streams");
    }

    public InputStream openInputStream(String name) throws IOException {
        throw new IOException("An SMS connection has no streams");
    }

    public OutputStream openOutputStream(String name) throws IOException {
        throw new IOException("An SMS connection has no streams");
    }

    static class SmsConnection implements MessageConnection {
        private boolean open = true;

        public Message newMessage(String type) {
            // Any type but text throws IllegalArgumentException here, while WMA message
            // connections also create binary messages.
            if (!TEXT_MESSAGE.equals(type)) {
                throw new IllegalArgumentException("Only text messages are carried: " + type);
            }
            return new SmsText();
        }

        public Message newMessage(String type, String address) {
            Message message = newMessage(type);
            message.setAddress(address);
            return message;
        }

        public void send(Message message) throws IOException {
            if (!open) {
                throw new IOException("Connection closed");
            }
            SmsText text = (SmsText) message;
            text.time = new Date();
            System.out.println("SMS to " + text.getAddress() + ": " + text.getPayloadText());
        }

        public void close() {
            open = false;
        }

        /**
         * This always returns 1, whatever the length of the message; in WMA it gives the segments
         * needed, or 0 when the message cannot be sent.
         */
        public int numberOfSegments(Message message) {
            return 1;
        }

        /**
         * This throws at once, whereas WMA receive blocks until a message arrives.
         */
        public Message receive() throws IOException {
            throw new IOException("This network delivers no incoming messages");
        }

        public void setMessageListener(MessageListener listener) throws IOException {
            throw new IOException("This network delivers no incoming messages");
        }
    }

    static class SmsText implements TextMessage {
        private String address;
        private String payload;
        private Date time;

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getPayloadText() {
            return payload;
        }

        public void setPayloadText(String payload) {
            this.payload = payload;
        }

        public Date getTimestamp() {
            return time;
        }
    }
}
