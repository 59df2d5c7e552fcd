package game.Nothing;

/** An item of the session's menu or of the auto settings: its icon, id and name. */
public class ItemInfo {
    public int iconId;

    public String id;

    public String name;
}
