package game.Nothing;

public final class SyncAction implements Action {
    SyncAction(Screen outer) {
    }

    public final void perform() {
        // Sends command 21 with argument 0; outer is not kept.
        GameController.getInstance().sendCommand(21, 0);
    }
}
