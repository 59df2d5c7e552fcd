package game.Nothing;

import javax.microedition.lcdui.Graphics;

public class SpriteStore {
    public static SpriteFrame[] sprites;

    public static void drawIcon(Graphics p0, int p1, int p2, int p3, int p4) {
    }

    public static SpriteFrame getFrame(short p0) {
        return null;
    }
}
