/*
 * Plain mutable coordinate holder with x, y, an optional z and a flag byte, all zero unless given.
 */
package game.Nothing;

// X,Y position with optional Z coordinate
public final class Position
{
    public int x;
    public int y;
    public int z;
    public byte flags;
    
    public Position()
    {
        flags = 0;
        x = 0;
        y = 0;
    }

    public Position(int x, int y)
    {
        flags = 0;
        this.x = x;
        this.y = y;
    }

    public Position(int x, int y, int z)
    {
        flags = 0;
        this.x = x;
        this.y = y;
        this.z = z;
    }
}
