package game.Nothing;

public class ClientRequests {
    private static ClientRequests shared;

    public static ClientRequests getInstance() {
        if (shared == null) {
            shared = new ClientRequests();
        }
        return shared;
    }

    /** Asks for a player's profile: int unitId (PacketRouter.PROFILE). */
    public void requestInfo(int unitId) {
        PacketWriter writer = GameController.getInstance();
        writer.begin(PacketRouter.PROFILE);
        writer.writeInt(unitId);
        writer.send();
    }

    /** Sends the choice made in a dialog. */
    public void sendChoice(int conversationId, byte messageId, int dialogId, byte choice) {
        PacketWriter writer = GameController.getInstance();
        writer.begin(PacketRouter.DIALOG_CHOICE);
        writer.writeInt(conversationId);
        writer.writeByte(messageId);
        writer.writeInt(dialogId);
        writer.writeByte(choice);
        writer.send();
    }

    /** Sends a command with no fields (the room list's back sends 9). */
    public void sendCommand(int command) {
        PacketWriter writer = GameController.getInstance();
        writer.begin((byte) command);
        writer.send();
    }
}
