package game.Nothing;

public class CatalogEntry {
    public int height;

    public int sheetId;

    public int srcX;

    public int srcY;

    public int width;
}
