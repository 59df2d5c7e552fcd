/*
 * A plain holder of seven byte-sized values, hp through level, with no methods.
 */
package game.Nothing;

public final class Stats {
    public byte hp;
    public byte mp;
    public byte attack;
    public byte defense;
    public byte agility;
    public byte luck;
    public byte level;
}
