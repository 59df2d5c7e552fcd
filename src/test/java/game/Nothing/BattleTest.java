package game.Nothing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.Test;

public class BattleTest {
    static final String PNG = "short:99 bytes:89504e470d0a1a0a0000000d4948445200000010000000100802000000909168360000002a4944415478da63f84f226018200d27e4e48088661a20aa71e9a15803b26aac7ae8efa461a281ca890f00df8faa459a6d2e9c0000000049454e44ae426082";
    static StandIn server;

    @BeforeClass
    public static void start() throws Exception {
        // a 10 x 8 map of floor, the player (unit 1) fishing, then the fishing screen; a cast is
        // answered with his page, accepted with three frames and 600 ms an input
        server = new StandIn("fields 49 bool byte bytes\n"
                + "send 30 byte:10 short:80 bytes:" + "50505050505050505050505050505050505050505050505050505050505050505050505050505050"
                + "50505050505050505050505050505050505050505050505050505050505050505050505050505050\n"
                + "send 31 int:1 utf:\"A\" short:36 short:84\nsend 48 int:1 byte:2\nsend 40\n"
                + "on 86\nsend 41 int:1\nsend 43 int:1 int:2 short:600 byte:3 " + PNG + " " + PNG + " " + PNG + "\n");
        // The short:80 after byte:10 is the tile count, ten columns by eight rows.
        Emulator.start(server.port);
        // Polls for at most 100 times 50 ms, five seconds, until the scripted packets have put
        // BattleScreen up.
        for (int i = 0; i < 100 && !(main.GameCanvas.currentScreen instanceof BattleScreen); i++) {
            Thread.sleep(50);
        }
    }

    @Test
    public void castThenTwoKeysAndADelaySubmitTheSequenceThenUndoStepsBack() throws Exception {
        assertSame(BattleScreen.getInstance(), main.GameCanvas.currentScreen);
        main.canvas.pointerPressed(120, 150);
        assertNotNull(server.await("recv 86"));
        Unit player = main.GameMidlet.player;
        int x = player.x, y = player.y;
        Thread.sleep(150);
        // 5 during the entry is swallowed: no 82, no input
        main.canvas.keyPressed(53);
        Thread.sleep(100);
        main.canvas.keyPressed(main.canvas.getKeyCode(javax.microedition.lcdui.Canvas.UP));
        Thread.sleep(150);
        // 52 is key 4, the second entered key.
        main.canvas.keyPressed(52);
        // no third key: after the delay it is entered as 0 and the whole sequence goes out
        assertEquals("recv 49 len=5 [bool true] [byte 3] [bytes 020100]", server.await("recv 49"));
        main.canvas.keyPressed(-7);
        assertEquals("recv 48 len=0", server.await("recv "));
        Thread.sleep(500);
        // Half a second later the player has moved by +18 in x and -10 in y.
        assertEquals(x + 18, player.x);
        assertEquals(y - 10, player.y);
    }

    /**
     * Appends a slot with a fresh unit of the given id and phase, so each test must clear
     * GameSession.slots before and after.
     */
    static PageSlot slot(int unitId, int phase, int ready) {
        PageSlot slot = new PageSlot();
        slot.unit = new Unit();
        slot.unit.unitId = unitId;
        slot.unit.phase = phase;
        slot.ready = ready;
        GameSession.slots.addElement(slot);
        return slot;
    }

    @Test
    public void onlyAReadyInactiveSlotOfAFishingUnitIsAccepted() {
        // Holds the same lock GameCanvas.step takes around a screen update, so the game loop
        // cannot run a frame while the slots are being changed.
        synchronized (PacketRouter.class) {
            GameSession.slots.removeAllElements();
            BattleScreen screen = BattleScreen.getInstance();
            PageSlot notReady = slot(7, 13, 0);
            screen.onPageAccepted(7, 5, (short) 100, new byte[0][]);
            assertFalse(notReady.active);
            assertEquals(13, notReady.unit.phase);

            GameSession.slots.removeAllElements();
            PageSlot notFishing = slot(7, 0, 1);
            screen.onPageAccepted(7, 5, (short) 100, new byte[0][]);
            assertFalse(notFishing.active);

            GameSession.slots.removeAllElements();
            // Phase 13 with ready set is the one case accepted: the slot turns active, the unit's
            // phase becomes 2 and itemId takes the item.
            PageSlot ready = slot(7, 13, 1);
            screen.onPageAccepted(7, 5, (short) 100, new byte[0][]);
            assertTrue(ready.active);
            assertEquals(2, ready.unit.phase);
            assertEquals(5, ready.itemId);
            // once active it is not accepted again
            screen.onPageAccepted(7, 9, (short) 100, new byte[0][]);
            assertEquals(5, ready.itemId);
            GameSession.slots.removeAllElements();
        }
    }

    @Test
    public void findPageReturnsTheFirstSlotOfTheUnit() {
        synchronized (PacketRouter.class) {
            GameSession.slots.removeAllElements();
            PageSlot first = slot(5, 2, 1);
            PageSlot other = slot(7, 2, 1);
            // A second slot for unit 5 after unit 7's shows the search stops at the first match.
            slot(5, 2, 1);
            assertSame(first, BattleScreen.findPage(5));
            assertSame(other, BattleScreen.findPage(7));
            assertNull(BattleScreen.findPage(9));
            GameSession.slots.removeAllElements();
        }
    }
}
