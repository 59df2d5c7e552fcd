package game.Nothing;

public class ActionDispatcher {
    /** Asks the game server to exchange amount into the currency kind (top-up tabs). */
    public void dispatch(int amount, int kind) {
        PacketWriter writer = GameController.getInstance();
        writer.begin(PacketRouter.EXCHANGE);
        writer.writeInt(amount);
        writer.writeByte(kind);
        writer.send();
    }

    private static ActionDispatcher shared;

    public static ActionDispatcher getInstance() {
        if (shared == null) {
            shared = new ActionDispatcher();
        }
        return shared;
    }

    /** Opens the panel in mode: the items dialog picking the primary (2) or secondary (1) setting. */
    public void open(PanelId panel, int mode) {
        panel.mode = mode;
        ItemRegistry.open(ItemRegistry.current, 0, mode);
    }

    /** Asks the game server to use an item: short id, byte subType, byte count. */
    public void useItem(short id, byte subType, int count) {
        PacketWriter writer = ItemRequests.getInstance();
        writer.begin(PacketRouter.USE_ITEM);
        writer.writeShort(id);
        writer.writeByte(subType);
        writer.writeByte(count);
        writer.send();
    }
}
