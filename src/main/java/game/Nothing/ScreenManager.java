package game.Nothing;

public class ScreenManager {
    public static Object defaultScreen;

    public static int state;

    public static void setScreen(Object screen) {
        main.GameCanvas.currentScreen = screen;
        ((Metrics) screen).onShow();
    }
}
