package game.Nothing;

/**
 * The room list's requests: quick enter, leaving the rooms, entering one room. The list's title
 * names its source here.
 */
public class MapScreen extends PacketWriter implements TitleSource {
    /** Leaves the rooms (PacketRouter.EXIT_ROOMS). */
    public void close() {
        begin(PacketRouter.EXIT_ROOMS);
        send();
    }

    /** Enters a room: byte room; the server answers with its boards (PacketRouter.BOARDS). */
    public void enterRoom(byte room) {
        begin(PacketRouter.BOARDS);
        writeByte(room);
        send();
    }

    private static MapScreen shared;

    public static MapScreen getInstance() {
        if (shared == null) {
            shared = new MapScreen();
        }
        return shared;
    }

    /** Quick enter: the server picks a room and answers with its boards (PacketRouter.QUICK_ENTER). */
    public void open() {
        begin(PacketRouter.QUICK_ENTER);
        send();
    }
}
