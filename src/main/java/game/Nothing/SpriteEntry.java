package game.Nothing;

import javax.microedition.lcdui.Graphics;

public class SpriteEntry extends Renderable {
    public int level;

    public String name;

    public int quantity;

    public int[] range;

    public int unitValue;

    public void draw(Graphics p0, int p1, int p2, int p3, int p4) {
    }
}
