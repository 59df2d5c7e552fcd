/*
 * Sends one FARM_PLACE request whose payload is each int of the request's values, in array order,
 * through the buffer inherited from PacketWriter.
 */
package game.Nothing;

/**
 * Sends the building controller's block placements.
 */
public class Network extends PacketWriter {
    private static Network shared;

    public static Network getInstance() {
        if (shared == null) {
            shared = new Network();
        }
        return shared;
    }

    public void send(Request request) {
        begin(PacketRouter.FARM_PLACE);
        for (int i = 0; i < request.values.length; i++) {
            writeInt(request.values[i]);
        }
        // The inherited no-argument send, which ships the buffer and empties it.
        send();
    }
}
