package game.Nothing;

public final class OpenScreenTask
        implements Task {
    private ItemRegistry scr;
    private final ItemData idt;

    OpenScreenTask(ItemRegistry scr, ItemData idt) {
        this.scr = scr;
        this.idt = idt;
    }

    /**
     * Opens the registry on this item's id with mode 4.
     */
    public final void perform() {
        ItemRegistry.open(this.scr, this.idt.id, 4);
    }
}
