package game.Nothing;

/** Asks for the room list of an area (PacketRouter.ROOMS). */
public class Navigator extends PacketWriter {
    private static Navigator shared;

    public static Navigator getInstance() {
        if (shared == null) {
            shared = new Navigator();
        }
        return shared;
    }

    /** byte area; the server answers with that area's rooms. */
    public void open(int area) {
        begin(PacketRouter.ROOMS);
        writeByte(area);
        send();
    }
}
