package game.Nothing;

import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;

/**
 * Start of the program: the one canvas and the MIDlet that shows it.
 */
public final class main {
    public static GameCanvas canvas;
    public static GameCanvas gameCanvas;

    /**
     * The one canvas. Its state is static, so screens reach it as GameCanvas.x; main.canvas is the
     * instance shown on the display.
     */
    public static final class GameCanvas extends Canvas {
        public static GameCanvas display;

        // screen size
        public static int width;
        public static int height;
        public static int centerX;
        public static int centerY;
        public static int sizeClass;
        public static boolean wideLayout;
        public static int cellScale;
        public static int titleHeight = 20;
        public static int softKeyHeight = 21;
        public static int bottomInset = 4;
        public static int topOffset;
        public static int listHeight;
        public static int tabH; // the painted screen's offset from the top for touches (none)
        public static int menuY;
        public static int reservedHeight = 21;
        public static Position[] buttons = new Position[3];
        public static Position touchSpot;

        // screens
        public static Object currentScreen;
        public static Metrics activeView;
        public static Object selectedObject;
        public static Object pendingDialog;
        public static byte state;
        public static int tick;
        public static int distance;

        // keys: keys[i] is set on a press and cleared after the frame that saw it; keyStates[i]
        // stays set until the key is released or a reader clears it.
        public static boolean[] keys = new boolean[14];
        public static boolean[] keyStates = new boolean[14];
        public static boolean touchEnabled;
        public static boolean touchMode;

        // pointer
        public static boolean pressPending;
        public static boolean touchPending;
        public static boolean pendingTouch;
        public static boolean pointerPressed;
        public static boolean pointerDragged;
        public static boolean pointerReleased;
        public static boolean pointerHeld;
        public static int pointerX;
        public static int pointerY;
        private static int pressX;
        private static int pressY;

        // painters and fonts
        public static Renderer renderer;
        public static Skin skin;
        public static Skin backdrop;
        public static Skin panel;
        public static BitmapFont text;
        public static BitmapFont shadowText;
        public static BitmapFont textRenderer;
        public static BitmapFont mainFont;
        public static BitmapFont smallFont;
        public static BitmapFont hudText;
        public static BitmapFont countText;

        // dialogs and menus
        public static PopupMenu menu;
        public static PopupMenu popupMenu;
        public static Object popup;
        public static MessageBox confirmBox;
        public static MessageBox overlay;
        public static InputPrompt prompt;
        public static InputPrompt input;
        public static InputPrompt inputDialog;
        public static GridScroller cursor;
        public static GridScroller listScroller;
        public static GridScroller session;
        public static AudioManager audio;
        public static ProgressTracker upgrades;
        public static Purchases purchases;

        public GameCanvas() {
            display = this;
            main.canvas = this;
            main.gameCanvas = this;
            setFullScreenMode(true);
            touchEnabled = hasPointerEvents();
            touchMode = touchEnabled;
            renderer = Renderer.getInstance();
            skin = new Skin();
            backdrop = skin;
            panel = skin;
            text = new BitmapFont(0);
            shadowText = new BitmapFont(1);
            mainFont = new BitmapFont(2);
            smallFont = new BitmapFont(5);
            hudText = mainFont;
            textRenderer = new BitmapFont(3);
            countText = new BitmapFont(4);
            menu = new PopupMenu();
            popupMenu = menu;
            confirmBox = new MessageBox();
            overlay = confirmBox;
            prompt = new InputPrompt();
            input = prompt;
            inputDialog = prompt;
            cursor = new GridScroller();
            listScroller = new GridScroller();
            session = listScroller;
            audio = AudioManager.getInstance();
            upgrades = ProgressTracker.getInstance();
            sizeChanged(getWidth(), getHeight());
        }

