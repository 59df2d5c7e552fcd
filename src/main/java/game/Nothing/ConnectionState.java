package game.Nothing;

import javax.microedition.lcdui.Graphics;

public class ConnectionState {
    public static boolean active;

    public static boolean altLayout;

    public static boolean online;

    public static void connect() {
    }

    public static void draw(Graphics p0) {
    }

    public static void paintFrame(Graphics p0) {
    }

    public static void paintStatus(Graphics p0) {
    }

    public static void reset() {
    }
}
