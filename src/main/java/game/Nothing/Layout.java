package game.Nothing;

import game.Nothing.main.GameCanvas;

import javax.microedition.lcdui.Graphics;

/**
 * A box centred on the canvas above the command bar: a header strip of headerHeight pixels holding the
 * title and one mark a page, the selected page's mark lit.
 */
public class Layout {
    public static int headerHeight = 20;

    /** The box's extent below boxY. */
    public int boxHeight;

    public int boxY;

    private String title;
    private int width;
    private int pages;
    private int page;

    private static Layout shared;

    public static Layout getInstance() {
        if (shared == null) {
            shared = new Layout();
        }
        return shared;
    }

    public void init(String title, int width, int height, int pages) {
        this.title = title;
        this.width = width;
        this.pages = pages;
        page = 0;
        boxHeight = height;
        boxY = (GameCanvas.height - GameCanvas.reservedHeight - height) / 2;
    }

    public void paint(Graphics g) {
        int x = GameCanvas.centerX - width / 2;
        g.setColor(0x10263A);
        g.fillRect(x, boxY, width, boxHeight);
        g.setColor(0x2E5A82);
        g.fillRect(x, boxY, width, headerHeight);
        g.setColor(0xDAA417);
        g.drawRect(x, boxY, width - 1, boxHeight - 1);
        GameCanvas.text.drawText(g, title, GameCanvas.centerX, boxY + (headerHeight - Widget2.halfUnit) / 2, 2);
        for (int i = 0; i < pages; ++i) {
            g.setColor(i == page ? 0xDAA417 : 0x6E8AA2);
            g.fillRect(x + width - 8 * (pages - i), boxY + headerHeight / 2 - 2, 4, 4);
        }
    }

    public void setText(String title, int page) {
        this.title = title;
        this.page = page;
    }
}
