package game.Nothing;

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

    public void sendCommand(int p0, int p1) {
    }

    public void submit(boolean p0, byte[] p1) {
    }

    public void use(Object p0, int p1) {
    }
}
