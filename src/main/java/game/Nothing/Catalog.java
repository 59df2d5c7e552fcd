package game.Nothing;

public class Catalog {
    public static CatalogEntry[] entries;

    public static Object getItem(short p0) {
        return null;
    }

    public static SpriteOrigin getSheet(int p0) {
        return null;
    }
}
