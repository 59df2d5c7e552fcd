package game.Nothing;

/** Where an item's icon stands in its sheet, in unscaled pixels. */
public class CatalogEntry {
    public int sheetId;
    public int srcX;
    public int srcY;
    public int width;
    public int height;
}
