package game.Nothing;

import javax.microedition.lcdui.Graphics;

public class ItemData {
    public int category;

    public String description;

    public int id;

    public int kind;

    public void draw(Graphics p0, int p1, int p2, int p3, int p4) {
    }

    public void paint(Graphics p0, int p1, int p2, byte p3, byte p4) {
    }
}
