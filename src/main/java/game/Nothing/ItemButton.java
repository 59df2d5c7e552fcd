/*
 * Menu entry for one indexed Sprites entry: paint draws that entry centred in an InfoPanel cell.
 * activate fills the panel with the entry's details only when the panel is visible and its
 * selected index is this one. The lines are name with level, range, total value and the
 * GameSession summary.
 */
package game.Nothing;

import game.Nothing.main.GameCanvas;
import javax.microedition.lcdui.Graphics;

public final class ItemButton
        extends MenuItem {
    private final int index;

    ItemButton(ItemRegistry registry, String string, Task task, int index) {
        super(string, task);
        this.index = index;
    }

    public final void paint(Graphics graphics, int x, int y) {
        Sprites.entries[this.index].draw(graphics, 7, x + InfoPanel.cellSize / 2, y + InfoPanel.cellSize / 2, 3);
    }

    public final void activate() {
        if ((InfoPanel.visible) && (this.index == InfoPanel.selectedIndex)) {
            // Clearing first makes the new lines replace the panel text instead of adding to it.
            InfoPanel.clear();
            InfoPanel.addLine(new StringBuffer(String.valueOf(Sprites.entries[this.index].name)).append("(").append(Sprites.entries[this.index].level).append(Strings.levelSuffix).append(")").toString());

            InfoPanel.addLine(new StringBuffer(String.valueOf(Strings.rangeLabel)).append(GameCanvas.formatRange(Sprites.entries[this.index].range[0], Sprites.entries[this.index].range[1], false)).toString());

            // The value shown is the unit value times the quantity, formatted.
            InfoPanel.addLine(new StringBuffer(String.valueOf(Strings.valueLabel)).append(GameCanvas.formatNumber(Sprites.entries[this.index].unitValue * Sprites.entries[this.index].quantity)).append(Strings.valueSuffix).toString());

            InfoPanel.addLine(GameSession.getSummary());
        }
    }
}
