package game.Nothing;

public final class MenuSelectTask
        implements Task {
    private GridPanel panel;
    private final String name;

    MenuSelectTask(GridPanel panel, String name) {
        this.panel = panel;
        this.name = name;
    }

    /**
     * Selects the stored name in the panel when this deferred task runs.
     */
    public final void perform() {
        GridPanel.select(this.panel, this.name);
    }
}
