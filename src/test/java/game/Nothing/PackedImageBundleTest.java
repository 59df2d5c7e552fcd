/*
 * Checks reading entries from the bubble image bundle and decoding them as images. initDevice
 * gives lcdui Image a device without starting a MIDlet, and setup loads the bundle once. After
 * each test, the bundle is reloaded if its instance is gone.
 */
package game.Nothing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import java.lang.reflect.Field;

import javax.microedition.lcdui.Image;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.microemu.EmulatorContext;
import org.microemu.app.Headless;
import org.microemu.device.DeviceFactory;
import org.microemu.device.impl.DeviceImpl;
import org.microemu.device.j2se.J2SEDevice;

public class PackedImageBundleTest {
    /**
     * The eight-byte signature every PNG file begins with.
     */
    private static final byte[] PNG = {(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'};

    /** Gives lcdui Image a device: the headless emulator's context on a J2SE device. */
    static void initDevice() throws Exception {
        // A device that already exists, such as one from a booted emulator, is kept.
        if (DeviceFactory.getDevice() != null) {
            return;
        }
        Field field = Headless.class.getDeclaredField("context");
        field.setAccessible(true);
        // The context comes from a private field of a fresh Headless object.
        EmulatorContext context = (EmulatorContext) field.get(new Headless());
        DeviceFactory.setDevice(DeviceImpl.create(context, PackedImageBundleTest.class.getClassLoader(),
                DeviceImpl.DEFAULT_LOCATION, J2SEDevice.class));
    }

    @BeforeClass
    public static void setUp() throws Exception {
        initDevice();
        PackedImageBundle.load(Strings.bubbleBundle);
    }

    @After
    public void keepOpen() {
        if (PackedImageBundle.instance == null) {
            PackedImageBundle.load(Strings.bubbleBundle);
        }
    }

    @Test
    public void entryDecodesToPng() {
        // Reading c.png must give bytes that start with the PNG signature.
        byte[] data = PackedImageBundle.instance.readBytes("c.png");
        for (int i = 0; i < PNG.length; i++) {
            assertEquals(PNG[i], data[i]);
        }
    }

    @Test
    public void getImageAddsPngAndDecodes() {
        // getImage appends .png to the name; c decodes to a 32×8 image.
        Image image = PackedImageBundle.getImage("c");
        assertNotNull(image);
        assertEquals(32, image.getWidth());
        assertEquals(8, image.getHeight());
    }

    @Test
    public void missingNameGivesNull() {
        // A missing name gives null from both calls rather than an exception.
        assertNull(PackedImageBundle.getImage("none"));
        assertNull(PackedImageBundle.instance.readBytes("none.png"));
    }
}
