package game.Nothing;

import game.Nothing.main.GameCanvas;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.Hashtable;
import java.util.Vector;

/**
 * The items dialog: the player's creatures and items from the server, shown in the info panel in a
 * mode (0 all of them, 2 and 1 picking the primary or secondary setting, 4 one item). As the
 * action of its cells it offers the actions for the chosen item in a popup menu.
 */
public class ItemRegistry implements Action {
    public Creature activeCreature;

    /** The records of each category, 0 to 4. */
    public static Vector[] categoryEntries = new Vector[5];

    public static int ownerId;

    public static Vector records = new Vector();

    /** The registry last opened, which ActionDispatcher.open shows again. */
    static ItemRegistry current;

    private static Vector entries = new Vector();

    private static Hashtable itemData = new Hashtable();

    /** The record of each cell of the panel, null for a creature. */
    private static Vector cells = new Vector();

    private int mode;

    private final PanelId panel = new PanelId();

    /** The cells before the item menu items of the selection modes. */
    public static Vector getEntries() {
        return entries;
    }

    public static ItemData getItemData(short id) {
        return (ItemData) itemData.get(new Integer(id));
    }

    /** Reads the items packet (PacketRouter.ITEMS). */
    static void load(DataInputStream in) throws IOException {
        ownerId = in.readInt();
        Sprites.entries = new SpriteEntry[in.readByte()];
        for (int i = 0; i < Sprites.entries.length; i++) {
            SpriteEntry creature = Sprites.entries[i] = new SpriteEntry();
            creature.name = in.readUTF();
            creature.level = in.readShort();
            creature.range = new int[] {in.readShort(), in.readShort()};
            creature.unitValue = in.readInt();
            creature.quantity = in.readInt();
        }
        records.removeAllElements();
        GameSession.items.removeAllElements();
        for (int i = 0; i < categoryEntries.length; i++) {
            categoryEntries[i] = new Vector();
        }
        for (int n = in.readByte(); n > 0; n--) {
            ItemRecord record = new ItemRecord();
            ItemData data = new ItemData();
            data.id = record.id = in.readShort();
            record.level = in.readShort();
            data.kind = record.kind = in.readByte();
            data.category = in.readByte();
            record.position = in.readShort();
            record.values[0] = in.readInt();
            record.amount = in.readInt();
            record.name = in.readUTF();
            data.description = in.readUTF();
            records.addElement(record);
            // The session's menu lists the same items, in the same order (MenuRefresher).
            ItemInfo info = new ItemInfo();
            info.id = String.valueOf(record.id);
            info.name = record.name;
            info.iconId = record.id;
            GameSession.items.addElement(info);
            categoryEntries[data.category].addElement(record);
            itemData.put(new Integer(record.id), data);
        }
    }

    /**
     * Shows the dialog in mode. Mode 4 shows the item whose id is state; the others start at
     * cell state.
     */
    public static void open(ItemRegistry registry, int state, int mode) {
        current = registry;
        registry.mode = mode;
        entries = new Vector();
        cells.removeAllElements();
        Vector items = null;
        InfoPanel.selectionMode = mode == 1 || mode == 2;
        InfoPanel.selectedIndex = state;
        if (InfoPanel.selectionMode) {
            items = new Vector();
            for (int i = 0; i < records.size(); i++) {
                ItemRecord record = (ItemRecord) records.elementAt(i);
                items.addElement(new ItemMenuItem(registry, record.name, registry, i));
                cells.addElement(record);
            }
        } else if (mode == 4) {
            ItemRecord record = ItemRecord.findById(records, state);
            entries.addElement(new CardItem(registry, record.name, registry, record, 0));
            cells.addElement(record);
            InfoPanel.selectedIndex = 0;
        } else {
            for (int i = 0; i < Sprites.entries.length; i++) {
                entries.addElement(new ItemButton(registry, Sprites.entries[i].name, new NoOpTask(registry), i));
                cells.addElement(null);
            }
            for (int i = 0; i < records.size(); i++) {
                ItemRecord record = (ItemRecord) records.elementAt(i);
                entries.addElement(new CardItem(registry, record.name, registry, record, cells.size()));
                cells.addElement(record);
            }
        }
        InfoPanel.getInstance().show(new String[] {Strings.itemsLabel}, new Vector[] {items}, entries);
    }

    public static void setMode(ItemRegistry registry, byte mode, short itemId) {
        open(registry, itemId, mode);
    }

    /** Asks the server to use the item; mode goes as the count. */
    public void useItem(ItemRecord record, int mode) {
        ActionDispatcher.getInstance().useItem(record.id, record.kind, mode);
    }

    /** Offers the actions of this mode for the item of the selected cell. */
    public void perform() {
        ItemRecord record = (ItemRecord) cells.elementAt(InfoPanel.selectedIndex);
        ItemData data = getItemData(record.id);
        Vector items = new Vector();
        if (mode != 4 && !InfoPanel.selectionMode) {
            items.addElement(new MenuItem(Strings.useLabel, new Command(this, record)));
            items.addElement(new MenuItem(Strings.useOneLabel, new UseItemOnceAction(this, record.id, record.kind, record.amount)));
            items.addElement(new MenuItem(Strings.useTwoLabel, new UseItemAction(this, record.id, record.kind, record.amount)));
        }
        if (!InfoPanel.selectionMode) {
            items.addElement(new MenuItem(Strings.useOnLabel, new UseOnTargetAction(this, data, record)));
        }
        if (mode == 0) {
            items.addElement(new MenuItem(Strings.viewLabel, new OpenScreenTask(this, data)));
            items.addElement(new MenuItem(Strings.primaryLabel, new OpenPanelAction(this, panel)));
            items.addElement(new MenuItem(Strings.secondaryLabel, new OpenWindowAction(this, panel)));
        } else {
            if (InfoPanel.selectionMode) {
                items.addElement(new MenuItem(Strings.applyLabel, new ApplySettingAction(this, (byte) mode, record)));
                items.addElement(new MenuItem(Strings.useLabel, new SelectAction(this, record, panel)));
            }
            items.addElement(new MenuItem(Strings.backText, new ScreenSwitchTask(this, 0)));
        }
        items.addElement(new MenuItem(Strings.closeLabel, new NoOpTask(this)));
        GameCanvas.menu.show(items, 0);
    }
}
