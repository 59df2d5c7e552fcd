package game.Nothing;

import javax.microedition.lcdui.Graphics;

/** The sprites and icons; every id draws the one blank placeholder. */
public class SpriteStore {
    public static SpriteFrame[] sprites = {new SpriteFrame()};

    public static void drawIcon(Graphics g, int iconId, int x, int y, int anchor) {
        getFrame((short) iconId).draw(g, x, y, anchor);
    }

    public static SpriteFrame getFrame(short id) {
        return sprites[0];
    }
}
