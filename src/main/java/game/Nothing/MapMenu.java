/*
 * Holds one shared MapMenu in the public static field instance, null until assigned.
 */
package game.Nothing;

public class MapMenu {
    public static MapMenu instance;
}
