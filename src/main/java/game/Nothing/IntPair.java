package game.Nothing;

public class IntPair {
    public IntPair(int p0, int p1) {
    }
}
