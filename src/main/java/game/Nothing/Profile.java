package game.Nothing;

/**
 * The player's profile: whether the session is saved automatically, and the session saved.
 */
public class Profile {
    public static boolean autoSave;

    public GameSession session;

    private static Profile shared;

    public static Profile current() {
        if (shared == null) {
            shared = new Profile();
        }
        return shared;
    }
}
