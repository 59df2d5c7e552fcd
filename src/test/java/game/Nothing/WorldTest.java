package game.Nothing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Vector;

import org.junit.BeforeClass;
import org.junit.Test;

public class WorldTest {
    private static StandIn server;
    private static final String LINE60 = "Chào bạn! Trời hôm nay đẹp quá, chiều nay đi câu cá ở hồ nhé.";

    @BeforeClass
    public static void start() throws Exception {
        // 3 x 2 map: floor floor wall, twice; the player on the first tile, Lan below.
        server = new StandIn("send 30 byte:3 short:6 bytes:505000505000\nsend 31 int:1 utf:\"Bạn\" short:12 short:12\n"
                + "send 32 int:2 utf:\"Lan\" short:12 short:36\nsend 34 int:2 utf:\"" + LINE60 + "\"\nfields 36 int\nfields 37 utf\n");
        Emulator.start(server.port);
    }

    @Test
    public void playerWalksToWallBubbleGoesMenuOpens() throws Exception {
        Unit lan = null;
        // Waits up to 5 s for unit 2 to exist and to carry the bubble from command 34.
        for (int i = 0; i < 100 && ((lan = Map.findUnit(2)) == null || lan.bubble == null); i++) {
            Thread.sleep(50);
        }
        assertNotNull(lan.bubble);
        // Lan stands 24 below the player, who is in the middle of the screen: her bubble of 60 characters stays on it.
        assertTrue((lan.y - 45) * Widget2.scale - lan.bubble.height - Renderer.getInstance().cameraY >= 0);
        assertEquals(12, main.GameMidlet.player.x);
        assertEquals(main.GameMidlet.player, World.actor);
        // 54 is the MIDP key code for the 6 key. It is held for one second before release.
        main.canvas.keyPressed(54);
        Thread.sleep(1000);
        main.canvas.keyReleased(54);
        // The player ends 32 pixels right of x 12, and y stays at 12.
        assertEquals(44, main.GameMidlet.player.x);
        assertEquals(12, main.GameMidlet.player.y);
        // Waits up to 6 s for the bubble to go.
        for (int i = 0; i < 120 && lan.bubble != null; i++) {
            Thread.sleep(50);
        }
        assertNull(lan.bubble);
        // In the player's normal state, key -6 opens the popup menu.
        main.canvas.keyPressed(-6);
        Thread.sleep(300);
        assertTrue(main.GameCanvas.popup != null);
        main.GameCanvas.closeMenu();
        // An actor in state 5 opens its target instead.
        synchronized (PacketRouter.class) {
            main.GameMidlet.player.state = 5;
            main.GameMidlet.player.target = lan;
        }
        main.canvas.keyPressed(-6);
        // Command 36 carries Lan's id 2 as a 4-byte int, and no popup opens.
        assertEquals("recv 36 len=4 [int 2]", server.await("recv 36"));
        assertNull(main.GameCanvas.popup);
        // Resets the state so that the actor's state 5 does not carry into later tests.
        main.GameMidlet.player.state = 0;
    }

    @Test
    public void touchSpotsAreDrawnAndAnswer() throws Exception {
        // An off-screen canvas of the same 240 × 320 size to paint into and read back.
        javax.microedition.lcdui.Image screen = javax.microedition.lcdui.Image.createImage(240, 320);
        int[] pixel = new int[1];
        // Two rounds flip the sound setting and flip it back, leaving it as found.
        for (int i = 0; i < 2; i++) {
            boolean sound = SoundSettings.enabled;
            main.canvas.pointerPressed(40, 10);
            main.canvas.pointerReleased(40, 10);
            // Waits up to 3 s for the tap at (40, 10) to flip the flag.
            for (int t = 0; t < 60 && SoundSettings.enabled == sound; t++) {
                Thread.sleep(50);
            }
            main.canvas.paint(screen.getGraphics());
            screen.getRGB(pixel, 0, 1, 3, 3, 1, 1);
            assertEquals(!sound, SoundSettings.enabled);
            // The pixel at (3, 3), with alpha masked off, is 0x3C8C3C when sound has just been
            // turned on and 0x0F2233 when it has just been turned off.
            assertEquals(sound ? 0x0F2233 : 0x3C8C3C, pixel[0] & 0xFFFFFF);
        }
        main.canvas.pointerPressed(215, 15);
        main.canvas.pointerReleased(215, 15);
        // A tap at (215, 15) must open the popup within 3 s.
        for (int t = 0; t < 60 && main.GameCanvas.popup == null; t++) {
            Thread.sleep(50);
        }
        assertNotNull(main.GameCanvas.popup);
        main.GameCanvas.closeMenu();
    }

    private static int[] serverMap;

    /** floor floor floor / floor floor wall / wall wall wall; restore puts the server's back. */
    private static Unit walkerOnSmallMap(int x, int y) {
        // columns is not put back, because the server's map from the script is also 3 wide.
        serverMap = Map.tiles;
        Map.columns = 3;
        Map.tiles = new int[] {80, 80, 80, 80, 80, 0, 0, 0, 0};
        Unit walker = new Unit();
        walker.setPosition(x, y);
        return walker;
    }

