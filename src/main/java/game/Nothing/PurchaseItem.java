package game.Nothing;

public class PurchaseItem {
    public PurchaseItem() {
    }

    public void setType(int p0) {
    }
}
