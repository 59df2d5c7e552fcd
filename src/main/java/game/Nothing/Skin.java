package game.Nothing;

import javax.microedition.lcdui.Graphics;

public class Skin {
    public void draw(Graphics p0) {
    }

    public void drawHeader(Graphics p0, String p1, String p2, String p3) {
    }

    public void drawHighlight(Graphics p0, int p1, int p2, int p3, int p4) {
    }
}
