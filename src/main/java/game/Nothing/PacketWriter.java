package game.Nothing;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/**
 * Builds one request: begin with its command, the typed writes, then send.
 */
public class PacketWriter {
    protected byte command;
    private ByteArrayOutputStream buffer = new ByteArrayOutputStream();
    protected DataOutputStream out = new DataOutputStream(buffer);

    public PacketWriter() {
    }

    public void begin(byte command) {
        this.command = command;
        buffer.reset();
    }

    public void writeString(String text) {
        try {
            out.writeUTF(text);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void send() {
        ConnectionState.send(command, buffer.toByteArray());
        buffer.reset();
    }

    public void sendTransfer(String p0, String p1, String p2, int p3, int p4, int p5) {
    }
}
