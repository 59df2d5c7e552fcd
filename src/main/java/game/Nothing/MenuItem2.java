package game.Nothing;

// Menu item data class
public final class MenuItem2
{
    public byte number;
    public byte icon;
    public byte group;

    // Builds a group header entry; only the group argument is used
    public MenuItem2(byte numberArg, byte iconArg, byte extraArg, byte groupArg)
    {
        // A number of -1 marks the entry as a group header, not a room.
        number = -1;
        icon = 0;
        group = groupArg;
    }

    public MenuItem2()
    {
    }
}
