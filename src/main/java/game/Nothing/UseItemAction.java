package game.Nothing;

public final class UseItemAction
implements Task {
    private final int itemId;
    private final int subType;
    private final int count;

    UseItemAction(ItemRegistry registry, int itemId, int subType, int count) {
        this.itemId = itemId;
        this.subType = subType;
        this.count = count;
    }

    @Override
    public final void perform() {
        // The casts truncate ids beyond the short range. The info panel is hidden after use.
        ActionDispatcher.getInstance().useItem((short)this.itemId, (byte)this.subType, 2);
        InfoPanel.visible = false;
    }
}
