package game.Nothing;

import java.io.IOException;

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
        try {
            out.writeInt(senderSlot);
            out.writeInt(receiverSlot);
        } catch (IOException e) {
        }
        send();
    }
}
