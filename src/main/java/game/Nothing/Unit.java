package game.Nothing;

import game.Nothing.main.GameCanvas;

import javax.microedition.lcdui.Graphics;

/**
 * A player in the world: the one this client plays (GameMidlet.player) or another one
 * (Roster.units). x is the middle and y the feet, in map pixels.
 */
public class Unit extends Walker {
    public byte facing;

    public int health;

    public int offsetY;

    public int phase;

    /** The account: gold, the second currency (-1 for none) and days (TopUpMenu). */
    public int[] account = {0, -1, 0};

    /** What the menu opens while this unit is in state 5. */
    public Object target;

    /** Drops the walk in progress: no step, and the target is where the unit stands. */
    public void resetAction() {
        moveState = 0;
        stepX = stepY = 0;
        setPosition(x, y);
    }

    /** One frame: a step of at most speed toward the target, then the bubble follows. */
    public void reset() {
        x += Math.max(-speed, Math.min(speed, targetX - x));
        y += Math.max(-speed, Math.min(speed, targetY - y));
        super.reset();
    }

    /** A blank box where the missing sprite goes, the name under it, then the bubble. */
    public void paint(Graphics g) {
        int scale = Widget2.scale;
        g.setColor(0xFFFFFF);
        g.drawRect((x - 7) * scale, (y - 30) * scale, 14 * scale, 30 * scale);
        GameCanvas.textRenderer.drawText(g, name, x * scale, y * scale + 2, 2);
        super.paint(g);
    }
}
