package game.Nothing;

public class ConfirmReplyAction implements Task {
    public ConfirmReplyAction(ServerMessageHandler p0, int p1) {
    }

    public final void perform() {
    }
}
