/*
 * Holds one public int mode, which starts at 0 until set.
 */
package game.Nothing;

public class PanelId {
    public int mode;
}
