/*
 * Menu entry that draws an item in a cell and, when activated as the selected slot of a visible
 * info panel, refills that panel with the item's name, amount, total price and a hint line.
 */
package game.Nothing;

import game.Nothing.main.GameCanvas;
import javax.microedition.lcdui.Graphics;

// Menu entry showing an item icon and its details in the info panel
public final class CardItem extends MenuItem
{
    private final ItemRecord record;
    private final int slot;
    
    CardItem(ItemRegistry registry, String label, Action action, ItemRecord record, int index)
    {
        super(label, action);
        this.record = record;
        slot = index;
    }
    
    public final void paint(Graphics g, int x, int y)
    {
        // Ids below 50 are drawn as unit sprites and all others through their item icon, both
        // centred half a cell size from x and y.
        if (record.id < 50) Sprites.getUnitSprite(record.id).draw(g, 7, x + InfoPanel.cellSize / 2, y + InfoPanel.cellSize / 2, 3);
        else SpriteStore.drawIcon(g, Sprites.getItemInfo(record.id).iconId, x + InfoPanel.cellSize / 2, y + InfoPanel.cellSize / 2, 3);
    }
    
    public final void activate()
    {
        // Only the slot the panel currently selects rewrites it, so activating any other entry
        // leaves the panel untouched.
        if (InfoPanel.visible && slot == InfoPanel.selectedIndex)
        {
          InfoPanel.clear();
          InfoPanel.addLine(record.name);
          InfoPanel.addLine(new StringBuilder().append(Strings.amountText).append(record.amount).toString());
          // The price is the first value times the amount, e.g. 120 each for 3 gives 360 before
          // formatting.
          InfoPanel.addLine(new StringBuilder().append(Strings.priceText).append(GameCanvas.formatNumber(record.values[0] * record.amount)).append(Strings.currencyText).toString());
          InfoPanel.addLine(GameSession.hintText());
        }
    }
}
