package game.Nothing;

import game.Nothing.main.GameCanvas;

/**
 * Size of a box that leaves a margin of 10 on each side and the command bar free.
 */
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

    private ScreenInfo() {
        width = GameCanvas.width - 20;
        height = GameCanvas.height - GameCanvas.reservedHeight - 20;
    }
}