    private static void restore() {
        Map.tiles = serverMap;
    }

    @Test
    public void tryMoveStopsAtWallsAndOffTheMap() {
        synchronized (PacketRouter.class) {
            Unit walker = walkerOnSmallMap(12, 36);
            // Left from (12, 36) is refused, yet stepX keeps the -4.
            assertFalse(walker.tryMove(-4, 0));
            assertEquals(-4, walker.stepX);
            walker.setPosition(2, 36);
            // From x 2 the step leads to x -2. tryMove returns true, zeroes stepX, and
            // checkBlocked finds no wall there.
            assertTrue(walker.tryMove(-4, 0));
            assertEquals(0, walker.stepX);
            assertFalse(walker.checkBlocked(-4, 0));
            walker.setPosition(36, 36);
            // Down 24 from (36, 36) reaches the all-wall bottom row, and tryMove returns true.
            assertTrue(walker.tryMove(0, 24));
            walker.moveState = 4;
            // In moveState 4, an upward move returns true with stepY zeroed.
            assertTrue(walker.tryMove(0, -4));
            assertEquals(0, walker.stepY);
            restore();
        }
    }

    @Test
    public void checkBlockedSlidesRoundTypeEightyCorner() {
        synchronized (PacketRouter.class) {
            Unit walker = walkerOnSmallMap(44, 36);
            // At (44, 36) the wall of the row's third column is to the right. checkBlocked turns
            // the move into an upward step of -4 with targetX 51.
            assertTrue(walker.tryMove(4, 0));
            assertTrue(walker.checkBlocked(4, 0));
            assertEquals(-4, walker.stepY);
            assertEquals(51, walker.targetX);
            // Up: the left column is floor on both rows: slides left.
            walker.setPosition(36, 36);
            walker.stepX = walker.stepY = 0;
            assertTrue(walker.checkBlocked(0, -24));
            assertEquals(-4, walker.stepX);
            restore();
        }
    }

    /**
     * Written by the recording menu and read by the recording prompt installed in
     * autoSettingsOptionRules.
     */
    static String text;
    static Vector shown;
    static short[] icons;

    @Test
    public void autoSettingsOptionRules() throws Exception {
        PopupMenu menu = main.GameCanvas.menu;
        InputPrompt prompt = main.GameCanvas.inputDialog;
        // Records the items and icon ids instead of showing a menu; the finally block puts the
        // real menu back.
        main.GameCanvas.menu = new PopupMenu() {
            public void open(Vector items, int selected, short[] iconIds) {
                shown = items;
                icons = iconIds;
            }
        };
        main.GameCanvas.inputDialog = new InputPrompt() {
            public String getText() {
                return text;
            }
        };
        try {
            GameSession session = GameSession.getInstance();
            // The asserts below require this packet 69 to add an extra item labelled X, with icon
            // 9, whose action sends B.
            PacketRouter.getInstance().dispatch(new Packet((byte) 69, new byte[] {1, 0, 1, 'B', 0, 1, 'X', 0, 9}));
            new AutoSettingsMenu(session, 5).perform();
            // After options 5 and 4 are performed, toggle 4 must be on and toggle 5 off, which
            // makes 4 the first enabled index.
            new AutoSettingsMenu(session, 4).perform();
            assertTrue(AutoSettingsMenu.toggles[4]);
            assertFalse(AutoSettingsMenu.toggles[5]);
            assertEquals(4, AutoSettingsMenu.firstEnabledIndex());
            new AutoSettingsMenu(session).perform();
            assertEquals(" Tắt Auto hôn", ((MenuItem) shown.elementAt(0)).label);
            assertEquals(" Bật Auto đánh nhau", ((MenuItem) shown.elementAt(1)).label);
            assertEquals("X", ((MenuItem) shown.elementAt(3)).label);
            ((MenuItem) shown.elementAt(3)).action.perform();
            // len=3 is the 2-byte UTF length plus one character.
            assertEquals("recv 37 len=3 [utf \"B\"]", server.await("recv 37"));
            assertEquals(9, icons[0]);
            assertEquals(session.backItem, shown.lastElement());
            // Option 9 keeps a delay of 7 through all three inputs. Option 11 sets distance 7 from
            // "7" but 100 from both "abc" and "1".
            String[] inputs = {"7", "abc", "1"};
            for (int i = 0; i < inputs.length; i++) {
                text = inputs[i];
                new AutoSettingsMenu(session, 9).perform();
                assertEquals(7, AutoSettingsMenu.delaySeconds);
                new AutoSettingsMenu(session, 11).perform();
                assertEquals(i == 0 ? 7 : 100, main.GameCanvas.distance);
            }
        } finally {
            // Clears the item added by packet 69 so that later menus do not show it.
            GameSession.extraItems.removeAllElements();
            main.GameCanvas.menu = menu;
            main.GameCanvas.inputDialog = prompt;
        }
    }
}
