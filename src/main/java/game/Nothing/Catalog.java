package game.Nothing;

/**
 * The items a catch brings: item id n (1 to 4) is entry n - 1, the n-th 14 x 14 icon of sheet 0,
 * the "ca" image of the battle bundle.
 */
public class Catalog {
    public static CatalogEntry[] entries = new CatalogEntry[4];
    private static SpriteOrigin sheet;

    static {
        for (int i = 0; i < entries.length; i++) {
            entries[i] = new CatalogEntry();
            entries[i].srcX = i * 14;
            entries[i].width = 14;
            entries[i].height = 14;
        }
    }

    /** Null for an id with no entry. */
    public static Item getItem(short id) {
        if (id < 1 || id > entries.length) {
            return null;
        }
        Item item = new Item();
        item.index = id - 1;
        return item;
    }

    /** There is one sheet; its image is read from the bundle on first use. */
    public static SpriteOrigin getSheet(int sheetId) {
        if (sheet == null) {
            sheet = new SpriteOrigin();
            PackedImageBundle.load(Strings.battleBundleName);
            sheet.image = PackedImageBundle.getImage("ca");
            PackedImageBundle.release();
        }
        return sheet;
    }
}
