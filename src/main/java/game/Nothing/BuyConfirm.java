package game.Nothing;

/**
 * The OK of the top-up dialog, holding its text. OK sends the text to the game server as a
 * payment request; the answer tells whether it was paid.
 */
public class BuyConfirm implements Task {
    public String text;

    public BuyConfirm(TopUpMenu menu, String text) {
        this.text = text;
    }

    public final void perform() {
        PacketWriter request = Protocol.create();
        request.begin((byte) -91);
        request.writeString(text);
        request.send();
    }
}
