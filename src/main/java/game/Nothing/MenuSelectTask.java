package game.Nothing;

public final class MenuSelectTask
        implements Task {
    private GridPanel gp;
    private final String string;

    MenuSelectTask(GridPanel gp, String string) {
        this.gp = gp;
        this.string = string;
    }

    /**
     * Selects the stored string in the panel when this deferred task runs.
     */
    public final void perform() {
        GridPanel.select(this.gp, this.string);
    }
}
