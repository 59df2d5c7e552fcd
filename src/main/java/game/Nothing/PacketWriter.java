package game.Nothing;

public class PacketWriter {
    public PacketWriter() {
    }

    public void begin(byte p0) {
    }

    public void send() {
    }

    public void sendTransfer(String p0, String p1, String p2, int p3, int p4, int p5) {
    }

    public void setOpcode(byte p0) {
    }

    public void writeString(String p0) {
    }
}
