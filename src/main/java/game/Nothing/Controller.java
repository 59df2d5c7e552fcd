package game.Nothing;

import game.Nothing.main.GameCanvas;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

/**
 * The building controller over the farm, opened by the farm's build command: the arrows move a
 * cursor over the tiles, the left command chooses a block of the store, 5 places it at the cursor,
 * back clears the cursor and returns to the farm. The item-count grid (51) opens over it.
 */
public class Controller extends Screen {
    private int cursorX = -1;
    private int cursorY = -1;
    private int selection = -1;
    private String status;

    public Controller() {
        leftCommand = new MenuItem(Strings.selectText, 0);
        rightCommand = new MenuItem(Strings.farmPlace, 1);
        fireCommand = new MenuItem(Strings.backText, 2);
    }

    public void update() {
        int dx = (GameCanvas.keys[6] ? 1 : 0) - (GameCanvas.keys[4] ? 1 : 0);
        int dy = (GameCanvas.keys[8] ? 1 : 0) - (GameCanvas.keys[2] ? 1 : 0);
        if (dx != 0 || dy != 0) {
            cursorX = Math.max(0, cursorX + dx);
            cursorY = Math.max(0, cursorY + dy);
        }
        super.update();
    }

    public void goTo(int id) {
        GridPanel panel = GridPanel.getInstance();
        if (id == 0) {
            Vector items = new Vector();
            for (int i = 0; i < panel.entries.size(); i++) {
                items.addElement(new MenuItem(panel.label(i), i));
            }
            GameCanvas.popupMenu.show(items, 0);
        } else if (id == 1 && selection >= 0 && selection < panel.entries.size() && cursorX >= 0) {
            GridCell cell = new GridCell();
            cell.id = ((GameEvent) panel.entries.elementAt(selection)).itemId;
            new PlaceBlockAction(this, cell, panel.label(selection)).perform();
        } else if (id == 2) {
            new ResetPanelAction(this).perform();
            close();
        }
    }

    /** A store entry chosen in the popup. */
    public void handleCommand(int index) {
        selection = index;
    }

    public void close() {
        ScreenManager.setScreen(GridPanel.getInstance());
    }

    /** Opens the item-count grid over this, to use a cell on the farm object under the cursor. */
    final void openGrid(int[] counts) {
        GameSession.useAction = GridPanel.getInstance().eventAt(cursorX, cursorY);
        GridScreen grid = GridScreen.getInstance();
        grid.enter(this);
        grid.setCells(counts);
        ScreenManager.setScreen(grid);
    }

    public void paint(Graphics g) {
        GridPanel.getInstance().paintMap(g, selection < 0 ? null : GridPanel.getInstance().label(selection), status);
        g.setColor(0xFFFFFF);
        g.drawRect(cursorX * 24, GridPanel.TOP + cursorY * 24, 23, 23);
        GameCanvas.renderer.paintCommands(g, leftCommand, rightCommand, fireCommand);
    }

    public static void clearSelection(Controller controller) {
        controller.selection = -1;
    }

    public static int getCursorX(Controller controller) {
        return controller.cursorX;
    }

    public static int getCursorY(Controller controller) {
        return controller.cursorY;
    }

    public static void setCursorX(Controller controller, int x) {
        controller.cursorX = x;
    }

    public static void setCursorY(Controller controller, int y) {
        controller.cursorY = y;
    }

    public static void setStatus(Controller controller, String status) {
        controller.status = status;
    }
}
