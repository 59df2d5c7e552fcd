package game.Nothing;

public class ItemAction implements Task {
    public ItemAction(MenuController p0, ItemInfo p1) {
    }

    public final void perform() {
    }
}
