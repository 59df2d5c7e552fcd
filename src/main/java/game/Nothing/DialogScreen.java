package game.Nothing;

public class DialogScreen {
    public static String currentTitle;

    public int dialogId;

    public static boolean isLocked(DialogScreen p0) {
        return false;
    }
}
