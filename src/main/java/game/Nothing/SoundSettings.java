package game.Nothing;

public class SoundSettings {
    public static boolean enabled;
}
