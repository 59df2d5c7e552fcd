package game.Nothing;

/**
 * One field of the purchase form: its type picks the label (Strings.cardFields) and the input
 * type; text is what the player typed.
 */
public class PurchaseItem {
    public int type;
    public String text = "";

    public void setType(int type) {
        this.type = type;
    }
}
