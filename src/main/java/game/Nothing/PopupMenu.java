package game.Nothing;

import java.util.Vector;

public class PopupMenu {
    public void open(Vector p0, int p1, short[] p2) {
    }

    public void show(Vector p0, int p1) {
    }
}
