package game.Nothing;

/** The player's creatures (items packet) and the sprites of units and items. */
public class Sprites {
    public static SpriteEntry[] entries = new SpriteEntry[0];

    private static final ItemInfo info = new ItemInfo();

    private static final SpriteEntry unit = new SpriteEntry();

    /** An item's icon is its id. */
    public static ItemInfo getItemInfo(short id) {
        info.iconId = id;
        return info;
    }

    /** Every unit kind draws the one placeholder sprite. */
    public static SpriteEntry getUnitSprite(short id) {
        return unit;
    }
}
