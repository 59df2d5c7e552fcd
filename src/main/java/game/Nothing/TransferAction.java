/*
 * Sends a transfer for the grid panel's source, slot and count with the event's amount, unless the
 * panel blocks that item. It then resets the panel's busy, index, pending and waiting state and
 * consumes the event.
 */
package game.Nothing;

public final class TransferAction implements Action {
    private GridPanel panel;
    private final GameEvent item;

    TransferAction(GridPanel panel, GameEvent item) {
        this.panel = panel;
        this.item = item;
    }

    public final void perform() {
        if (GridPanel.isBlocked(panel, Inventory.find(item.itemId))) return;
        PacketWriter packet = EventBus.getInstance();
        packet.sendTransfer(GridPanel.source(panel).third, GridPanel.source(panel).first, GridPanel.source(panel).second, GridPanel.slot(panel), GridPanel.count(panel), item.amount);
        GridPanel.setBusy(panel, false);
        GridPanel.setIndex(panel, -1);
        GridPanel.setPending(panel, -1);
        GridPanel.setWaiting(panel, false);
        GridPanel.consume(item);
        // The event's y is advanced only when the panel reports it usable.
        if (GridPanel.canUse(panel, item)) ++item.y;
        ScreenManager.setScreen(ScreenManager.defaultScreen);
        GridPanel.finish(panel);
    }
}
