package game.Nothing;

public class Inventory {
    public static Object find(int p0) {
        return null;
    }
}
