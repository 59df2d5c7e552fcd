package game.Nothing;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;

/**
 * One frame from the server: a command byte and its payload, read in order through reader().
 */
public class Packet {
    public byte command;
    private DataInputStream input;

    public Packet(byte command, byte[] payload) {
        this.command = command;
        this.input = new DataInputStream(new ByteArrayInputStream(payload));
    }

    public DataInputStream reader() {
        return input;
    }
}
