package game.Nothing;

public class ScreenInfo {
    public int height;

    public int width;

    private static ScreenInfo shared;

    public static ScreenInfo getInstance() {
        if (shared == null) {
            shared = new ScreenInfo();
        }
        return shared;
    }
}
