package game.Nothing;

import java.util.Vector;

public class PacketRouter {
    public ResultListener resultListener;

    private static PacketRouter shared;

    public static PacketRouter getInstance() {
        if (shared == null) {
            shared = new PacketRouter();
        }
        return shared;
    }

    public static void handleRemove(Packet p0) {
    }

    public static void handleUpdate(Packet p0) {
    }

    public static Vector readEntries(Packet p0) {
        return null;
    }
}
