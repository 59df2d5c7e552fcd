package game.Nothing;

public class ProgressTracker {
    /** flags[4] mirrors the autosave toggle as 1 or 0. */
    public byte[] flags = new byte[5];

    /** The touch toggle that Metrics.update flips (sound and autosave). */
    public static boolean toggled;

    private static ProgressTracker shared;

    public static ProgressTracker getInstance() {
        if (shared == null) {
            shared = new ProgressTracker();
        }
        return shared;
    }

    /** Progress of the action that an Owner runs, in percent. */
    public int progress;

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public boolean refresh;
}
