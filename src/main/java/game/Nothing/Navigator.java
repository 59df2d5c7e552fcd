package game.Nothing;

public class Navigator {
    private static Navigator shared;

    public static Navigator getInstance() {
        if (shared == null) {
            shared = new Navigator();
        }
        return shared;
    }

    public void open(int p0) {
    }
}
