package game.Nothing;

public class Protocol {
    public static PacketWriter create() {
        return null;
    }
}
