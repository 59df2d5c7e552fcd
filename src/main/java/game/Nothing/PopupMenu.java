package game.Nothing;

import game.Nothing.main.GameCanvas;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

/**
 * The popup menu over the current screen (GameCanvas.popup while open). Keys 2 and 8 move, 5 and
 * the left soft key choose, the right soft key closes; a touch on a row chooses it, a touch
 * elsewhere closes. Choosing closes the popup, then runs the item's action, or else hands its
 * target to the screen's handleCommand.
 */
public class PopupMenu {
    private Vector items;
    private int selected;
    private short[] iconIds;
    private final MenuItem chooseItem = new MenuItem(Strings.selectText, 0);
    private final MenuItem closeItem = new MenuItem(Strings.backText, 0);

    /** iconIds, if not null, hold the icons of the entries made with an IndexedAction, in order. */
    public void open(Vector items, int selected, short[] iconIds) {
        this.items = items;
        this.selected = selected;
        this.iconIds = iconIds;
        GameCanvas.popup = this;
    }

    public void show(Vector items, int selected) {
        open(items, selected, null);
    }

    /** A text line, or the item cell that ItemMenuItem draws its icon in, whichever is taller. */
    private int rowHeight() {
        return Math.max(GameCanvas.text.getLineHeight() + 6, InfoPanel.cellSize);
    }

    private int visibleRows() {
        int rows = (GameCanvas.buttons[0].y + GameCanvas.menuY - 4) / rowHeight();
        return rows < items.size() ? rows : items.size();
    }

    private int firstRow() {
        return selected < visibleRows() ? 0 : selected - visibleRows() + 1;
    }

    private int top() {
        return GameCanvas.buttons[0].y + GameCanvas.menuY - 2 - visibleRows() * rowHeight();
    }

    private void choose(int index) {
        MenuItem item = (MenuItem) items.elementAt(index);
        GameCanvas.closeMenu();
        if (item.action != null) {
            item.action.perform();
        } else {
            ((Metrics) GameCanvas.currentScreen).handleCommand(item.target);
        }
    }

    public void update() {
        int count = items.size();
        if (GameCanvas.isKeyDown(2)) {
            selected = (selected + count - 1) % count;
        } else if (GameCanvas.isKeyDown(8)) {
            selected = (selected + 1) % count;
        } else if (GameCanvas.isKeyDown(5) || GameCanvas.isKeyDown(12)) {
            choose(selected);
        } else if (GameCanvas.isKeyDown(13)) {
            GameCanvas.closeMenu();
        } else if (GameCanvas.pressPending) {
            if (GameCanvas.inRegion(0, GameCanvas.buttons[0].y + GameCanvas.menuY, GameCanvas.width, GameCanvas.reservedHeight)) {
                if (GameCanvas.renderer.selectedCommand() < 2) {
                    choose(selected);
                } else {
                    GameCanvas.closeMenu();
                }
                return;
            }
            for (int i = 0; i < visibleRows(); i++) {
                if (GameCanvas.inRegion(0, top() + i * rowHeight(), GameCanvas.width * 2 / 3, rowHeight())) {
                    choose(firstRow() + i);
                    return;
                }
            }
            GameCanvas.closeMenu();
        }
    }

    public void paint(Graphics g) {
        int width = GameCanvas.width * 2 / 3;
        int rowHeight = rowHeight();
        int first = firstRow();
        GameCanvas.renderer.paintFrame(g, 0, top() - 2, width, visibleRows() * rowHeight + 4);
        int icon = 0;
        for (int i = 0; i < first + visibleRows(); i++) {
            MenuItem item = (MenuItem) items.elementAt(i);
            int y = top() + (i - first) * rowHeight;
            if (i >= first && i == selected) {
                GameCanvas.skin.drawHighlight(g, 2, y, width - 4, rowHeight);
            }
            if (i >= first) {
                item.paint(g, 6, y + 3);
            }
            if (iconIds != null && item.action instanceof IndexedAction) {
                if (i >= first && icon < iconIds.length) {
                    SpriteStore.drawIcon(g, iconIds[icon], width - 4 - rowHeight / 2, y + rowHeight / 2, 3);
                }
                icon++;
            }
        }
        GameCanvas.renderer.paintCommands(g, chooseItem, null, closeItem);
    }
}
