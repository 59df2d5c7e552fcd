package game.Nothing;

public class Profile {
    public static boolean autoSave;

    public GameSession session;

    public static Profile current() {
        return null;
    }
}
