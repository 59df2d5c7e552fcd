/*
 * Deferred action that asks the registry to open the stored state, with 0 as the third argument.
 */
package game.Nothing;

public final class ScreenSwitchTask
        implements Task {
    private ItemRegistry registry;
    private final int state;

    ScreenSwitchTask(ItemRegistry registry, int state) {
        this.registry = registry;
        this.state = state;
    }

    public final void perform() {
        ItemRegistry.open(this.registry, this.state, 0);
    }
}
