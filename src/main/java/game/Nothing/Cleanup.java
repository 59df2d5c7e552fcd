package game.Nothing;

/** After a trade: the request popup goes, back to the screen under it. */
public class Cleanup {
    public static void finish() {
        InfoPanel.getInstance().goTo(0);
    }
}
