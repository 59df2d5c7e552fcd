package game.Nothing;

import javax.microedition.lcdui.Graphics;

public final class ItemMenuItem
extends MenuItem {
    private ItemRecord entry;
    private final int index;

    ItemMenuItem(ItemRegistry registry, String string, Task action, int index) {
        super(string, action);
        this.index = index;
        // The record is fixed at construction from this index into ItemRegistry.records.
        this.entry = (ItemRecord)ItemRegistry.records.elementAt(index);
    }

    @Override
    public final void paint(Graphics graphics, int x, int y) {
        ItemData info = ItemRegistry.getItemData(this.entry.id);
        info.draw(graphics, x + InfoPanel.cellSize / 2, y + InfoPanel.cellSize / 2, 0, 3);
    }

    @Override
    public final void perform() {
        // Acts only in selection mode, and only when the selected index minus the registry entry
        // count equals this item's index.
        if (InfoPanel.selectionMode && this.index == InfoPanel.selectedIndex - ItemRegistry.getEntries().size()) {
            InfoPanel.hide();
            ItemData info = ItemRegistry.getItemData(this.entry.id);
            // The description is set first and then replaced by the number label below.
            InfoPanel.setText(info.description);
            int offset = 0;
            int number = this.entry.position;
            // Category 4 is numbered relative to categoryEntries[1] and category 1 relative to
            // categoryEntries[0]. Other categories show their raw position. For example, position
            // 12 with 5 entries shows 7.
            if (info.category == 4) {
                offset = ItemRegistry.categoryEntries[1].size();
            } else if (info.category == 1) {
                offset = ItemRegistry.categoryEntries[0].size();
            }
            number-=offset;
            InfoPanel.setText(new StringBuffer(String.valueOf(Strings.numberLabel)).append(number).toString());
        }
    }
}
