package game.Nothing;

/**
 * The yes to the server's confirm request (-75): sends its request id back.
 */
public class ConfirmReplyAction implements Task {
    private final ServerMessageHandler handler;
    private final int requestId;

    public ConfirmReplyAction(ServerMessageHandler handler, int requestId) {
        this.handler = handler;
        this.requestId = requestId;
    }

    public final void perform() {
        handler.begin(PacketRouter.FARM_CONFIRM);
        handler.writeInt(requestId);
        handler.send();
    }
}
