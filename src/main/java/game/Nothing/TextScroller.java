package game.Nothing;

import game.Nothing.main.GameCanvas;

import javax.microedition.lcdui.Graphics;

/**
 * The framed box of the room list with its title.
 */
public class TextScroller {
    public int boxWidth;

    public int boxHeight;

    public int boxX;

    public int boxY;

    /** Height of the title at the top of the box, its rule included. */
    public static int lineHeight;

    private String title;

    public static void fillBox(int x, int y, int width, int height, int color, Graphics g) {
        g.setColor(color);
        g.fillRect(x, y, width, height);
    }

    private static TextScroller shared;

    public static TextScroller getInstance() {
        if (shared == null) {
            shared = new TextScroller();
        }
        return shared;
    }

    /** A box width across and height down, centred above the soft keys, with lines of title. */
    public void init(String title, int width, int height, int lines) {
        this.title = title;
        boxWidth = width;
        boxHeight = height;
        boxX = (GameCanvas.width - width) / 2;
        boxY = (GameCanvas.height - GameCanvas.softKeyHeight - height) / 2;
        lineHeight = lines * GameCanvas.mainFont.getLineHeight() + 4;
    }

    public void paint(Graphics g) {
        fillBox(boxX, boxY, boxWidth, boxHeight, 0x0F2233, g);
        g.setColor(0x5EA09B);
        g.drawRect(boxX, boxY, boxWidth - 1, boxHeight - 1);
        GameCanvas.mainFont.drawText(g, title, boxX + boxWidth / 2, boxY + 2, 2);
        fillBox(boxX, boxY + lineHeight, boxWidth, 1, 0x5EA09B, g);
    }
}
