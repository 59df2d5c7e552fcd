package game.Nothing;

public class ActionDispatcher {
    public void dispatch(int p0, int p1) {
    }

    private static ActionDispatcher shared;

    public static ActionDispatcher getInstance() {
        if (shared == null) {
            shared = new ActionDispatcher();
        }
        return shared;
    }

    public void open(PanelId p0, int p1) {
    }

    public void useItem(short p0, byte p1, int p2) {
    }
}
