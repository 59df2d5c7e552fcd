package game.Nothing;

import javax.microedition.lcdui.Graphics;

// Menu entry drawn with an item image
public final class ImageButton extends MenuItem
{
    private final ItemData data;

    /**
     * The registry argument is not kept; only label, action and image are stored.
     */
    ImageButton(ItemRegistry dialog, String s, Action act, ItemData img)
    {
        super(s, act);
        data = img;
    }

    public final void paint(Graphics g, int i, int j)
    {
        data.draw(g, i, j, 0, 3);
    }
}
