package game.Nothing;

public final class ScreenSwitchTask
        implements Task {
    private ItemRegistry scr;
    private final int state;

    ScreenSwitchTask(ItemRegistry scr, int state) {
        this.scr = scr;
        this.state = state;
    }

    /**
     * Opens the registry at the stored state with mode 0.
     */
    public final void perform() {
        ItemRegistry.open(this.scr, this.state, 0);
    }
}
