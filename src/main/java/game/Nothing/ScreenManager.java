package game.Nothing;

public class ScreenManager {
    /** The in-game screen, where a finished transfer returns. */
    public static Object defaultScreen = GameSession.getInstance();

    /** The page kind of the server's last top-up options packet; 25 is the exchange tabs. */
    public static int state;

    public static void setScreen(Object screen) {
        main.GameCanvas.currentScreen = screen;
        ((Metrics) screen).onShow();
    }
}
