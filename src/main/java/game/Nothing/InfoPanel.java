package game.Nothing;

import game.Nothing.main.GameCanvas;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

/**
 * A grid of entries over a details box that slides in: the items dialog and the trade-request
 * popup. Landing on a cell calls its entry's activate(), which fills the box; fire runs the
 * entry's action and the right soft key returns to the screen shown before. visible is the box.
 */
public class InfoPanel extends Screen {
    public static int cellSize = 24 * Widget2.scale;

    public static int selectedIndex;

    public static boolean selectionMode;

    public static boolean visible;

    static Vector lines = new Vector();

    static String text;

    private String title;

    private Vector grid = new Vector();

    private int firstRow;

    private Object previous;

    private final Widget box = new Widget();

    private WidgetContent content = new WidgetContent();

    public InfoPanel() {
        rightCommand = new MenuItem(Strings.selectText, 1);
        fireCommand = new MenuItem(Strings.backText, 0);
    }

    public static void addLine(String line) {
        lines.addElement(line);
    }

    public static void clear() {
        lines.removeAllElements();
    }

    /** Hides the details box; the grid stays. */
    public void close() {
        hide();
    }

    private static InfoPanel shared;

    public static InfoPanel getInstance() {
        if (shared == null) {
            shared = new InfoPanel();
        }
        return shared;
    }

    public static void hide() {
        visible = false;
    }

    /** The text shown in place of the lines while the box is hidden. */
    public static void setText(String line) {
        text = line;
    }

    /** Shows entries, then the entries of the first tab, under its title. */
    public void show(String[] titles, Vector[] tabs, Vector entries) {
        title = titles[0];
        grid = new Vector();
        for (int i = 0; i < entries.size(); i++) {
            grid.addElement(entries.elementAt(i));
        }
        for (int i = 0; tabs[0] != null && i < tabs[0].size(); i++) {
            grid.addElement(tabs[0].elementAt(i));
        }
        if (GameCanvas.currentScreen != this) {
            previous = GameCanvas.currentScreen;
        }
        cellSize = 24 * Widget2.scale;
        visible = true;
        text = null;
        clear();
        firstRow = 0;
        // The box falls from 45 units above its place, one unit a frame faster each frame.
        box.marginLeft = top() / Widget2.scale;
        box.y = box.marginLeft - 45;
        box.offsetX = 1;
        box.x = 2;
        box.height = GameCanvas.width - 4 * Widget2.scale;
        box.padding = GameCanvas.buttons[0].y - top() - 2;
        content = new SpriteEffect(ItemRegistry.current, box);
        ScreenManager.setScreen(this);
        select(selectedIndex < grid.size() ? selectedIndex : 0);
    }

    private int columns() {
        return Math.max(1, (GameCanvas.width - 8) / cellSize);
    }

    private static int lineHeight() {
        return GameCanvas.text.getLineHeight() + 2;
    }

    /** The rows the entries need, as many as leave room for five lines below. */
    private int rows() {
        int fit = (GameCanvas.buttons[0].y - GameCanvas.titleHeight - 5 * lineHeight()) / cellSize;
        return Math.max(1, Math.min(fit, (grid.size() + columns() - 1) / columns()));
    }

    /** The top of the details box, under the grid. */
    private int top() {
        return GameCanvas.titleHeight + rows() * cellSize + 2;
    }

    private int left() {
        return (GameCanvas.width - columns() * cellSize) / 2;
    }

    private void select(int index) {
        selectedIndex = index;
        int row = index / columns();
        if (row < firstRow) {
            firstRow = row;
        } else if (row >= firstRow + rows()) {
            firstRow = row - rows() + 1;
        }
        if (index < grid.size()) {
            ((MenuItem) grid.elementAt(index)).activate();
        }
    }

    /** 0 returns; 1 runs the selected entry's action. */
    public void goTo(int id) {
        if (id == 0) {
            ScreenManager.setScreen(previous);
        } else if (selectedIndex < grid.size()) {
            MenuItem entry = (MenuItem) grid.elementAt(selectedIndex);
            if (entry.action != null) {
                entry.action.perform();
            }
        }
    }

    /** Keys 4 and 6 step by a cell, 2 and 8 by a row; a tap selects a cell, a second tap runs it. */
    public void update() {
        int index = selectedIndex;
        if (GameCanvas.isKeyDown(4)) {
            index--;
        } else if (GameCanvas.isKeyDown(6)) {
            index++;
        } else if (GameCanvas.isKeyDown(2)) {
            index -= columns();
        } else if (GameCanvas.isKeyDown(8)) {
            index += columns();
        } else if (GameCanvas.pointerPressed && GameCanvas.pointerX >= left() && GameCanvas.pointerY >= GameCanvas.titleHeight) {
            int column = (GameCanvas.pointerX - left()) / cellSize;
            int row = (GameCanvas.pointerY - GameCanvas.titleHeight) / cellSize;
            if (column < columns() && row < rows()) {
                index = (firstRow + row) * columns() + column;
                if (index == selectedIndex) {
                    goTo(1);
                }
            }
        }
        if (index != selectedIndex && index >= 0 && index < grid.size()) {
            select(index);
        }
        content.update();
        super.update();
    }

    public void paint(Graphics g) {
        GameCanvas.paintBase(g);
        GameCanvas.text.drawText(g, title, GameCanvas.centerX, 3, 2);
        int columns = columns();
        for (int i = firstRow * columns; i < grid.size() && i < (firstRow + rows()) * columns; i++) {
            int x = left() + i % columns * cellSize;
            int y = GameCanvas.titleHeight + (i / columns - firstRow) * cellSize;
            g.setColor(i == selectedIndex ? 0xFFCC00 : 0x5A7890);
            g.drawRect(x, y, cellSize - 1, cellSize - 1);
            ((MenuItem) grid.elementAt(i)).paint(g, x, y);
        }
        g.setClip(0, top(), GameCanvas.width, GameCanvas.buttons[0].y - top());
        if (visible) {
            content.paint(g);
            for (int i = 0; i < lines.size(); i++) {
                GameCanvas.text.drawText(g, (String) lines.elementAt(i), 4 * Widget2.scale, box.y * Widget2.scale + 2 + i * lineHeight(), 0);
            }
        } else if (text != null) {
            GameCanvas.text.drawText(g, text, 4 * Widget2.scale, top() + 2, 0);
        }
        GameCanvas.resetClip(g);
        super.paint(g);
    }
}
