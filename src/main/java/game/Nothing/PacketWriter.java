/*
 * Collects a request's payload in a byte buffer through a DataOutputStream, then hands the command
 * byte and those bytes to ConnectionState.send. Calls must run in the order begin, typed writes,
 * then send, because every write goes to the same buffer and interleaved requests on one writer
 * would mix their bytes.
 */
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


    public void begin(byte command) {
        this.command = command;
        // Drops any bytes left by a request that was never sent, so the payload starts empty.
        buffer.reset();
    }

    public void writeString(String text) {
        try {
            // writeUTF puts a two-byte length before the modified UTF-8 bytes.
            out.writeUTF(text);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void writeInt(int value) {
        try {
            out.writeInt(value);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void writeShort(int value) {
        try {
            out.writeShort(value);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Only the low eight bits are kept, so writeByte(300) puts 44 on the wire.
     */
    public void writeByte(int value) {
        try {
            out.writeByte(value);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void send() {
        ConnectionState.send(command, buffer.toByteArray());
        // Emptied after sending; the command stays until the next begin.
        buffer.reset();
    }

    /** A farm store item transferred to another player. */
    public void sendTransfer(String mapType, String receiver, String mapId, int slot, int count, int amount) {
        begin(PacketRouter.FARM_TRANSFER);
        writeString(mapType);
        writeString(receiver);
        writeString(mapId);
        writeInt(slot);
        writeInt(count);
        writeInt(amount);
        send();
    }
}
