package game.Nothing;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/**
 * Builds one request: begin with its command, the typed writes, then send.
 */
public class PacketWriter {
    protected byte command;
    private ByteArrayOutputStream buffer = new ByteArrayOutputStream();
    protected DataOutputStream out = new DataOutputStream(buffer);

    public PacketWriter() {
    }

    public void begin(byte command) {
        this.command = command;
        buffer.reset();
    }

    public void writeString(String text) {
        try {
            out.writeUTF(text);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void send() {
        ConnectionState.send(command, buffer.toByteArray());
        buffer.reset();
    }

    /** A farm store item transferred to another player. */
    public void sendTransfer(String mapType, String receiver, String mapId, int slot, int count, int amount) {
        begin(PacketRouter.FARM_TRANSFER);
        writeString(mapType);
        writeString(receiver);
        writeString(mapId);
        try {
            out.writeInt(slot);
            out.writeInt(count);
            out.writeInt(amount);
        } catch (IOException e) {
        }
        send();
    }
}
