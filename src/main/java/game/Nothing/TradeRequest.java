package game.Nothing;

public class TradeRequest {
    public TradeRequest(BattleScreen p0, Object p1, TradeListener p2, Unit p3, byte p4, byte p5, int p6, short p7) {
    }
}
