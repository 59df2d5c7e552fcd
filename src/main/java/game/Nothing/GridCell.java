package game.Nothing;

public class GridCell {
    public int id;
}
