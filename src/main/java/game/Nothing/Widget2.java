package game.Nothing;

/**
 * Screen base under Metrics for the list screens, with the layout sizes that GameCanvas.sizeChanged
 * sets from the scale and the fonts.
 */
public class Widget2 extends BaseComponent {
    /** Line height of the main font. */
    public static int fontHeight;

    /** Line height of the text font, used to centre a text line in a row. */
    public static int halfUnit;

    /** Step between two lines of text. */
    public static int lineHeight;

    public static int margin;

    public static int pad;

    /** 2 on screens 480 wide or more, else 1. */
    public static int scale;

    public static int unit;
}
