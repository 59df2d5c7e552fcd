package game.Nothing;

/**
 * The block that the building controller places: its item id.
 */
public class GridCell {
    public int id;
}
