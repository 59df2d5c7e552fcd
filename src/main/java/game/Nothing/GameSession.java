package game.Nothing;

import game.Nothing.main.GameCanvas;
import game.Nothing.main.GameMidlet;

import java.util.Vector;
import javax.microedition.lcdui.Graphics;

/**
 * The world: the player and the others on the map, seen through the Renderer's camera. A held
 * direction key walks the player; the left soft key (menu) opens the in-game menu.
 */
public class GameSession extends Screen implements MenuScreen, Owner {
    public MenuItem backItem;

    /** The extra items of the auto settings (ItemInfo). */
    public static Vector extraItems = new Vector();

    /** The session's items (ItemInfo), listed in the menu after its fixed entries. */
    public static Vector items = new Vector();

    public MenuItem menu;

    public MenuItem sessionItem;

    /** The lines out on the fishing screen (PageSlot), one a unit. */
    public static Vector slots = new Vector();

    public MenuItem soundToggle;

    public static Object useAction;

    /** The direction key (2, 4, 6 or 8) pressed on this screen while it stays held, else -1. */
    private int walkKey = -1;

    public GameSession() {
        menu = new MenuItem(Strings.menuText, new MenuRefresher(this));
        sessionItem = new MenuItem(Strings.autoText, new AutoSettingsMenu(this));
        backItem = new MenuItem(Strings.backText, new CloseMenuAction(main.canvas));
        soundToggle = new MenuItem(Strings.soundText, new StopAudioAction(this));
        leftCommand = menu;
    }

    /** True while no offer of the trade has expired. */
    public static boolean allReady(Offer[] offers) {
        for (int i = 0; i < offers.length; i++) {
            if (System.currentTimeMillis() >= offers[i].until) {
                return false;
            }
        }
        return true;
    }

    /** Ends what runs over the world (the fishing screen): the world is the screen again. */
    public void close() {
        ScreenManager.setScreen(this);
    }

    /** The player's second currency. */
    public static String describe() {
        return GameMidlet.player.account[1] + Strings.gemSuffix;
    }

    private static GameSession shared;

    public static GameSession getInstance() {
        if (shared == null) {
            shared = new GameSession();
        }
        return shared;
    }

    /** The player's gold, under an item's details. */
    public static String getSummary() {
        return Strings.balanceText + GameMidlet.player.account[0] + Strings.goldSuffix;
    }

    /** The last line of an item card's details. */
    public static String hintText() {
        return Strings.useHint;
    }

    /** A direction key starts a walk that lasts while the key is held (see update). */
    public void onKeyPressed(int keyCode) {
        int index = main.canvas.keyIndex(keyCode);
        if (index == 2 || index == 4 || index == 6 || index == 8) {
            walkKey = index;
        }
    }

    /** The player slid round a corner: the view changes at once. */
    public void onSlide() {
        GameCanvas.redraw();
    }

    /** The map (type 80 floor, other tiles wall), the others, the player, then the commands. */
    public void paint(Graphics g) {
        Renderer camera = Renderer.getInstance();
        GameCanvas.paintBase(g);
        g.translate(-camera.cameraX, -camera.cameraY);
        int size = 24 * Widget2.scale;
        for (int i = 0; Map.tiles != null && i < Map.tiles.length; i++) {
            g.setColor(Map.tiles[i] == 80 ? 0x4E7A3A : 0x2B2B2B);
            g.fillRect(i % Map.columns * size, i / Map.columns * size, size, size);
        }
        for (int i = 0; i < Roster.units.size(); i++) {
            ((Unit) Roster.units.elementAt(i)).paint(g);
        }
        GameMidlet.player.paint(g);
        g.translate(camera.cameraX, camera.cameraY);
        if (GameCanvas.currentScreen == this) {
            super.paint(g);
        }
    }

    /** Drops the others and shows the world again. */
    public static void reset() {
        Roster.units.removeAllElements();
        ScreenManager.setScreen(getInstance());
    }

    /**
     * One frame: the commands (only while this screen is current), then the player walks a step,
     * sliding round a corner where he is blocked, the others walk, and the camera follows him.
     */
    public void update() {
        if (GameCanvas.currentScreen == this) {
            super.update();
        }
        Unit player = GameMidlet.player;
        if (walkKey >= 0 && !GameCanvas.keyStates[walkKey]) {
            walkKey = -1;
        }
        int dx = walkKey == 4 ? -player.speed : walkKey == 6 ? player.speed : 0;
        int dy = walkKey == 2 ? -player.speed : walkKey == 8 ? player.speed : 0;
        if (dx != 0) {
            player.facing = (byte) (dx > 0 ? 0 : 1);
        }
        player.stepX = player.stepY = 0;
        if (walkKey >= 0 && player.tryMove(dx, dy)) {
            player.checkBlocked(dx, dy);
        }
        if ((player.stepX != 0 || player.stepY != 0) && GameCanvas.isWalkable(player.x + player.stepX, player.y + player.stepY)) {
            player.setPosition(player.x + player.stepX, player.y + player.stepY);
        }
        player.reset();
        for (int i = 0; i < Roster.units.size(); i++) {
            ((Unit) Roster.units.elementAt(i)).reset();
        }
        Renderer.getInstance().centerOn(player.x * Widget2.scale, player.y * Widget2.scale);
    }
}
