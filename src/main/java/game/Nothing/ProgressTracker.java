package game.Nothing;

public class ProgressTracker {
    public byte[] flags;

    public static boolean toggled;

    private static ProgressTracker shared;

    public static ProgressTracker getInstance() {
        if (shared == null) {
            shared = new ProgressTracker();
        }
        return shared;
    }

    public void setProgress(int p0) {
    }

    public boolean refresh;
}
