package game.Nothing;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.microemu.DisplayComponent;
import org.microemu.EmulatorContext;
import org.microemu.app.Common;
import org.microemu.app.ui.noui.NoUiDisplayComponent;
import org.microemu.app.util.DeviceEntry;
import org.microemu.device.DeviceDisplay;
import org.microemu.device.FontManager;
import org.microemu.device.InputMethod;
import org.microemu.device.j2se.J2SEDevice;
import org.microemu.device.j2se.J2SEDeviceDisplay;
import org.microemu.device.j2se.J2SEFontManager;
import org.microemu.device.j2se.J2SEInputMethod;

/** Starts the MIDlet in MicroEmulator, headless and in this JVM, once per test run. */
public final class Emulator {
    /** Starts the MIDlet with its Game-Server setting at this machine's port, once per JVM. */
    public static void start(int port) throws Exception {
        // A shown canvas means an earlier call has already booted the emulator.
        if (main.canvas != null && main.canvas.isShown()) {
            return;
        }
        java.io.File jad = java.io.File.createTempFile("game", ".jad");
        jad.deleteOnExit();
        java.io.PrintWriter writer = new java.io.PrintWriter(jad, "UTF-8");
        writer.println("Game-Server: localhost:" + port);
        writer.close();
        // Supplies a headless display component with J2SE input, display and fonts; resources come
        // from the test classpath and platform requests are refused.
        EmulatorContext context = new EmulatorContext() {
            private final DisplayComponent component = new NoUiDisplayComponent();
            private final InputMethod inputMethod = new J2SEInputMethod();
            private final DeviceDisplay display = new J2SEDeviceDisplay(this);
            private final FontManager fonts = new J2SEFontManager();

            public DisplayComponent getDisplayComponent() { return component; }
            public InputMethod getDeviceInputMethod() { return inputMethod; }
            public DeviceDisplay getDeviceDisplay() { return display; }
            public FontManager getDeviceFontManager() { return fonts; }
            public InputStream getResourceAsStream(String name) { return Emulator.class.getResourceAsStream(name); }
            public boolean platformRequest(String url) { return false; }
        };
        Common common = new Common(context);
        List args = new ArrayList();
        // Properties come from the JAD, record stores are kept in memory and game classes load
        // through the system class loader, on a 240×320 device. The last word names the MIDlet, a
        // nested class of main.
        String[] words = {"--propertiesjad", jad.getPath(), "--rms", "memory", "--appclassloader", "system", "--resizableDevice", "240", "320",
                "game.Nothing.main$GameMidlet"};
        for (int i = 0; i < words.length; i++) {
            args.add(words[i]);
        }
        common.initParams(args, new DeviceEntry("Default device", null, "org/microemu/device/default/device.xml", true, false), J2SEDevice.class);
        common.initMIDlet(true);
        // Polls up to 100 times at 50 ms, about five seconds, for the canvas to show; if it never
        // does, start returns anyway and the tests' own checks fail.
        for (int i = 0; i < 100 && (main.canvas == null || !main.canvas.isShown()); i++) {
            Thread.sleep(50);
        }
    }
}
