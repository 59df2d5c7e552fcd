/*
 * Deferred action that asks the registry to open the stored item's id, with 4 as the third
 * argument.
 */
package game.Nothing;

public final class OpenScreenTask
        implements Task {
    private ItemRegistry registry;
    private final ItemData data;

    OpenScreenTask(ItemRegistry registry, ItemData data) {
        this.registry = registry;
        this.data = data;
    }

    public final void perform() {
        ItemRegistry.open(this.registry, this.data.id, 4);
    }
}
