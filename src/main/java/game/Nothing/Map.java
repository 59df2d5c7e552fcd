package game.Nothing;

public class Map {
    public static int columns;

    public static int[] tiles;

    public static Unit findUnit(int p0) {
        return null;
    }

    public static int tileIndex(int p0, int p1) {
        return 0;
    }
}
