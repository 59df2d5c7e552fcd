package game.Nothing;

public class ItemInfo {
    public int iconId;

    public String id;

    public String name;
}
