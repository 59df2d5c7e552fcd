/*
 * A single static short id that starts at 0 and is shared.
 */
package game.Nothing;

public class PrimarySettings {
    public static short selectedId;
}
