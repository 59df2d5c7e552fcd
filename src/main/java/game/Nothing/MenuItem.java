package game.Nothing;

import game.Nothing.main.GameCanvas;

import javax.microedition.lcdui.Graphics;

/**
 * Menu entry: a label with an action, or else a target id handed to the screen's goTo.
 */
public class MenuItem {
    public String label;
    public Task action;
    public int target;

    public MenuItem(String label, Task action) {
        this.label = label;
        this.action = action;
    }

    public MenuItem(String label, int target) {
        this.label = label;
        this.target = target;
    }

    /** Runs the action, or hands the target to the current screen. */
    public void perform() {
        if (action != null) {
            action.perform();
        } else if (GameCanvas.currentScreen != null) {
            ((Metrics) GameCanvas.currentScreen).goTo(target);
        }
    }

    public void activate() {
        perform();
    }

    public void select() {
        perform();
    }

    public void paint(Graphics g, int x, int y) {
        GameCanvas.text.drawText(g, label, x, y, 0);
    }
}
