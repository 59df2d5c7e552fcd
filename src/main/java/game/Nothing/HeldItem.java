package game.Nothing;

/** An item as held: index is its entry in Catalog.entries. */
public class HeldItem {
    public int index;
}
