package game.Nothing;

import java.io.IOException;

public class ClientRequests {
    private static ClientRequests shared;

    public static ClientRequests getInstance() {
        if (shared == null) {
            shared = new ClientRequests();
        }
        return shared;
    }

    public void requestInfo(int p0) {
    }

    /** Sends the choice made in a dialog. */
    public void sendChoice(int conversationId, byte messageId, int dialogId, byte choice) {
        PacketWriter writer = GameController.getInstance();
        writer.begin(PacketRouter.DIALOG_CHOICE);
        try {
            writer.out.writeInt(conversationId);
            writer.out.writeByte(messageId);
            writer.out.writeInt(dialogId);
            writer.out.writeByte(choice);
        } catch (IOException e) {
        }
        writer.send();
    }

    public void sendCommand(int p0) {
    }
}
