package game.Nothing;

import game.Nothing.main.GameCanvas;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Base of the list screens: each frame runs updateInput, updateScroll and then the soft-key
 * dispatch of Metrics; paint draws the overlay, then the scene layer and the command bar.
 */
public abstract class BaseScreen extends Widget2 {
    public static int defaultRowHeight;

    public boolean hidden;

    public int selectedIndex;

    public static Image tileImage;

    public static int titleHeight;

    public static Image woodImage;

    /** Tiles the loaded tile image over the screen, with the wood strip along the bottom. */
    public static void drawFrame(Graphics g) {
        if (tileImage != null) {
            for (int y = 0; y < GameCanvas.height; y += tileImage.getHeight()) {
                for (int x = 0; x < GameCanvas.width; x += tileImage.getWidth()) {
                    g.drawImage(tileImage, x, y, 0);
                }
            }
        }
        if (woodImage != null) {
            for (int x = 0; x < GameCanvas.width; x += woodImage.getWidth()) {
                g.drawImage(woodImage, x, GameCanvas.height - woodImage.getHeight(), 0);
            }
        }
    }

    public void enter() {
        show();
    }

    public void leave() {
    }

    public void onKey(int key, boolean isDown) {
        selectedIndex = key;
    }

    public void onSelect(int index, boolean activated) {
        selectedIndex = index;
    }

    public void paintBackground(Graphics g) {
        GameCanvas.skin.draw(g);
    }

    public void paintOverlay(Graphics g) {
    }

    public void paint(Graphics g) {
        paintOverlay(g);
        super.paint(g);
    }

    /** Drops keys and touches still pending, so they do not act on the screen just shown. */
    public static void resetState() {
        for (int i = 0; i < GameCanvas.keys.length; i++) {
            GameCanvas.keys[i] = false;
            GameCanvas.keyStates[i] = false;
        }
        GameCanvas.pressPending = false;
        GameCanvas.touchPending = false;
    }

    public void show() {
        ScreenManager.setScreen(this);
    }

    public void update() {
        updateInput();
        updateScroll();
        super.update();
    }

    public void updateInput() {
    }

    public void updateScroll() {
    }
}
