package game.Nothing;

public class ItemRequests {
    private static ItemRequests shared;

    public static ItemRequests getInstance() {
        if (shared == null) {
            shared = new ItemRequests();
        }
        return shared;
    }

    public void useOn(int p0, int p1, short p2) {
    }
}
