package game.Nothing;

public class ServerLink {
    public void close() {
    }

    private static ServerLink shared;

    public static ServerLink getInstance() {
        if (shared == null) {
            shared = new ServerLink();
        }
        return shared;
    }

    public void request(byte p0) {
    }

    public void reset() {
    }

    public void sendItem(byte p0, String p1, String p2) {
    }

    public void sendQuantity(byte p0, byte p1, String p2) {
    }
}
