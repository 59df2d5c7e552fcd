package game.Nothing;

/**
 * The popup entry of another player's trade request, labelled with his name. Its two offers, his
 * slot then the player's, stand for expiry seconds; running the entry runs the listener on them.
 */
public class TradeRequest extends MenuItem {
    public TradeRequest(BattleScreen screen, Object icon, TradeListener listener, Unit sender, byte senderSlot, byte receiverSlot, int flags, short expiry) {
        super(sender.name, listener);
        long until = System.currentTimeMillis() + expiry * 1000L;
        listener.offers = new Offer[]{new Offer(senderSlot, until), new Offer(receiverSlot, until)};
    }

    /** Landing on the entry shows who asks in the popup's box. */
    public void activate() {
        InfoPanel.clear();
        InfoPanel.addLine(label);
    }
}
