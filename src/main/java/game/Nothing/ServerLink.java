package game.Nothing;

/** The board grid's requests to the game server. */
public class ServerLink extends PacketWriter {
    /** Quits the boards and the rooms (PacketRouter.EXIT_ROOMS). */
    public void close() {
        begin(PacketRouter.EXIT_ROOMS);
        send();
    }

    private static ServerLink shared;

    public static ServerLink getInstance() {
        if (shared == null) {
            shared = new ServerLink();
        }
        return shared;
    }

    /** Asks again for the boards of a room: byte room (PacketRouter.BOARDS). */
    public void request(byte room) {
        begin(PacketRouter.BOARDS);
        writeByte(room);
        send();
    }

    /** Leaves the room (PacketRouter.LEAVE_ROOM). */
    public void reset() {
        begin(PacketRouter.LEAVE_ROOM);
        send();
    }

    /** Joins a board by its name: byte room, utf name, utf password (PacketRouter.JOIN_BOARD). */
    public void sendItem(byte room, String name, String password) {
        begin(PacketRouter.JOIN_BOARD);
        writeByte(room);
        writeString(name);
        writeString(password);
        send();
    }

    /** Joins a board by its number: byte room, byte number, utf password (PacketRouter.JOIN_NUMBER). */
    public void sendQuantity(byte room, byte number, String password) {
        begin(PacketRouter.JOIN_NUMBER);
        writeByte(room);
        writeByte(number);
        writeString(password);
        send();
    }
}
