/*
 * A PacketWriter kept as one lazily created instance, handed out typed as PacketWriter.
 */
package game.Nothing;

public class EventBus extends PacketWriter {
    private static EventBus shared;

    public static PacketWriter getInstance() {
        if (shared == null) {
            shared = new EventBus();
        }
        return shared;
    }
}
