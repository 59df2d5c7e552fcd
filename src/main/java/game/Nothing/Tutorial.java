/*
 * Three shared static fields: two flags starting false and a null instance.
 */
package game.Nothing;

public class Tutorial {
    public static boolean active;

    public static Tutorial instance;

    public static boolean shown;
}
