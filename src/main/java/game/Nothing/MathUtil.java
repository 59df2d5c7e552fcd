package game.Nothing;

import java.io.InputStream;
import java.util.Random;

import javax.microedition.lcdui.Image;

/**
 * Static helpers: class-path streams, images from bytes, random numbers.
 */
public final class MathUtil {
    private static Random random = new Random();

    /** Returns null when no resource has that path. */
    public static InputStream openStream(String path) {
        return MathUtil.class.getResourceAsStream(path);
    }

    public static Image createImage(byte[] data) {
        return Image.createImage(data, 0, data.length);
    }

    /** A value from 0 to n - 1; 0 when n is 0 or less. */
    public static int random(int n) {
        if (n <= 0) {
            return 0;
        }
        return random.nextInt(n);
    }

    public static int abs(int value) {
        return value < 0 ? -value : value;
    }
}
