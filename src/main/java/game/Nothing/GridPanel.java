package game.Nothing;

import game.Nothing.main.GameCanvas;
import game.Nothing.main.GameMidlet;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

/**
 * The farm: the map the server loads (-65) with its events, its message, result and scores, and
 * the player on it. Reached from the in-game menu and by the map packet.
 * Menu: refresh, next page, clear, a player of the score table, a store item, and once both are
 * chosen the transfer of that item to that player; 5 opens the building controller.
 */
public class GridPanel extends Widget2 {
    /** Top of the map under the page line; tiles are 24 px. */
    static final int TOP = 14;

    int mapId;
    short[] tiles = new short[0];
    byte pages;
    Vector events = new Vector();
    /** The store: GameEvents with itemId and amount. */
    Vector entries = new Vector();
    String message;
    String resultText;
    ScoreEntry[] scores;
    private int savedX = -1, savedY = -1, tileX, tileY, page, pageState, index = -1, pending = -1;
    private boolean locked, changed, busy, waiting;
    /** The receiver chosen from the scores, the map id and the map type. */
    private final StringTriple source = new StringTriple();
    final Controller builder = new Controller();

    private static GridPanel shared;

    public static GridPanel getInstance() {
        if (shared == null) {
            shared = new GridPanel();
        }
        return shared;
    }

    public GridPanel() {
        source.first = source.second = source.third = "";
        setCommands();
    }

    private void setCommands() {
        leftCommand = new MenuItem(Strings.menuText, 0);
        rightCommand = new MenuItem(Strings.farmBuild, 1);
        fireCommand = new MenuItem(Strings.backText, 2);
    }

    public void load(byte type, int id, short[] tiles, byte pages, Vector events, Vector entries) {
        mapId = id;
        this.tiles = tiles;
        this.pages = pages;
        this.events = events;
        this.entries = entries;
        source.second = String.valueOf(id);
        source.third = String.valueOf(type);
        locked = waiting = false;
        pending = -1;
        changed = true;
        setCommands();
        ScreenManager.setScreen(this);
    }

    public void setMapData(byte[] data, short id) {
        mapId = id;
        tiles = new short[data.length];
        for (int i = 0; i < data.length; i++) {
            tiles[i] = data[i];
        }
        changed = true;
    }

    public void addEvent(GameEvent event) {
        events.addElement(event);
    }

    /** Moves the event of that type by the event's x and y, in pixels. */
    public void moveEvent(GameEvent move) {
        for (int i = 0; i < events.size(); i++) {
            GameEvent event = (GameEvent) events.elementAt(i);
            if (event.typeId == move.typeId) {
                event.x += move.x;
                event.y += move.y;
                return;
            }
        }
    }

    public void showMessage(short messageId, String text) {
        message = text;
    }

    public void updateResult(byte mode, byte result, short value, Vector results) {
        StringBuffer text = new StringBuffer(Strings.farmResult);
        if (mode == 0) {
            text.append(value).append(" (").append(result).append(')');
        } else {
            for (int i = 0; i < results.size(); i++) {
                ResultEntry entry = (ResultEntry) results.elementAt(i);
                text.append(entry.id).append(':').append(entry.value).append(' ');
            }
        }
        resultText = text.toString();
    }

    public void setScores(ScoreEntry[] scores) {
        this.scores = scores;
    }

    /** The farm object on the tile, or null. */
    final GameEvent eventAt(int x, int y) {
        for (int i = 0; i < events.size(); i++) {
            GameEvent event = (GameEvent) events.elementAt(i);
            if (event.x / 24 == x && event.y / 24 == y) {
                return event;
            }
        }
        return null;
    }

    final String label(int i) {
        GameEvent entry = (GameEvent) entries.elementAt(i);
        return Strings.farmBlock + entry.itemId + " x" + entry.amount;
    }

    public void goTo(int id) {
        if (id == 0) {
            Vector items = new Vector();
            items.addElement(new MenuItem(Strings.farmRefresh, new MenuRefreshTask(this, page, source.first)));
            items.addElement(new MenuItem(Strings.farmNextPage, new MenuPageTask(this, page + 1 < pages ? page + 1 : 0)));
            items.addElement(new MenuItem(Strings.farmClear, new ClearAction(this)));
            for (int i = 0; scores != null && i < scores.length; i++) {
                items.addElement(new MenuItem(scores[i].name, new MenuSelectTask(this, scores[i].name)));
            }
            for (int i = 0; i < entries.size(); i++) {
                items.addElement(new MenuItem(label(i), i));
            }
            if (index >= 0 && index < entries.size() && source.first.length() > 0) {
                items.addElement(new MenuItem(Strings.farmTransfer + " " + source.first, new TransferAction(this, (GameEvent) entries.elementAt(index))));
            }
            GameCanvas.popupMenu.show(items, 0);
        } else if (id == 1) {
            ScreenManager.setScreen(builder);
        } else if (id == 2) {
            ScreenManager.setScreen(ScreenManager.defaultScreen);
            finish(this);
        }
    }

