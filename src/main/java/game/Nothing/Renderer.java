package game.Nothing;

import javax.microedition.lcdui.Graphics;

public class Renderer {
    public int cameraX;

    public int cameraY;

    public void centerOn(int p0, int p1) {
    }

    private static Renderer shared;

    public static Renderer getInstance() {
        if (shared == null) {
            shared = new Renderer();
        }
        return shared;
    }

    public static void shake(int p0) {
    }

    public void paintCommands(Graphics p0, MenuItem p1, MenuItem p2, MenuItem p3) {
    }

    public void paintFrame(Graphics p0, int p1, int p2, int p3, int p4) {
    }

    public void paintGrid(Graphics p0, int p1, int p2, int p3, boolean p4, int p5, int[] p6) {
    }

    public int selectedCommand() {
        return 0;
    }
}
