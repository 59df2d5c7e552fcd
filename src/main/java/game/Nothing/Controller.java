package game.Nothing;

public class Controller {
    public static void clearSelection(Controller p0) {
    }

    public static int getCursorX(Controller p0) {
        return 0;
    }

    public static int getCursorY(Controller p0) {
        return 0;
    }

    public static void setCursorX(Controller p0, int p1) {
    }

    public static void setCursorY(Controller p0, int p1) {
    }

    public static void setStatus(Controller p0, String p1) {
    }
}
