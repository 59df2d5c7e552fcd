package game.Nothing;

/** One board of the board grid, as the server lists it (PacketRouter.BOARDS). */
public class ShopEntry {
    /** Above 0, badgeValue shows in the cell's corner. */
    public int badgeCount;

    public String badgeValue;

    public int level;

    /** Joining asks for the password first. */
    public boolean locked;

    /** A game is being played at the board. */
    public boolean marked;

    public String name;

    /** Frame of the grid's board sheet. */
    public int spriteId;
}
