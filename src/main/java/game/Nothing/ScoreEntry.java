package game.Nothing;

public class ScoreEntry {
    public ScoreEntry() {
    }

    public String name;

    public int rank;

    public int score;
}
