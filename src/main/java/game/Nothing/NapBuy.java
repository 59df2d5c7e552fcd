package game.Nothing;

/**
 * Confirms the card form: sends the option's code and the fields' texts to the game server, then
 * closes the form.
 */
public class NapBuy implements Task {
    private String code;
    private PurchaseItem[] fields;

    public NapBuy(TopUpMenu menu, String code, PurchaseItem[] fields) {
        this.code = code;
        this.fields = fields;
    }

    public final void perform() {
        PacketWriter request = EventBus.getInstance();
        request.begin((byte) -77);
        request.writeString(code);
        for (int i = 0; i < fields.length; ++i) request.writeString(fields[i].text);
        request.send();
        Purchases.getInstance().goTo(0);
    }
}
