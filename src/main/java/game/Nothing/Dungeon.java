/*
 * Holds one public static Dungeon reference, null until something assigns it.
 */
package game.Nothing;

public class Dungeon {
    public static Dungeon instance;
}
