package game.Nothing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;

import org.junit.BeforeClass;
import org.junit.Test;

public class FarmTest {
    private static StandIn server;
    private static final GridPanel panel = GridPanel.getInstance();

    @BeforeClass
    public static void start() throws Exception {
        server = new StandIn("fields 112 utf utf utf int int int\nfields 113 short byte\n");
        Emulator.start(server.port);
    }

    /** Hands the router a packet as the reader thread does: fields Byte, Short, Integer, String or byte[]. */
    private static void receive(int command, Object... fields) throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bytes);
        for (Object f : fields) {
            // The boxed type picks the writer, so callers cast literals: (short) 2 is written as
            // two bytes, a bare 7 as four.
            if (f instanceof Byte) out.writeByte((Byte) f);
            else if (f instanceof Short) out.writeShort((Short) f);
            else if (f instanceof Integer) out.writeInt((Integer) f);
            else if (f instanceof String) out.writeUTF((String) f);
            else out.write((byte[]) f);
        }
        PacketRouter.getInstance().dispatch(new Packet((byte) command, bytes.toByteArray()));
    }

    private static void loadMap() throws Exception {
        receive(-65, (byte) 1, 7, (short) 2, (byte) 0, (byte) 1, (byte) 3, (short) 1, (short) 5, (byte) 3, (byte) 1, (byte) 2,
                (short) 2, 1, (short) 4, 2, (short) 0);
    }

    private static int amount(int i) {
        return ((GameEvent) panel.entries.elementAt(i)).amount;
    }

    @Test
    public void mapPacketsFillThePanel() throws Exception {
        loadMap();
        assertSame(panel, main.GameCanvas.currentScreen);
        assertEquals(7, panel.mapId);
        assertEquals(1, panel.tiles[1]);
        GameEvent event = (GameEvent) panel.events.elementAt(0);
        assertEquals(72, event.x);
        assertEquals(24, event.y);
        assertEquals(2, event.variant);
        assertEquals(4, amount(0));
        // Adds event 9 at tile (5,2); eventAt then finds it by those tile coordinates.
        receive(-74, (short) 9, (byte) 5, (byte) 2);
        assertSame(panel.eventAt(5, 2), panel.events.elementAt(1));
        // Moves event 5 by +24 and −24 pixels, taking it from (72,24) to (96,0).
        receive(-66, (short) 5, (byte) 24, (byte) -24);
        assertEquals(96, event.x);
        assertEquals(0, event.y);
        // Tiles for map 8 replace the map, giving three tiles.
        receive(-73, (short) 8, 3, new byte[] {2, 2, 2});
        assertEquals(3, panel.tiles.length);
        // Packets naming map 9 leave map 8 and its tiles as they were, whether the int is 4 or −1.
        receive(-73, (short) 9, 4, new byte[] {1, 1, 1});
        receive(-73, (short) 9, -1, new byte[] {1, 1, 1});
        assertEquals(8, panel.mapId);
        assertEquals(2, panel.tiles[2]);
        // After these three packets only two entries remain, with amounts 9 and 7, in that order.
        receive(76, 2, (short) 9);
        receive(76, 3, (short) 7);
        receive(77, 1);
        assertEquals(2, panel.entries.size());
        assertEquals(9, amount(0));
        assertEquals(7, amount(1));
    }

    @Test
    public void messageResultAndScoresShow() throws Exception {
        receive(-46, (short) 1, "Chào");
        assertEquals("Chào", panel.message);
        // Result form 0 shows the value with the byte in brackets: 12 (1).
        receive(-67, (byte) 0, (short) 12, (byte) 1);
        assertEquals(Strings.farmResult + "12 (1)", panel.resultText);
        // Form 2 reads a count of 2 and then that many value:byte pairs, each followed by a space,
        // giving 5:3 and 6:-1.
        receive(-67, (byte) 2, (short) 2, 5, (byte) 3, 6, (byte) -1);
        assertEquals(Strings.farmResult + "5:3 6:-1 ", panel.resultText);
        receive(-43, (short) 1, "Lan", 120, 1);
        assertEquals("Lan", panel.scores[0].name);
        // A second score packet, with −2 where the first had 1, leaves the table at one row.
        receive(-43, (short) -2, "Minh", 80, 2);
        assertEquals(1, panel.scores.length);
    }

    @Test
    public void blockedItemIsNotTransferred() throws Exception {
        loadMap();
        GridPanel.select(panel, "Lan");
        GridPanel.setIndex(panel, 1);
        GameEvent missing = new GameEvent();
        missing.itemId = 99;
        new TransferAction(panel, missing).perform();
        GridPanel.setLocked(panel, true);
        GameEvent item = (GameEvent) panel.entries.elementAt(1);
        // While the panel is locked the transfer doesn't happen: the slot stays at 1 and the panel
        // stays on screen.
        new TransferAction(panel, item).perform();
        assertEquals(1, GridPanel.slot(panel));
        assertSame(panel, main.GameCanvas.currentScreen);
        GridPanel.setLocked(panel, false);
        new TransferAction(panel, item).perform();
        main.GameCanvas.flush();
        // The length is 23: the strings "1", "Lan" and "7" take 2+1, 2+3 and 2+1 bytes, and the
        // three ints add 12.
        assertEquals("recv 112 len=23 [utf \"1\"] [utf \"Lan\"] [utf \"7\"] [int 1] [int 2] [int 0]", server.await("recv 112"));
        // After a transfer the slot resets to −1, the entry is gone and the default screen is
        // shown.
        assertEquals(-1, GridPanel.slot(panel));
        assertEquals(1, panel.entries.size());
        assertSame(ScreenManager.defaultScreen, main.GameCanvas.currentScreen);
    }

    @Test
    public void backKeepsThePlayersTileForTheRefresh() throws Exception {
        loadMap();
        // (60,30) lies on tile (2,1) of a 24-pixel grid. After leaving and refreshing, the player
        // returns to (48,24), not to (200,100) where it was moved in between.
        main.GameMidlet.player.setPosition(60, 30);
        // Holds the router's class lock while screens are changed directly, so code that
        // synchronizes on that class can't run in between.
        synchronized (PacketRouter.class) {
            panel.goTo(2);
            main.GameMidlet.player.setPosition(200, 100);
            new MenuRefreshTask(panel, 0, "").perform();
            assertEquals(48, main.GameMidlet.player.x);
            assertEquals(24, main.GameMidlet.player.y);
        }
    }

    @Test
    public void emptyGridCellSaysNotEnoughAndStaysOpen() throws Exception {
        loadMap();
        // Puts the builder's cursor on tile (3,1), where event 5 stands, so the later request
        // names event 5.
        Controller.setCursorX(panel.builder, 3);
        Controller.setCursorY(panel.builder, 1);
        receive(51, (short) 2, (short) 0, (short) 4);
        GridScreen grid = GridScreen.getInstance();
        assertSame(grid, main.GameCanvas.currentScreen);
        synchronized (PacketRouter.class) {
            // With no cell chosen, the grid shows a confirm box and stays open.
            grid.goTo(1);
        }
        assertSame(grid, main.GameCanvas.currentScreen);
        assertTrue(main.GameCanvas.confirmBox.active);
        main.GameCanvas.confirmBox.active = false;
        synchronized (PacketRouter.class) {
            // Choosing cell 1 sends 113 with the event and that index (three bytes) and returns to
            // the panel.
            grid.selectedIndex = 1;
            grid.goTo(1);
        }
        main.GameCanvas.flush();
        assertEquals("recv 113 len=3 [short 5] [byte 1]", server.await("recv 113"));
        assertSame(panel, main.GameCanvas.currentScreen);
    }
}
