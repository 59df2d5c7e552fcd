package game.Nothing;

public class ResultEntry {
    public ResultEntry() {
    }

    public int id;

    public byte value;
}
