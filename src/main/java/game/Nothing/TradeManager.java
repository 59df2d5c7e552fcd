package game.Nothing;

public class TradeManager {
    private static TradeManager shared;

    public static TradeManager getInstance() {
        if (shared == null) {
            shared = new TradeManager();
        }
        return shared;
    }

    public void trade(int p0, int p1) {
    }
}
