package game.Nothing;

public class AudioManager {
    private static AudioManager shared;

    public static AudioManager getInstance() {
        if (shared == null) {
            shared = new AudioManager();
        }
        return shared;
    }

    public void stop() {
    }

    public void setTheme(byte p0) {
    }
}
