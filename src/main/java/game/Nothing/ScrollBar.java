/*
 * Draws one lazily created vertical scroll thumb. setLength sizes the thumb, updatePosition places
 * it in hundredths of a pixel, and draw shows it only while the content is moving.
 */
package game.Nothing;

import game.Static;

import javax.microedition.lcdui.Graphics;

public final class ScrollBar {
    private static ScrollBar instance;
    private int viewHeight;
    private int contentLength;
    private int thumbHeight;
    private int thumbOffset;
    private int startPos;
    private int endPos;
    private boolean hidden = false;

    static {
        Static.regClass(58);
        initialize();
    }

    public static ScrollBar getInstance() {
        if (instance == null) {
            instance = new ScrollBar();
        }
        return instance;
    }

    /**
     * With a view of 200 and content of 800, the thumb is 50 tall. When content is shorter than
     * the view, the bar is hidden and the earlier sizes stay as they were.
     */
    public final void setLength(int contentLength, int viewHeight) {
        if (contentLength < viewHeight) {
            this.hidden = true;
        } else {
            this.hidden = false;
            this.contentLength = contentLength;
            this.viewHeight = viewHeight;
            this.thumbHeight = viewHeight * viewHeight / contentLength;
            if (this.thumbHeight < 1) {
                this.thumbHeight = 1;
            }
        }
    }

    /**
     * The range is stored even while hidden. The offset is recomputed only while scrolling or
     * dragging, and otherwise keeps its last value.
     */
    public final void updatePosition(int startPos, int endPos) {
        this.startPos = startPos;
        this.endPos = endPos;

        if (!this.hidden) {
            if (MathUtil.abs(endPos - startPos) > 5
                    || main.gameCanvas.session.velocity != 0
                    || main.gameCanvas.session.dragging) {
                // Integer steps run left to right: a start of 400 with content 800 gives 50
                // percent, times a view of 200 gives 10000, which draw divides by 100 to get row
                // 100.
                this.thumbOffset = startPos * 100 / this.contentLength * this.viewHeight;
            }
        }
    }

    /**
     * The y argument is not used; the clip strip is six pixels wide and runs from just above the
     * top to just below the view height.
     */
    public final void draw(Graphics graphics, int x, int y) {
        if (!this.hidden) {
            if (MathUtil.abs(this.endPos - this.startPos) > 5
                    || main.gameCanvas.session.velocity != 0
                    || main.gameCanvas.session.dragging) {
                graphics.setColor(0x5EA09B);
                graphics.setClip(x - 1, -1, 6, this.viewHeight + 2);
                graphics.fillRect(x, this.thumbOffset / 100, 4, this.thumbHeight);
            }
        }
    }

    public static void initialize() {
    }

    public static void clears() {
        instance = null;
    }
}