    /** A store entry chosen in the menu: the item to transfer. */
    public void handleCommand(int entry) {
        index = entry;
        busy = true;
    }

    public void paint(Graphics g) {
        paintMap(g, busy && index < entries.size() ? label(index) : null, null);
        GameCanvas.renderer.paintCommands(g, leftCommand, rightCommand, fireCommand);
    }

    /** The map, its events and the player; the page above, the texts and more above the command bar. */
    final void paintMap(Graphics g, String more, String more2) {
        int columns = GameCanvas.width / 24;
        g.setColor(0x284818);
        g.fillRect(0, 0, GameCanvas.width, GameCanvas.height);
        for (int i = 0; i < tiles.length; i++) {
            g.setColor(tiles[i] == 0 ? 0x5A9C4A : 0x8C6A3A);
            g.fillRect(i % columns * 24, TOP + i / columns * 24, 23, 23);
        }
        for (int i = 0; i < events.size(); i++) {
            GameEvent event = (GameEvent) events.elementAt(i);
            g.setColor(0xE0C040);
            g.fillRect(event.x + 3, TOP + event.y + 3, 18, 18);
            GameCanvas.text.drawText(g, String.valueOf(event.typeId), event.x + 12, TOP + event.y + 5, 2);
        }
        if (GameMidlet.player != null) {
            g.setColor(0x3060E0);
            g.fillRect(GameMidlet.player.x + 6, TOP + GameMidlet.player.y + 2, 12, 20);
        }
        Vector lines = new Vector();
        for (int i = 0; scores != null && i < scores.length; i++) {
            lines.addElement(scores[i].rank + ". " + scores[i].name + " " + scores[i].score);
        }
        String[] texts = {message, resultText, more, more2};
        for (int i = 0; i < texts.length; i++) {
            if (texts[i] != null) {
                lines.addElement(texts[i]);
            }
        }
        int lineHeight = GameCanvas.text.getLineHeight();
        int y = GameCanvas.buttons[0].y - lines.size() * lineHeight;
        g.setColor(0x0F2233);
        g.fillRect(0, y, GameCanvas.width, lines.size() * lineHeight);
        g.fillRect(0, 0, GameCanvas.width, TOP);
        GameCanvas.text.drawText(g, pageState == 1 ? Strings.farmPage + (page + 1) + "/" + pages : "", 2, 1, 0);
        for (int i = 0; i < lines.size(); i++) {
            GameCanvas.text.drawText(g, (String) lines.elementAt(i), 2, y + i * lineHeight, 0);
        }
    }

    /** Drops the old message, result and scores. */
    public static void refresh(GridPanel panel) {
        panel.message = panel.resultText = null;
        panel.scores = null;
    }

    /** Empties the panel: its map and events too. */
    public void clear() {
        tiles = new short[0];
        events = new Vector();
        refresh(this);
    }

    /** Chooses the player of that name as the receiver of a transfer (and the farm to refresh). */
    public static void select(GridPanel panel, String name) {
        panel.source.first = name;
    }

    /** Keeps the player's tile for the next refresh or page. */
    public static void finish(GridPanel panel) {
        panel.savedX = GameMidlet.player.x / 24;
        panel.savedY = GameMidlet.player.y / 24;
    }

    /** No transfer of an item the store does not hold, nor while the panel waits for its map. */
    public static boolean isBlocked(GridPanel panel, Object entry) {
        return entry == null || panel.locked;
    }

    /** The transferred item leaves the store. */
    public static void consume(GameEvent item) {
        getInstance().entries.removeElement(item);
    }

    /** True while the store still holds that item. */
    public static boolean canUse(GridPanel panel, GameEvent item) {
        return Inventory.find(item.itemId) != null;
    }

    public static StringTriple source(GridPanel panel) {
        return panel.source;
    }

    public static int slot(GridPanel panel) {
        return panel.index;
    }

    public static int count(GridPanel panel) {
        return panel.entries.size();
    }

    public static int getPageCount() {
        return getInstance().pages;
    }

    public static int getPage(GridPanel panel) {
        return panel.page;
    }

    public static int getSavedX(GridPanel panel) {
        return panel.savedX;
    }

    public static int getSavedY(GridPanel panel) {
        return panel.savedY;
    }

    public static void setPage(GridPanel panel, int page) {
        panel.page = page;
    }

    public static void setPageState(GridPanel panel, int state) {
        panel.pageState = state;
    }

    public static void setTileX(GridPanel panel, int x) {
        panel.tileX = x;
    }

    public static void setTileY(GridPanel panel, int y) {
        panel.tileY = y;
    }

    public static void setLocked(GridPanel panel, boolean locked) {
        panel.locked = locked;
    }

    public static void setChanged(GridPanel panel, boolean changed) {
        panel.changed = changed;
    }

    public static void setBusy(GridPanel panel, boolean busy) {
        panel.busy = busy;
    }

    public static void setIndex(GridPanel panel, int index) {
        panel.index = index;
    }

    public static void setPending(GridPanel panel, int page) {
        panel.pending = page;
    }

    public static void setWaiting(GridPanel panel, boolean waiting) {
        panel.waiting = waiting;
    }
}
