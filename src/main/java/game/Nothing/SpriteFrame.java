package game.Nothing;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * One sprite of the store. No art is shipped, so it has no image (status -1) and draws a blank
 * placeholder square.
 */
public class SpriteFrame {
    public int height = 16;

    public Image image;

    public int status = -1;

    public int width = 16;

    /** Anchor bits HCENTER and VCENTER centre the square on x and y. */
    public void draw(Graphics g, int x, int y, int anchor) {
        if ((anchor & Graphics.HCENTER) != 0) {
            x -= width / 2;
        }
        if ((anchor & Graphics.VCENTER) != 0) {
            y -= height / 2;
        }
        g.setColor(0xC8C8C8);
        g.fillRect(x, y, width, height);
    }
}
