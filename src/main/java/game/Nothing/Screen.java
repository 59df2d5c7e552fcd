package game.Nothing;

import game.Nothing.main.GameCanvas;

/**
 * Screen base under Metrics: the selected index, and closing back to the world.
 */
public class Screen extends BaseComponent {
    /** Set while the device has pointer events; the on-screen menu button is live only then. */
    public static int pointers;

    public int selectedIndex;

    /** Closing the current screen returns to the world. */
    public void close() {
        if (GameCanvas.currentScreen == this) {
            ScreenManager.setScreen(GameSession.getInstance());
        }
    }

    /** 51: short count, then a short count a cell; opens the item-count grid over the farm's building controller. */
    public static void handlePacket(Packet packet) throws java.io.IOException {
        int[] counts = new int[packet.reader().readShort()];
        for (int i = 0; i < counts.length; i++) {
            counts[i] = packet.reader().readShort();
        }
        if (counts.length > 0) {
            GridPanel.getInstance().builder.openGrid(counts);
        }
    }

    public void onSelect(int index, boolean activated) {
        selectedIndex = index;
    }

    public void pause() {
    }

    /** Closes the popup menu and the grid's cursor before a new farm map is shown. */
    public static void prepare() {
        GameCanvas.closeMenu();
        GameCanvas.cursor.active = false;
    }
}
