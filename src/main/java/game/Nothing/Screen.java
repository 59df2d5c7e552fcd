package game.Nothing;

public class Screen extends BaseComponent {
    public Screen() {
    }

    public static int pointers;

    public int selectedIndex;

    public void close() {
    }

    public static void handlePacket(Packet p0) {
    }

    public void onSelect(int p0, boolean p1) {
    }

    public void pause() {
    }

    public static void prepare() {
    }
}
