/*
 * Actor subclass adding five public int size and offset fields, nothing more.
 */
package game.Nothing;

public class Widget extends Actor {
    public int height;

    public int marginLeft;

    public int offsetX;

    public int padding;

    public int width;
}
