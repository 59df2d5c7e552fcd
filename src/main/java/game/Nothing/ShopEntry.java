package game.Nothing;

public class ShopEntry {
    public int badgeCount;

    public String badgeValue;

    public int level;

    public boolean locked;

    public boolean marked;

    public String name;

    public int spriteId;
}
