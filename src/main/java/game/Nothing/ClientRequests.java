package game.Nothing;

public class ClientRequests {
    private static ClientRequests shared;

    public static ClientRequests getInstance() {
        if (shared == null) {
            shared = new ClientRequests();
        }
        return shared;
    }

    public void requestInfo(int p0) {
    }

    public void sendChoice(int p0, byte p1, int p2, byte p3) {
    }

    public void sendCommand(int p0) {
    }
}
