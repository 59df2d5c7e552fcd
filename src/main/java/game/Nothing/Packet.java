package game.Nothing;

import java.io.DataInputStream;

public class Packet {
    public byte command;

    public DataInputStream reader() {
        return null;
    }
}
