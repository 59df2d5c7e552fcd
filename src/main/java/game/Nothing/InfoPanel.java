package game.Nothing;

import java.util.Vector;

public class InfoPanel extends Screen {
    public static int cellSize;

    public static int selectedIndex;

    public static boolean selectionMode;

    public static boolean visible;

    public static void addLine(String p0) {
    }

    public static void clear() {
    }

    public void close() {
    }

    private static InfoPanel shared;

    public static InfoPanel getInstance() {
        if (shared == null) {
            shared = new InfoPanel();
        }
        return shared;
    }

    public static void hide() {
    }

    public static void setText(String p0) {
    }

    public void show(String[] p0, Vector[] p1, Vector p2) {
    }
}
