package game.Nothing;

public class SoundSettings {
    /** Sound is on until the touch toggle mutes it. */
    public static boolean enabled = true;
}
