/*
 * An Action whose perform asks the stored registry to use the bound item with a count of one.
 */
package game.Nothing;

public final class Command implements Action {
    private ItemRegistry screen;

    private final ItemRecord item;

    Command(ItemRegistry screen, ItemRecord item) {
        this.screen = screen;
        this.item = item;
    }

    public final void perform() {
        screen.useItem(item, 1);
    }
}
