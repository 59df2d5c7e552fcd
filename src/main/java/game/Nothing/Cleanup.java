package game.Nothing;

public class Cleanup {
    public static void finish() {
    }
}
