package game.Nothing;

// Room list entry: a room, or a group header
public final class RoomEntry
{
    public byte number;
    public byte icon;
    public byte group;

    // Builds a group header entry; only the group argument is used
    public RoomEntry(byte numberArg, byte iconArg, byte extraArg, byte groupArg)
    {
        // A number of -1 marks the entry as a group header, not a room.
        number = -1;
        icon = 0;
        group = groupArg;
    }

    public RoomEntry()
    {
    }
}
