package game.Nothing;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Equal frames cut from one image of the open PackedImageBundle, numbered left to right, then
 * top to bottom. A sheet whose image is missing draws nothing.
 */
public final class SpriteSheet {
    private Image image;
    private int frameWidth;
    private int frameHeight;
    private int columns;

    /** Must be called between PackedImageBundle.load and release. */
    public static SpriteSheet load(String name, int frameW, int frameH) {
        SpriteSheet sheet = new SpriteSheet();
        sheet.image = PackedImageBundle.getImage(name);
        sheet.frameWidth = frameW;
        sheet.frameHeight = frameH;
        if (sheet.image != null && frameW > 0) {
            sheet.columns = sheet.image.getWidth() / frameW;
        }
        return sheet;
    }

    public static SpriteSheet create(String name, short frameW, short frameH) {
        return load(name, frameW, frameH);
    }

    /** Draws with its top-left corner at x, y. */
    public final void draw(byte frame, int x, int y, byte transform, Graphics g) {
        draw(frame, x, y, transform, Graphics.TOP | Graphics.LEFT, g);
    }

    /** Transform is a Sprite TRANS_* value; anchor as in Graphics.drawImage. */
    public final void draw(int frame, int x, int y, int transform, int anchor, Graphics g) {
        if (this.image == null || this.columns <= 0 || frame < 0) {
            return;
        }
        int srcX = frame % this.columns * this.frameWidth;
        int srcY = frame / this.columns * this.frameHeight;
        if (srcY + this.frameHeight > this.image.getHeight()) {
            return;
        }
        g.drawRegion(this.image, srcX, srcY, this.frameWidth, this.frameHeight, transform, x, y, anchor);
    }
}
