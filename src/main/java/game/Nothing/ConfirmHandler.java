package game.Nothing;

/** Answer to a failed fishing result: once the player confirms, he steps back from the water. */
public class ConfirmHandler implements Task {
    private BattleScreen screen;

    public ConfirmHandler(BattleScreen screen) {
        this.screen = screen;
    }

    public final void perform() {
        screen.undoMove();
    }
}
