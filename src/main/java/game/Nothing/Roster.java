package game.Nothing;

import java.util.Vector;

/** The other players in the world (Unit), as the server placed them. */
public class Roster {
    public static Vector units = new Vector();
}
