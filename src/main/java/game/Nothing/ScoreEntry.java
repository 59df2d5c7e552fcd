package game.Nothing;

/**
 * One row of the farm's score table (-43).
 */
public class ScoreEntry {
    public String name;

    public int rank;

    public int score;
}
