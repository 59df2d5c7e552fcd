/*
 * Moving character holding a position, a target point and a per-tick step, with an optional speech
 * bubble kept above it. tryMove uses moveState and walkability to decide whether a move starts,
 * and then sets the step to plus or minus speed. checkBlocked slides the character sideways when
 * both tiles beside the move are of type 80. The static modes are set at class registration and
 * zeroed by clears.
 */
package game.Nothing;

import game.Nothing.main.GameCanvas;
import game.Static;

import javax.microedition.lcdui.Graphics;

// Moving character with an optional speech bubble
public class Walker extends Actor
{
    public int unitId;
    public String name;
    public int level;
    public byte size;
    public byte rank;
    public byte team;
    public byte moveState;
    public int targetX;
    public int targetY;
    public int stepX;
    public int stepY;
    public int speed;
    public SpeechBubble bubble;
    public static byte resetMode;
    public static byte startMode;
    public byte startState;

    /**
     * New walkers start with size 7, speed 4, no step and moveState 0.
     */
    public Walker()
    {
        name = "";
        size = 7;
        stepX = 0;
        stepY = 0;
        speed = 4;
        moveState = 0;
        // startState copies the static startMode at construction, so later changes to startMode
        // affect only new walkers.
        startState = startMode;
    }

    public void paint(Graphics g)
    {
        if(bubble != null)
            bubble.paint(g);
    }

    public final void setPosition(int i, int j)
    {
        x = targetX = i;
        y = targetY = j;
    }

    public void reset()
    {
        if(bubble != null)
        {
            // The bubble is kept 45 pixels above the walker and is dropped once its tick returns
            // true.
            bubble.setPosition(x, y - 45);
            if(bubble.tick())
                bubble = null;
        }
    }

    public boolean tryMove(int dx, int dy)
    {
        // A moveState of -1 freezes the walker: the step is zeroed and true is returned as if the
        // move were blocked.
        if(moveState == -1)
        {
            stepX = stepY = 0;
            return true;
        }
        // States other than 10, 2 and 4 are reset to 0; those three then block below, while 0 goes
        // on to moving state 1.
        if(moveState != 10 && moveState != 2 && moveState != 4)
            moveState = 0;
        if(moveState != 0 && moveState != 1)
        {
            stepX = stepY = 0;
            return true;
        }
        moveState = 1;
        int fromX = x;
        int fromY = y;
        // In state 2, walkability is tested from the target instead of the current position.
        if(state == 2)
        {
            fromX = targetX;
            fromY = targetY;
        }
        // The method returns false when the move starts, e.g. a positive dx with speed 4 gives
        // stepX 4; an unwalkable destination zeroes the step and returns true.
        if(GameCanvas.isWalkable(fromX + dx, fromY + dy))
        {
            if(dx != 0)
                if(dx > 0)
                    stepX = speed;
                else
                    stepX = -speed;
            if(dy != 0)
                if(dy > 0)
                    stepY = speed;
                else
                    stepY = -speed;
            return false;
        } else
        {
            stepX = stepY = 0;
            return true;
        }
    }

    // Slides sideways around a corner when both tiles beside the move are of type 80
    public final boolean checkBlocked(int dx, int dy)
    {
        // Only idle or moving walkers (moveState 0 or 1) can slide.
        if(moveState != 0 && moveState != 1)
            return false;
        int checkX = x;
        // In state 0 the test point is shifted 7 pixels in the horizontal direction, to the right
        // when dx is 0 or more.
        if(state == 0)
            checkX += dx >= 0 ? 7 : -7;
        if(dx != 0)
        {
            int ahead = GameCanvas.tileAt(checkX + dx, y - 24);
            int here = GameCanvas.tileAt(checkX, y - 24);
            if(ahead == 80 && here == 80)
            {
                stepY = -speed;
                targetX = checkX;
                GameSession.getInstance().onSlide();
                return true;
            }
            ahead = GameCanvas.tileAt(checkX + dx, y + 24);
            here = GameCanvas.tileAt(checkX, y + 24);
            if(ahead == 80 && here == 80)
            {
                stepY = speed;
                targetX = checkX;
                GameSession.getInstance().onSlide();
                return true;
            }
        } else
        if(dy != 0)
        {
            // For vertical moves, the columns 24 pixels to the left and then to the right are
            // checked the same way, sliding sideways instead.
            int ahead = GameCanvas.tileAt(checkX - 24, y + dy);
            int here = GameCanvas.tileAt(checkX - 24, y);
            if(ahead == 80 && here == 80)
            {
                stepX = -speed;
                targetY = y;
                GameSession.getInstance().onSlide();
                return true;
            }
            ahead = GameCanvas.tileAt(checkX + 24, y + dy);
            here = GameCanvas.tileAt(checkX + 24, y);
            if(ahead == 80 && here == 80)
            {
                stepX = speed;
                targetY = y;
                GameSession.getInstance().onSlide();
                return true;
            }
        }
        return false;
    }

    public static void clears()
    {
        resetMode = 0;
        startMode = 0;
    }

    /**
     * With startMode 2, walkers built after registration start in state 2.
     */
    public static void cinitclone()
    {
        resetMode = 0;
        startMode = 2;
    }

    static
    {
        Static.regClass(18);
        cinitclone();
    }
}
