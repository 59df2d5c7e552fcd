package game.Nothing;

import java.util.Vector;

public class Roster {
    public static Vector units;
}
