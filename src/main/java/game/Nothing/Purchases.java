package game.Nothing;

public class Purchases {
    public static Purchases instance;

    public void buy(PurchaseItem[] p0, String p1, String p2, MenuItem p3) {
    }

    private static Purchases shared;

    public static Purchases getInstance() {
        if (shared == null) {
            shared = new Purchases();
        }
        return shared;
    }
}
