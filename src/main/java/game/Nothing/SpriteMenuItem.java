package game.Nothing;

import javax.microedition.lcdui.Graphics;

/**
 * Menu entry that draws an ItemData sprite in place of the default painting; the registry argument
 * is not kept.
 */
public final class SpriteMenuItem
extends MenuItem {
    private final ItemData sprite;

    SpriteMenuItem(ItemRegistry registry, String string, Task action, ItemData sprite) {
        super(string, action);
        this.sprite = sprite;
    }

    public final void paint(Graphics graphics, int x, int y) {
        // The drawing point is passed straight through, with fixed values 0 and 3 as the last two
        // arguments.
        this.sprite.draw(graphics, x, y, 0, 3);
    }
}
