/*
 * Same shape as PrimarySettings: one shared static short id, initially 0.
 */
package game.Nothing;

public class SecondarySettings {
    public static short selectedId;
}
