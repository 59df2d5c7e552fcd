/*
 * A single lazily created shared instance carrying a dirty flag and a selection index.
 */
package game.Nothing;

public class Cursor {
    public boolean dirty;

    public int selection;

    private static Cursor shared;

    public static Cursor getInstance() {
        if (shared == null) {
            shared = new Cursor();
        }
        return shared;
    }
}
