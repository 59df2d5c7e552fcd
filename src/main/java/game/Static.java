package game;

import java.util.Vector;

/**
 * Records the id of each class whose static block has run.
 */
public final class Static {
    public static Vector loaded = new Vector();

    public static void regClass(int id) {
        loaded.addElement(new Integer(id));
    }
}
