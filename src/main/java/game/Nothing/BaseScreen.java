package game.Nothing;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public abstract class BaseScreen extends Widget2 {
    public BaseScreen() {
    }

    public MenuItem button;

    public MenuItem currentMenu;

    public boolean cursorHidden;

    public static int defaultRowHeight;

    public boolean hidden;

    public boolean hideSelection;

    public MenuItem leftMenu;

    public static int lineHeight;

    public MenuItem mainMenu;

    public MenuItem menuItem;

    public MenuItem selected;

    public int selectedIndex;

    public MenuItem sideMenu;

    public static Image tileImage;

    public static int titleHeight;

    public static Image woodImage;

    public static void drawFrame(Graphics p0) {
    }

    public void enter() {
    }

    public void leave() {
    }

    public void onKey(int p0, boolean p1) {
    }

    public void paintBackground(Graphics p0) {
    }

    public void paintOverlay(Graphics p0) {
    }

    public static void resetState() {
    }

    public void show() {
    }

    public void updateInput() {
    }

    public void updateScroll() {
    }
}
