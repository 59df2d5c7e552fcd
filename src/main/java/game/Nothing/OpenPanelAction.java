package game.Nothing;

public final class OpenPanelAction
implements Task {
    private final PanelId target;

    OpenPanelAction(ItemRegistry registry, PanelId panel) {
        this.target = panel;
    }

    @Override
    public final void perform() {
        // Opens the target with mode 2. OpenWindowAction uses 1.
        ActionDispatcher.getInstance().open(this.target, 2);
    }
}
