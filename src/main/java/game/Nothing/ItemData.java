package game.Nothing;

import javax.microedition.lcdui.Graphics;

/** What the items packet tells of an item id: its kind, category and description; it draws its icon. */
public class ItemData {
    public int category;

    public String description;

    public int id;

    public int kind;

    public void draw(Graphics g, int x, int y, int frame, int anchor) {
        SpriteStore.drawIcon(g, id, x, y, anchor);
    }

    public void paint(Graphics g, int x, int y, byte frame, byte anchor) {
        SpriteStore.drawIcon(g, id, x, y, anchor);
    }
}
