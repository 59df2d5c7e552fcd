package game.Nothing;

import javax.microedition.lcdui.Graphics;

/** One of the player's creatures from the items packet, or a unit sprite. */
public class SpriteEntry extends Renderable {
    public int level;

    public String name;

    public int quantity;

    public int[] range;

    public int unitValue;

    /** The entry has one sprite, so frame is not used. */
    public void draw(Graphics g, int frame, int x, int y, int anchor) {
        draw(g, x, y, anchor);
    }
}
