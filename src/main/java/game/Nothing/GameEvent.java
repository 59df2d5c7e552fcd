package game.Nothing;

/**
 * A farm object on the map (typeId and variant at x, y in pixels), or an item of the farm's
 * store (itemId and amount).
 */
public class GameEvent extends Actor {
    public int amount;

    public int itemId;

    public short typeId;

    public byte variant;
}
