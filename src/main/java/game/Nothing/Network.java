package game.Nothing;

public class Network {
    private static Network shared;

    public static Network getInstance() {
        if (shared == null) {
            shared = new Network();
        }
        return shared;
    }

    public void send(Request p0) {
    }
}
