package game.Nothing;

public final class SyncAction implements Action {
    SyncAction(Screen screen) {
    }

    public final void perform() {
        // Sends command 21 with argument 0; the screen is not kept.
        GameController.getInstance().sendCommand(21, 0);
    }
}