        public void sizeChanged(int w, int h) {
            if (w <= 0 || h <= 0) {
                // (0, 0) lays the screen out again at its current size
                w = width;
                h = height;
            }
            width = w;
            height = h;
            centerX = w / 2;
            centerY = h / 2;
            sizeClass = w >= 480 ? 2 : (w >= 320 ? 1 : 0);
            cellScale = sizeClass;
            wideLayout = w > h;
            Widget2.scale = w >= 480 ? 2 : 1;
            Widget2.unit = 2 * Widget2.scale;
            Widget2.pad = 4 * Widget2.scale;
            Widget2.margin = 4 * Widget2.scale;
            BaseScreen.defaultRowHeight = 30 * Widget2.scale;
            BaseScreen.titleHeight = titleHeight;
            if (text != null) {
                Widget2.fontHeight = mainFont.getLineHeight();
                Widget2.halfUnit = text.getLineHeight();
                Widget2.lineHeight = text.getLineHeight() + 4;
            }
            Screen.pointers = touchEnabled ? 1 : 0;
            // the lists end above the command bar
            softKeyHeight = reservedHeight;
            bottomInset = reservedHeight;
            listHeight = h - softKeyHeight;
            menuY = 0;
            buttons[0] = new Position(0, h - reservedHeight);
            buttons[1] = new Position(w / 3, h - reservedHeight);
            buttons[2] = new Position(w * 2 / 3, h - reservedHeight);
            touchSpot = new Position(w, 0);
        }

        /** Runs one frame: the current screen's update, then a repaint. */
        public static void step() {
            tick++;
            synchronized (PacketRouter.class) {
                // An open box or popup takes this frame's keys and touches; the screen sees none.
                if (overlay.active || popup != null) {
                    if (overlay.active) {
                        overlay.update();
                    } else {
                        menu.update();
                    }
                    for (int i = 0; i < keys.length; i++) {
                        keys[i] = false;
                    }
                    resetSelection();
                    pressPending = false;
                    touchPending = false;
                    pendingTouch = false;
                    pointerPressed = false;
                }
                if (currentScreen != null) {
                    ((Metrics) currentScreen).update();
                }
            }
            flush();
            for (int i = 0; i < keys.length; i++) {
                keys[i] = false;
            }
            pressPending = false;
            pointerPressed = false;
            pointerReleased = false;
            pointerDragged = false;
            redraw();
        }

        public static void redraw() {
            if (display != null) {
                display.repaint();
            }
        }

        protected void paint(Graphics g) {
            resetClip(g);
            if (currentScreen != null) {
                ((Metrics) currentScreen).paint(g);
            } else {
                paintBase(g);
            }
            g.translate(-g.getTranslateX(), -g.getTranslateY());
            resetClip(g);
            if (popup != null) {
                menu.paint(g);
            }
            if (overlay.active) {
                overlay.paint(g);
            }
        }

        public static void paintBase(Graphics g) {
            g.setColor(0x1E3C5A);
            g.fillRect(0, 0, width, height);
        }

        /**
         * Metrics.paint runs this over what the screen has drawn, so it does not fill the
         * background: on a touch screen it draws the spots that Metrics.update handles at the top,
         * the sound and autosave toggles (filled while on) and, but on the screens that skip it,
         * the menu button.
         */
        public static void drawScene(Graphics g) {
            if (Screen.pointers > 0) {
                g.translate(-g.getTranslateX(), -g.getTranslateY());
                resetClip(g);
                drawSpot(g, 0, menuY, 80, Strings.soundText, SoundSettings.enabled);
                drawSpot(g, 80, menuY, 80, Strings.autoSaveText, ProgressTracker.getInstance().flags[4] == 1);
                if (hasMenuButton()) {
                    drawSpot(g, touchSpot.x - 50, touchSpot.y + 2, 50, Strings.menuText, false);
                }
            }
        }

        /** The menu button shows on every screen but the top-up menu, the items dialog, the map menu and the dungeon. */
        public static boolean hasMenuButton() {
            return currentScreen != TopUpMenu.instance && currentScreen != InfoPanel.getInstance()
                    && currentScreen != MapMenu.instance && currentScreen != Dungeon.instance;
        }

