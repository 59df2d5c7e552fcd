package game.Nothing;

public final class PlaceBlockAction
implements Task {
    private Controller panel;
    private final GridCell cell;
    private final String label;

    PlaceBlockAction(Controller controller, GridCell cell, String label) {
        this.panel = controller;
        this.cell = cell;
        this.label = label;
    }

    @Override
    public final void perform() {
        // Cursor cell coordinates are multiplied by 24. For example, cell 3 becomes 72.
        Request packet = new Request(2, Controller.getCursorX(this.panel) * 24, Controller.getCursorY(this.panel) * 24, 1, this.cell.id);
        Network.getInstance().send(packet);
        // The status label is set only after the request is sent.
        Controller.setStatus(this.panel, this.label);
    }
}
