package game.Nothing;

public class TradeListener implements Task {
    public TradeListener(BattleScreen p0) {
    }

    public final void perform() {
    }
}
