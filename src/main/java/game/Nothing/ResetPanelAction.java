package game.Nothing;

public final class ResetPanelAction
implements Task {
    private Controller panel;

    ResetPanelAction(Controller controller) {
        this.panel = controller;
    }

    @Override
    public final void perform() {
        Controller.clearSelection(this.panel);
        // A value of -1 on both axes clears the cursor before the view is reset.
        Controller.setCursorX(this.panel, -1);
        Controller.setCursorY(this.panel, -1);
        main.canvas.resetView();
    }
}
