package game.Nothing;

import game.Nothing.main.GameCanvas;

import java.util.Hashtable;
import java.util.Vector;

/** The in-game menu: its fixed entries by id with their icons, shown in the popup menu. */
public class MenuController extends ItemRegistry {
    /** The icon of each entry made by create, until the entries are shown. */
    private Hashtable icons = new Hashtable();

    public MenuItem create(String label, int id, int icon) {
        MenuItem item = new MenuItem(label, new IndexedAction(this, id));
        icons.put(item, new Integer(icon));
        return item;
    }

    private static MenuController shared;

    public static MenuController getInstance() {
        if (shared == null) {
            shared = new MenuController();
        }
        return shared;
    }

    /** Opens the popup menu with these entries; the icons go in the order of their entries. */
    public void setItems(Vector items) {
        short[] iconIds = new short[icons.size()];
        int count = 0;
        for (int i = 0; i < items.size(); i++) {
            Integer icon = (Integer) icons.get(items.elementAt(i));
            if (icon != null) {
                iconIds[count++] = (short) icon.intValue();
            }
        }
        icons.clear();
        GameCanvas.menu.open(items, 0, iconIds);
    }

    /**
     * Runs the entry with this id: 1 (sync) sends command 21 at progress 100, 2 (items) the items
     * dialog, 3 (rooms) the room list request, 4 (shop) the top-up options request (their packet
     * opens the top-up menu), 5 (refresh) resets the canvas at progress 50, 6 (farm) the farm.
     */
    void choose(int id) {
        GameSession session = GameSession.getInstance();
        if (id == 1) {
            new ProgressAction100(session, new SyncAction(session)).perform();
        } else if (id == 5) {
            new ProgressAction50(session, new ResetAction(main.canvas)).perform();
        } else if (id == 2) {
            ItemRegistry.open(this, 0, 0);
        } else if (id == 3) {
            Navigator.getInstance().open(0);
        } else if (id == 6) {
            ScreenManager.setScreen(GridPanel.getInstance());
        } else if (id == 4) {
            ClientRequests.getInstance().sendCommand(PacketRouter.TOPUP_REQUEST);
        }
    }
}
