package game.Nothing;

public class Sprites {
    public static SpriteEntry[] entries;

    public static ItemInfo getItemInfo(short p0) {
        return null;
    }

    public static SpriteEntry getUnitSprite(short p0) {
        return null;
    }
}
