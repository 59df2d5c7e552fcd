package game.Nothing;

import game.Static;

import java.io.DataInputStream;
import java.io.IOException;

import javax.microedition.lcdui.Image;

/**
 * Resource layout: an unsigned byte entry count, then for each entry a byte name length, the name
 * bytes and an unsigned short data length, then all data blocks in a row. Names and data are
 * XOR-encoded.
 */
public final class PackedImageBundle
{
    static PackedImageBundle instance;
    private String resourcePath;
    private String[] names;
    private int[] offsets;
    private int[] lengths;
    private int count;
    private int position;
    private DataInputStream input;
    private byte[] data;
    /**
     * Repeating XOR key, applied from index 0 of each buffer. Applying it a second time restores
     * the input, so the same routine decodes.
     */
    private byte[] key = "KEY_PLACEHOLDER".getBytes();
    private int keyLength = this.key.length;

	static {
        Static.regClass(60);
        cinitclone();
	}


    /**
     * Requires a prior load, because the instance is dereferenced without a null check.
     */
    public static void release() {
        PackedImageBundle.instance.closeStream();
        instance = null;
        System.gc();
    }

	public PackedImageBundle() {

	}

    public PackedImageBundle(String string) {
        this.resourcePath = string;
        this.position = 0;
        this.input = new DataInputStream(this.getClass().getResourceAsStream(this.resourcePath));
        try {
            int offset;
            int dataLength;
            this.count = this.input.readUnsignedByte();
            ++this.position;
            this.names = new String[this.count];
            this.offsets = new int[this.count];
            this.lengths = new int[this.count];
            dataLength = 0;
            offset = 0;
            for (int i = 0; i < this.count; ++i) {
                byte nameLength = this.input.readByte();
                byte[] nameBytes = new byte[nameLength];
                this.input.readFully(nameBytes);
                this.xorWithKey(nameBytes);
                this.names[i] = new String(nameBytes);
                // Offsets are running sums of the earlier lengths. For example, lengths 10 and 20
                // give offsets 0 and 10 and a 30-byte data block.
                this.offsets[i] = dataLength;
                this.lengths[i] = this.input.readUnsignedShort();
                dataLength+= this.lengths[i];
                offset+= this.lengths[i];
                // Counts the length byte, the name and the two-byte data length.
                this.position+=(nameLength + 3);
            }
            this.data = new byte[offset];
            this.input.readFully(this.data);
            this.xorWithKey(this.data);
        }
        catch (IOException iOException) {
            iOException.printStackTrace();
        }
        // The stream is closed whether or not parsing failed.
        this.closeStream();
    }

    public static Image getImage(String string) {
        // Adds ".png" to the name. Returns null when no entry matches.
        return PackedImageBundle.instance.findImage(new StringBuffer(String.valueOf(string)).append(".png").toString());
    }

    public static void load(String string) {
        instance = new PackedImageBundle(new StringBuffer(String.valueOf(Strings.getResourceDir())).append(string).toString());
    }

    private void xorWithKey(byte[] payload) {
        int payloadLength = payload.length;
        for (int i = 0; i < payloadLength; ++i) {
            payload[i]^=this.key[i % this.keyLength];
        }
    }

    private void closeStream() {
        try {
            if (this.input == null) {
                return;
            }
            this.input.close();
        }
        catch (IOException iOException) {
            // empty catch block
        }
    }

    private Image findImage(String string) {
        for (int i = 0; i < this.count; ++i) {
            // Names must match exactly.
            if (this.names[i].compareTo(string) != 0) continue;
            return Image.createImage(this.data, this.offsets[i], this.lengths[i]);
        }
        return null;
    }

    public final byte[] readBytes(String string) {
        for (int i = 0; i < this.count; ++i) {
            if (this.names[i].compareTo(string) != 0) continue;
            // Returns a copy of the entry's bytes, or null when no entry has that name.
            byte[] resultBytes = new byte[this.lengths[i]];
            System.arraycopy(this.data, this.offsets[i], resultBytes, 0, this.lengths[i]);
            return resultBytes;
        }
        return null;
    }

	public static void cinitclone() {
    }

	public static void clears() {
        instance = null;
    }
}
