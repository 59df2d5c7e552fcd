package game.Nothing;

import java.util.Vector;

/**
 * Hands each packet from the server to the result listener (ServerMessageHandler) and to the
 * screens whose packets it does not read.
 *
 * Commands the files name keep their numbers: ServerMessageHandler reads -75, -66, -46, -67,
 * -74, -73, -43, -65, 51, 76 and 77; the client sends 82, 86, -76, -91, 9 and 21. The other
 * commands stand in this list, each area in its own range (both directions).
 */
public class PacketRouter {
    /** Server to client: the answer to a payment request (a status text). */
    public static final byte PAYMENT_RESULT = -25;
    // world (30-39)
    // fishing and trade (40-49)
    // rooms and boards (52-59)
    // top-up (60-64)
    // items (65-69)
    // dialogs (70-79)
    /** Server to client: opens a dialog (DialogScreen.open). */
    public static final byte DIALOG = 70;
    /** Client to server: the choice made in a dialog (ClientRequests.sendChoice). */
    public static final byte DIALOG_CHOICE = 71;
    // farm (110-119)

    public ResultListener resultListener;
    private static PacketRouter shared;

    public static PacketRouter getInstance() {
        if (shared == null) {
            shared = new PacketRouter();
        }
        return shared;
    }

    /** Runs on the reader thread, under the same lock as the game loop's frame. */
    public void dispatch(Packet packet) {
        synchronized (PacketRouter.class) {
            if (resultListener != null) {
                resultListener.handle(packet);
            }
            try {
                switch (packet.command) {
                    // world
                    // fishing and trade
                    // rooms and boards
                    // top-up
                    // items
                    // dialogs
                    case DIALOG:
                        DialogScreen.open(packet);
                        return;
                    // farm
                    default:
                        return;
                }
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        }
    }

    public static void handleRemove(Packet p0) {
    }

    public static void handleUpdate(Packet p0) {
    }

    public static Vector readEntries(Packet p0) {
        return null;
    }
}
