package game.Nothing;

/**
 * The farm's store: the entries of the map packet, kept by the 76 and 77 packets.
 */
public class Inventory {
    /** The store's entry of the item, or null. */
    public static Object find(int itemId) {
        for (int i = 0; i < GridPanel.getInstance().entries.size(); i++) {
            GameEvent entry = (GameEvent) GridPanel.getInstance().entries.elementAt(i);
            if (entry.itemId == itemId) {
                return entry;
            }
        }
        return null;
    }
}
