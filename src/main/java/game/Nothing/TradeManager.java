/*
 * Writes a TRADE packet holding the sender slot, then the receiver slot, as ints, and sends it at
 * once; one lazily created instance is shared.
 */
package game.Nothing;

/** Sends the trade of two offers (PacketRouter.TRADE). */
public class TradeManager extends PacketWriter {
    private static TradeManager shared;

    public static TradeManager getInstance() {
        if (shared == null) {
            shared = new TradeManager();
        }
        return shared;
    }

    public void trade(int senderSlot, int receiverSlot) {
        begin(PacketRouter.TRADE);
        writeInt(senderSlot);
        writeInt(receiverSlot);
        send();
    }
}
