package game.Nothing;

import javax.microedition.lcdui.Graphics;

public class Renderer {
    public int cameraX;

    public int cameraY;

    /** How far the view still swings after a shake. */
    private static int quake;

    /** Puts the camera so that the point (screen-scaled world pixels) is in the middle. */
    public void centerOn(int x, int y) {
        cameraX = x - main.GameCanvas.width / 2 + quake;
        cameraY = y - main.GameCanvas.height / 2;
        quake = -quake / 2;
    }

    private static Renderer shared;

    public static Renderer getInstance() {
        if (shared == null) {
            shared = new Renderer();
        }
        return shared;
    }

    /** The view swings sideways by amount, then back by half each frame. */
    public static void shake(int amount) {
        quake = amount;
    }

    /**
     * The command bar: reservedHeight tall at buttons[0].y + menuY, the left command at the left
     * edge, the right one (fire key) in the middle, the fire one (right soft key) at the right edge.
     */
    public void paintCommands(Graphics g, MenuItem left, MenuItem right, MenuItem fire) {
        int y = main.GameCanvas.buttons[0].y + main.GameCanvas.menuY;
        g.translate(-g.getTranslateX(), -g.getTranslateY());
        main.GameCanvas.resetClip(g);
        g.setColor(0x0F2233);
        g.fillRect(0, y, main.GameCanvas.width, main.GameCanvas.reservedHeight);
        y += (main.GameCanvas.reservedHeight - main.GameCanvas.text.getLineHeight()) / 2;
        if (left != null) {
            main.GameCanvas.text.drawText(g, left.label, 3, y, 0);
        }
        if (right != null) {
            main.GameCanvas.text.drawText(g, right.label, main.GameCanvas.width / 2, y, 2);
        }
        if (fire != null) {
            main.GameCanvas.text.drawText(g, fire.label, main.GameCanvas.width - 3, y, 1);
        }
    }

    public void paintFrame(Graphics g, int x, int y, int width, int height) {
        g.setColor(0x0F2233);
        g.fillRect(x, y, width, height);
        g.setColor(0xDAA417);
        g.drawRect(x, y, width - 1, height - 1);
    }

    /**
     * The cells of GridScreen inside its frame, scrolled by the grid scroller: each with its count,
     * the selected one highlighted.
     */
    public void paintGrid(Graphics g, int cellSize, int columns, int rows, boolean dirty, int selectedIndex, int[] cells) {
        int x = main.GameCanvas.centerX - cellSize * columns / 2;
        int y = main.GameCanvas.centerY - cellSize * rows / 2;
        g.setClip(x, y, cellSize * columns, cellSize * rows);
        for (int i = 0; i < cells.length; i++) {
            int cellX = x + i % columns * cellSize;
            int cellY = y + i / columns * cellSize - GridScroller.scrollY;
            if (i == selectedIndex) {
                main.GameCanvas.skin.drawHighlight(g, cellX, cellY, cellSize, cellSize);
            }
            g.setColor(0x6A8CAA);
            g.drawRect(cellX, cellY, cellSize - 1, cellSize - 1);
            main.GameCanvas.text.drawText(g, String.valueOf(cells[i]), cellX + cellSize / 2, cellY + (cellSize - main.GameCanvas.text.getLineHeight()) / 2, 2);
        }
        main.GameCanvas.resetClip(g);
    }

    /** The bar slot (0, 1 or 2) under the last press. */
    public int selectedCommand() {
        for (int slot = 2; slot > 0; slot--) {
            if (main.GameCanvas.inRegion(main.GameCanvas.buttons[slot].x, 0, main.GameCanvas.width, main.GameCanvas.height)) {
                return slot;
            }
        }
        return 0;
    }
}
