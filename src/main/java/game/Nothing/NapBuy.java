package game.Nothing;

public class NapBuy implements Task {
    public NapBuy(TopUpMenu p0, String p1, PurchaseItem[] p2) {
    }

    public final void perform() {
    }
}
