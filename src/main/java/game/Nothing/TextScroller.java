package game.Nothing;

import javax.microedition.lcdui.Graphics;

public class TextScroller {
    public int boxHeight;

    public int boxWidth;

    public int boxX;

    public int boxY;

    public static int lineHeight;

    public static void fillBox(int p0, int p1, int p2, int p3, int p4, Graphics p5) {
    }

    private static TextScroller shared;

    public static TextScroller getInstance() {
        if (shared == null) {
            shared = new TextScroller();
        }
        return shared;
    }

    public void init(String p0, int p1, int p2, int p3) {
    }

    public void paint(Graphics p0) {
    }
}
