package game.Nothing;

import java.io.IOException;

public class GameController extends PacketWriter {
    public void clear() {
    }

    private static GameController shared;

    public static GameController getInstance() {
        if (shared == null) {
            shared = new GameController();
        }
        return shared;
    }

    public void open(Object p0) {
    }

    /** Sends a command with one int argument. */
    public void sendCommand(int command, int argument) {
        begin((byte) command);
        try {
            out.writeInt(argument);
        } catch (IOException e) {
        }
        send();
    }

    public void submit(boolean p0, byte[] p1) {
    }

    public void use(Object p0, int p1) {
    }
}
