package game.Nothing;

public class MapScreen {
    public void close() {
    }

    public void enterRoom(byte p0) {
    }

    private static MapScreen shared;

    public static MapScreen getInstance() {
        if (shared == null) {
            shared = new MapScreen();
        }
        return shared;
    }

    public void open() {
    }
}
