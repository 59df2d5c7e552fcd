package game.Nothing;

public class Widget2 extends BaseComponent {
    public MenuItem centerCommand;

    public static int fontHeight;

    public static int halfUnit;

    public static int lineHeight;

    public static int margin;

    public static int pad;

    public Object primary;

    public static int scale;

    public Object secondary;

    public static int unit;
}
