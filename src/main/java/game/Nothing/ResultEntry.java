package game.Nothing;

/**
 * One id/value pair of a listed result (-67 with a mode other than 0).
 */
public class ResultEntry {
    public int id;

    public byte value;
}
