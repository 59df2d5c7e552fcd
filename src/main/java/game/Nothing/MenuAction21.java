package game.Nothing;

public final class MenuAction21 implements Action {
    MenuAction21(Screen outer) {
    }

    public final void perform() {
        // Sends command 21 with argument 0; outer is not kept.
        GameController.getInstance().sendCommand(21, 0);
    }
}