        private static void drawSpot(Graphics g, int x, int y, int w, String label, boolean on) {
            renderer.paintFrame(g, x, y, w, text.getLineHeight() + 4);
            if (on) {
                g.setColor(0x3C8C3C);
                g.fillRect(x + 1, y + 1, w - 2, text.getLineHeight() + 2);
            }
            text.drawText(g, label, x + w / 2, y + 2, 2);
        }

        public static void resetClip(Graphics g) {
            g.setClip(0, 0, width, height);
        }

        /** Maps a MIDP key code to the index the screens read, or -1. */
        public final int keyIndex(int keyCode) {
            if (keyCode >= KEY_NUM0 && keyCode <= KEY_NUM9) {
                return keyCode - KEY_NUM0;
            }
            if (keyCode == -6) {
                return 12;
            }
            if (keyCode == -7) {
                return 13;
            }
            switch (getGameAction(keyCode)) {
                case UP:
                    return 2;
                case LEFT:
                    return 4;
                case RIGHT:
                    return 6;
                case DOWN:
                    return 8;
                case FIRE:
                    return 5;
                default:
                    return -1;
            }
        }

        protected void keyPressed(int keyCode) {
            int index = keyIndex(keyCode);
            if (index >= 0) {
                keys[index] = true;
                keyStates[index] = true;
            }
            if (currentScreen != null && popup == null && !overlay.active) {
                ((Metrics) currentScreen).onKeyPressed(keyCode);
            }
        }

        protected void keyReleased(int keyCode) {
            int index = keyIndex(keyCode);
            if (index >= 0) {
                keyStates[index] = false;
            }
            if (currentScreen != null) {
                ((Metrics) currentScreen).onKeyReleased(keyCode);
            }
        }

        public static boolean isKeyDown(int index) {
            return keys[index];
        }

        protected void pointerPressed(int x, int y) {
            pointerX = pressX = x;
            pointerY = pressY = y;
            pointerPressed = true;
            pointerDragged = true;
            pressPending = true;
            touchPending = true;
            pendingTouch = true;
            pointerHeld = true;
        }

        protected void pointerDragged(int x, int y) {
            pointerX = x;
            pointerY = y;
            pointerDragged = true;
        }

        protected void pointerReleased(int x, int y) {
            pointerX = x;
            pointerY = y;
            pointerReleased = true;
            pointerHeld = false;
        }

        public static boolean pointerDown() {
            return pointerHeld || pressPending;
        }

        public static int getDragDeltaX() {
            return pressX - pointerX;
        }

        public static int getDragDeltaY() {
            return pressY - pointerY;
        }

        /** True when the last press lies inside the rectangle. */
        public static boolean inRegion(int x, int y, int w, int h) {
            return pressX >= x && pressX < x + w && pressY >= y && pressY < y + h;
        }

        public static void resetSelection() {
            keyStates[5] = false;
            keyStates[13] = false;
        }

        public static long currentTime() {
            return System.currentTimeMillis();
        }

        public static void flush() {
            ConnectionState.flush();
        }

        /** Returns from the board grid to the room list. */
        public static void back() {
            ScreenManager.setScreen(RoomMenuScreen.getInstance());
        }

        /** Closes the message box and the input prompt. */
        public static void closeDialog() {
            hideInput();
            overlay.active = false;
        }

        public static void closeMenu() {
            popup = null;
        }

        /** Shows the canvas again in place of the input prompt. */
        public static void hideInput() {
            Display.getDisplay(GameMidlet.app).setCurrent(display);
        }

        /** Drops the keys and touches now pending or held, so they act no further. */
        public static void lockInput() {
            for (int i = 0; i < keys.length; i++) {
                keys[i] = keyStates[i] = false;
            }
            pressPending = touchPending = pendingTouch = false;
        }

        /** Back to the plain world: no input pending, no popup, the session reset. */
        public static void reset() {
            lockInput();
            closeMenu();
            GameSession.reset();
        }

