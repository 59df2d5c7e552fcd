/*
 * Menu entry painted by its item data at the cell position and otherwise behaving like its base
 * entry.
 */
package game.Nothing;

import javax.microedition.lcdui.Graphics;

// Menu entry drawn with an item image
public final class SpriteButton extends MenuItem
{
    private final ItemData data;
    
    SpriteButton(ItemRegistry registry, String label, Action action, ItemData image)
    {
        super(label, action);
        data = image;
    }
    
    public final void paint(Graphics g, int x, int y)
    {
        data.draw(g, x, y, 0, 3);
    }
}
