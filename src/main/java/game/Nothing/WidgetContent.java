/*
 * Empty update and paint hooks that do nothing unless a subclass overrides them.
 */
package game.Nothing;

import javax.microedition.lcdui.Graphics;

public class WidgetContent {
    public void update() {
    }

    public void paint(Graphics g) {
    }
}
