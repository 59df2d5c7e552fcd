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
        public static int tabH = 20;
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
            sizeChanged(getWidth(), getHeight());
            renderer = Renderer.getInstance();
            skin = new Skin();
            backdrop = skin;
            panel = skin;
            text = new BitmapFont(0);
            shadowText = new BitmapFont(1);
            textRenderer = text;
            mainFont = new BitmapFont(2);
            smallFont = new BitmapFont(5);
            hudText = new BitmapFont(3);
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
        }

        public void sizeChanged(int w, int h) {
            if (w <= 0 || h <= 0) {
                return;
            }
            width = w;
            height = h;
            centerX = w / 2;
            centerY = h / 2;
            sizeClass = w >= 480 ? 2 : (w >= 320 ? 1 : 0);
            wideLayout = w > h;
            Widget2.scale = w >= 480 ? 2 : 1;
            listHeight = h - softKeyHeight;
            menuY = 0;
            buttons[0] = new Position(0, h - reservedHeight);
            buttons[1] = new Position(w / 3, h - reservedHeight);
            buttons[2] = new Position(w * 2 / 3, h - reservedHeight);
            touchSpot = new Position(w, 0);
        }

        public static void refresh() {
            redraw();
        }

        /** Runs one frame: the current screen's update, then a repaint. */
        public static void step() {
            tick++;
            synchronized (PacketRouter.class) {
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
        }

        public static void paintBase(Graphics g) {
            g.setColor(0x1E3C5A);
            g.fillRect(0, 0, width, height);
        }

        public static void drawScene(Graphics g) {
            paintBase(g);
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
            if (currentScreen != null) {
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
            pointerDragged = false;
            pointerHeld = false;
        }

        public static boolean pointerDown() {
            return pointerHeld || pressPending;
        }

        public static int getDragDeltaX() {
            return pointerX - pressX;
        }

        public static int getDragDeltaY() {
            return pointerY - pressY;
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

        public static void back() {
        }

        public static void closeDialog() {
        }

        public static void closeMenu() {
        }

        public static void hideInput() {
        }

        public static void lockInput() {
        }

        public static void reset() {
        }

        public static void resetView() {
        }

        public static String formatNumber(int value) {
            return String.valueOf(value);
        }

        public static String formatRange(int low, int high, boolean signed) {
            return low + "-" + high;
        }

        public static boolean isWalkable(int x, int y) {
            return true;
        }

        public static int tileAt(int x, int y) {
            return 0;
        }

        public static void showConfirm(String text, ConfirmHandler handler) {
        }

        public static void showDialog(String text, BuyConfirm action) {
        }

        public static void showEffect(int kind, int x, int y, int frames, Image image, int anchor) {
        }

        public static void showMessage(String text) {
            System.out.println(text);
        }

        public static void showText(String text, int x, int y, int color, int font, int ticks) {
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
            Display.getDisplay(this).setCurrent(main.canvas);
            ServerMessageHandler.register();
            ConnectionState.connect();
            ScreenManager.setScreen(GameSession.getInstance());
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
