package game.Nothing;

import game.Nothing.main.GameCanvas;

import javax.microedition.lcdui.Graphics;

/**
 * Flat painter of the menus' background, header strip and row highlight.
 */
public class Skin {
    public void draw(Graphics g) {
        GameCanvas.paintBase(g);
    }

    /** A strip of titleHeight across the top: the title centred, the two labels at the edges. */
    public void drawHeader(Graphics g, String title, String left, String right) {
        g.setColor(0x0F2233);
        g.fillRect(0, 0, GameCanvas.width, GameCanvas.titleHeight);
        int y = (GameCanvas.titleHeight - GameCanvas.text.getLineHeight()) / 2;
        GameCanvas.text.drawText(g, title, GameCanvas.width / 2, y, 2);
        GameCanvas.text.drawText(g, left, 2, y, 0);
        GameCanvas.text.drawText(g, right, GameCanvas.width - 2, y, 1);
    }

    public void drawHighlight(Graphics g, int x, int y, int width, int height) {
        g.setColor(0xDAA417);
        g.fillRect(x, y, width, height);
    }
}
