package game.Nothing;

public class ConfirmHandler implements Task {
    public ConfirmHandler(BattleScreen p0) {
    }

    public final void perform() {
    }
}
