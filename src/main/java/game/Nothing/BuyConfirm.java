package game.Nothing;

public class BuyConfirm implements Task {
    public BuyConfirm(TopUpMenu p0, String p1) {
    }

    public final void perform() {
    }
}
