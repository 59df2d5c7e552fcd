package game.Nothing;

public final class OpenWindowAction
implements Task {
    private final PanelId target;

    OpenWindowAction(ItemRegistry registry, PanelId panel) {
        this.target = panel;
    }

    @Override
    public final void perform() {
        // Opens the target with mode 1. OpenPanelAction uses 2.
        ActionDispatcher.getInstance().open(this.target, 1);
    }
}
