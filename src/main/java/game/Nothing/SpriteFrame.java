package game.Nothing;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class SpriteFrame {
    public int height;

    public Image image;

    public int status;

    public int width;

    public void draw(Graphics p0, int p1, int p2, int p3) {
    }
}
