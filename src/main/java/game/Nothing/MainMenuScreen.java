package game.Nothing;

public class MainMenuScreen {
    public static void create() {
    }

    public static void show() {
    }
}
