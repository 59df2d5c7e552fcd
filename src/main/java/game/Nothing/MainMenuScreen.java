package game.Nothing;

/** The main menu: the in-game menu that MenuRefresher builds (GameSession.menu). */
public class MainMenuScreen {
    /** Builds the entries and hands them to the menu controller, which opens the popup. */
    public static void create() {
        GameSession.getInstance().menu.action.perform();
    }

    /** The popup is open after create; this paints it at once. */
    public static void show() {
        main.GameCanvas.redraw();
    }
}
