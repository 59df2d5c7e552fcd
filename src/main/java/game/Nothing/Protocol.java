package game.Nothing;

/**
 * Payment requests, one writer each.
 */
public class Protocol {
    public static PacketWriter create() {
        return new PacketWriter();
    }
}
