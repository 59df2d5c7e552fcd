package game.Nothing;

/** Item requests to the game server. */
public class ItemRequests extends PacketWriter {
    private static ItemRequests shared;

    public static ItemRequests getInstance() {
        if (shared == null) {
            shared = new ItemRequests();
        }
        return shared;
    }

    /** Uses item itemId of the dialog's owner on unit unitId: int owner, int unit, short item. */
    public void useOn(int ownerId, int unitId, short itemId) {
        begin(PacketRouter.USE_ON);
        writeInt(ownerId);
        writeInt(unitId);
        writeShort(itemId);
        send();
    }
}
