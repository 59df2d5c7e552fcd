package game.Nothing;

import javax.microedition.lcdui.Graphics;

public class Layout {
    public static int alpha;

    public int boxWidth;

    public int boxY;

    private static Layout shared;

    public static Layout getInstance() {
        if (shared == null) {
            shared = new Layout();
        }
        return shared;
    }

    public void init(String p0, int p1, int p2, int p3) {
    }

    public void paint(Graphics p0) {
    }

    public void setText(String p0, int p1) {
    }
}