        /** Centres the view on the player again. */
        public static void resetView() {
            if (GameMidlet.player != null) {
                renderer.centerOn(GameMidlet.player.x * Widget2.scale, GameMidlet.player.y * Widget2.scale);
            }
        }

        public static String formatNumber(int value) {
            return String.valueOf(value);
        }

        public static String formatRange(int low, int high, boolean signed) {
            return low + "-" + high;
        }

        /** Only floor (tile type 80) is walkable. */
        public static boolean isWalkable(int x, int y) {
            return tileAt(x, y) == 80;
        }

        /** The type of the map tile under a point in map pixels, or -1 off the map. */
        public static int tileAt(int x, int y) {
            if (Map.tiles == null || x < 0 || y < 0 || x >= Map.columns * 24 || Map.tileIndex(x, y) >= Map.tiles.length) {
                return -1;
            }
            return Map.tiles[Map.tileIndex(x, y)];
        }

        public static void showConfirm(String text, ConfirmHandler handler) {
            confirmBox.show(text, handler, 0);
        }

        /** Asks with the title and the dialog's text; OK runs the dialog. */
        public static void showDialog(String text, BuyConfirm action) {
            confirmBox.show(text + ": " + action.text, action, 0);
        }

        // texts and images over the scene: {String or Image, int[] {x, y, step, font, ticks left}}
        private static Vector shown = new Vector();

        /**
         * Shows an image centred above world x, y for ticks frames (-1: 30), moving step pixels
         * down a frame (-1 rises); kind 1 is the only kind.
         */
        public static void showEffect(int kind, int x, int y, int step, Image image, int ticks) {
            shown.addElement(new Object[]{image, new int[]{x, y, step, 0, ticks < 0 ? 30 : ticks}});
        }

        /** Draws what showText and showEffect show, in world coordinates, and drops what has run out. */
        public static void paintShown(Graphics g) {
            for (int i = shown.size() - 1; i >= 0; i--) {
                Object[] entry = (Object[]) shown.elementAt(i);
                int[] v = (int[]) entry[1];
                if (entry[0] instanceof Image) {
                    g.drawImage((Image) entry[0], v[0] * Widget2.scale, v[1] * Widget2.scale, Graphics.BOTTOM | Graphics.HCENTER);
                } else {
                    (v[3] == 1 ? shadowText : text).drawText(g, (String) entry[0], v[0] * Widget2.scale, v[1] * Widget2.scale, 2);
                }
                v[1] += v[2];
                if (--v[4] <= 0) {
                    shown.removeElementAt(i);
                }
            }
        }

        public static void showMessage(String text) {
            confirmBox.show(text, null, 1);
        }

        /** Shows text centred at world x, y in font 1 (shadowText) or else text, as showEffect does. */
        public static void showText(String message, int x, int y, int step, int font, int ticks) {
            shown.addElement(new Object[]{message, new int[]{x, y, step, font, ticks < 0 ? 30 : ticks}});
        }
    }

    /**
     * The MIDlet: creates and shows the canvas, connects to the game server, registers the packet
     * handler and runs the loop.
     */
    public static final class GameMidlet extends MIDlet implements Runnable {
        public static GameMidlet app;
        public static Unit player;
        public int mode;
        public int selectedIndex;
        private boolean running;

        public GameMidlet() {
            app = this;
        }

        protected void startApp() {
            if (main.canvas != null) {
                return;
            }
            new GameCanvas();
            player = new Unit();
            Display.getDisplay(this).setCurrent(main.canvas);
            ServerMessageHandler.register();
            ScreenManager.setScreen(GameSession.getInstance());
            ConnectionState.connect();
            running = true;
            new Thread(this).start();
        }

        public void run() {
            while (running) {
                GameCanvas.step();
                try {
                    Thread.sleep(50);
                } catch (InterruptedException e) {
                    return;
                }
            }
        }

        protected void pauseApp() {
        }

        protected void destroyApp(boolean unconditional) {
            running = false;
        }
    }
}
