package game.Nothing;

import java.util.Vector;
import javax.microedition.lcdui.Graphics;

public class GameSession extends Screen {
    public MenuItem backItem;

    public static Vector extraItems;

    public static Vector items;

    public MenuItem menu;

    public MenuItem sessionItem;

    public static Vector slots;

    public MenuItem soundToggle;

    public static Object useAction;

    public static boolean allReady(Offer[] p0) {
        return false;
    }

    public void close() {
    }

    public static String describe() {
        return null;
    }

    private static GameSession shared;

    public static GameSession getInstance() {
        if (shared == null) {
            shared = new GameSession();
        }
        return shared;
    }

    public static String getSummary() {
        return null;
    }

    public static String hintText() {
        return null;
    }

    public void onKeyPressed(int p0) {
    }

    public void onSlide() {
    }

    public void paint(Graphics p0) {
    }

    public static void reset() {
    }

    public void update() {
    }
}
