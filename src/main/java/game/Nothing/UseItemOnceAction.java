package game.Nothing;

public final class UseItemOnceAction
implements Task {
    private final int itemId;
    private final int subType;
    private final int count;

    UseItemOnceAction(ItemRegistry registry, int itemId, int subType, int count) {
        this.itemId = itemId;
        this.subType = subType;
        this.count = count;
    }

    @Override
    public final void perform() {
        // Same as UseItemAction except for the last argument, 1 here instead of 2.
        ActionDispatcher.getInstance().useItem((short)this.itemId, (byte)this.subType, 1);
        InfoPanel.visible = false;
    }
}
