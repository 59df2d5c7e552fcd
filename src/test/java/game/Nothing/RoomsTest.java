/*
 * Tests the room list and the board grid with the frame loop stopped, so each frame happens only
 * through frame or a direct update call. The end-to-end test follows the scripted server: rooms
 * appear, a room is chosen (53), a board is chosen (58), then leaving (9) opens the game session.
 * Along the way, drag checks that the highlight hides while the list is dragged. The other tests
 * build screens or scrollers directly. The View screen records each onSelect and setScrolling call
 * in calls, which the tests compare as a string.
 */
package game.Nothing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.Vector;

import javax.microedition.lcdui.Image;

import org.junit.BeforeClass;
import org.junit.Test;

import game.Nothing.main.GameCanvas;

/** Room list and board grid; the loop is stopped, tests run the frames they need. */
public class RoomsTest {
    static StandIn server;
    /**
     * Holds the index, with a trailing ! when activated, or scroll and still.
     */
    static Vector calls = new Vector();

    static class View extends Metrics {
        public void onSelect(int index, boolean activated) {
            calls.addElement(index + (activated ? "!" : ""));
        }

        public void setScrolling(boolean scrolling) {
            calls.addElement(scrolling ? "scroll" : "still");
        }
    }

    @BeforeClass
    public static void start() throws Exception {
        server = new StandIn(new String(java.nio.file.Files.readAllBytes(java.nio.file.Paths.get("stubs/rooms.script")), "UTF-8"));
        Emulator.start(server.port);
        main.GameMidlet.app.destroyApp(true);
        Thread.sleep(200);
    }

    static Object field(Object o, String name) throws Exception {
        // getDeclaredField finds only fields declared on the object's own class, not inherited
        // ones.
        Field f = o.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(o);
    }

    static RoomEntry room(int number, int group) {
        RoomEntry room = new RoomEntry();
        room.number = (byte) number;
        room.group = (byte) group;
        return room;
    }

    static void waitFor(Object screen) throws Exception {
        // Gives up after 40 tries at 50 ms, about two seconds, and the assertion then reports the
        // wrong screen.
        for (int i = 0; i < 40 && GameCanvas.currentScreen != screen; i++) {
            Thread.sleep(50);
        }
        assertSame(screen, GameCanvas.currentScreen);
    }

    static void frame(int key) throws Exception {
        if (key != 0) {
            // Only a press is sent; the key is never released here.
            main.canvas.keyPressed(key);
        }
        GameCanvas.step();
        Thread.sleep(300);
    }

    /** Whether the selection's highlight is on the screen. */
    static boolean lit() {
        Image img = Image.createImage(240, 320);
        main.canvas.paint(img.getGraphics());
        // below the touch spots at the top, which are framed in the same colour
        int[] rgb = new int[240 * 290];
        // Starts at row 30 and takes 290 rows, down to the bottom of the 320-pixel screen.
        img.getRGB(rgb, 0, 240, 0, 30, 240, 290);
        for (int i = 0; i < rgb.length; i++) {
            if ((rgb[i] & 0xFFFFFF) == 0xDAA417) {
                return true;
            }
        }
        return false;
    }

    /** The selection's highlight hides while the list is dragged and shows again on release. */
    static void drag(int x, int y) throws Exception {
        assertTrue(lit());
        main.canvas.pointerPressed(x, y);
        // Drags 40 pixels up before the frame runs.
        main.canvas.pointerDragged(x, y - 40);
        frame(0);
        assertTrue(!lit());
        main.canvas.pointerReleased(x, y - 40);
        frame(0);
        assertTrue(lit());
    }

    @Test
    public void roomsFromTheServerThenBoardsThenJoin() throws Exception {
        Navigator.getInstance().open(0);
        frame(0);
        RoomMenuScreen rooms = RoomMenuScreen.getInstance();
        waitFor(rooms);
        // Key 8 then 5 moves down and joins, sending 53 with room 12.
        frame(javax.microedition.lcdui.Canvas.KEY_NUM8);
        frame(javax.microedition.lcdui.Canvas.KEY_NUM5);
        assertEquals("recv 53 len=1 [byte 12]", server.await("recv 53"));
        ItemGridScreen grid = ItemGridScreen.getInstance();
        waitFor(grid);
        assertEquals(9, ((Vector) field(grid, "items")).size());
        assertNotNull(ItemGridScreen.font);
        drag(30, 45);
        frame(javax.microedition.lcdui.Canvas.KEY_NUM5);
        // The length is 6: one byte for 11, three for "1" and two for the empty string.
        assertEquals("recv 58 len=6 [byte 11] [utf \"1\"] [utf \"\"]", server.await("recv 58"));
        waitFor(rooms);
        drag(100, 150);
        // Key −7 leaves, sending 9 with no body.
        frame(-7);
        assertEquals("recv 9 len=0", server.await("recv 9"));
        waitFor(GameSession.getInstance());
    }

    @Test
    public void setEntriesSortsByGroupWithAHeaderAboveEach() throws Exception {
        RoomMenuScreen screen = new RoomMenuScreen();
        Vector rooms = new Vector();
        rooms.addElement(room(21, 2));
        rooms.addElement(room(11, 0));
        rooms.addElement(room(31, 1));
        rooms.addElement(room(12, 0));
        rooms.addElement(room(22, 2));
        screen.setEntries(rooms);
        Vector entries = (Vector) field(screen, "entries");
        String shown = "";
        for (int i = 0; i < entries.size(); i++) {
            RoomEntry entry = (RoomEntry) entries.elementAt(i);
            shown += entry.number == -1 ? "[" + entry.group + "]" : " " + entry.group;
        }
        // Rooms are grouped 0, 1, 2 with a header entry (number −1) ahead of each group, and rooms
        // within a group keep their input order.
        assertEquals("[0] 0 0[1] 1[2] 2 2", shown);
        screen.setEntries(new Vector());
        assertEquals(0, ((Vector) field(screen, "entries")).size());
    }

    @Test
    public void onSelectStepsOverAHeaderAndWrapsAboveTheFirstRoom() throws Exception {
        RoomMenuScreen screen = new RoomMenuScreen();
        Vector rooms = new Vector();
        rooms.addElement(room(11, 0));
        rooms.addElement(room(12, 0));
        rooms.addElement(room(21, 1));
        // Entry indices are: 0 header, 1 room 11, 2 room 12, 3 header, 4 room 21.
        screen.setEntries(rooms); // [0] 11 12 [1] 21
        // The list scroller is set up before any onSelect call.
        GameCanvas.listScroller.init(0, 0, 100, 30, 100, 150, 100, 90, 5);
        screen.onSelect(2, false);
        // Moving down from 2 onto the header at 3 skips it to 4.
        screen.onSelect(3, false);
        assertEquals(4, field(screen, "selected"));
        // Moving up from 4 onto header 3 skips it back to 2.
        screen.onSelect(3, false);
        assertEquals(2, field(screen, "selected"));
        screen.onSelect(1, false);
        // Reaching header 0 at the top wraps to the last room, 4.
        screen.onSelect(0, false);
        assertEquals(4, field(screen, "selected"));
    }

    @Test
    public void keysMoveByCellAndRowAndWrap() throws Exception {
        GameCanvas.currentScreen = new View();
        calls.removeAllElements();
        GridScroller scroller = new GridScroller();
        // Eight cells; the trace shows three per row, so the rows are 0–2, 3–5 and 6–7.
        scroller.init(0, 0, 10, 10, 30, 30, 30, 30, 8);
        // Keys 8, 6, 2 and 4 act as down, right, up and left. From 0: down to 3, right to 4, up to
        // 1, up wraps to 7 in the same column, left to 6, down wraps to 0, then 3, 6, 0. Each move
        // is reported as activated.
        int[] keys = {8, 6, 2, 2, 4, 8, 8, 8, 8};
        for (int i = 0; i < keys.length; i++) {
            GameCanvas.keys[keys[i]] = true;
            scroller.update();
        }
        assertEquals("[3!, 4!, 1!, 7!, 6!, 0!, 3!, 6!, 0!]", calls.toString());
    }

    @Test
    public void aTapSelectsAndConfirmsADragScrolls() throws Exception {
        GameCanvas.currentScreen = new View();
        GridScroller scroller = new GridScroller();
        scroller.init(0, 0, 100, 20, 100, 200, 100, 100, 10);
        calls.removeAllElements();
        main.canvas.pointerPressed(50, 45);
        main.canvas.pointerDragged(52, 47);
        // A press that moves only two pixels counts as a tap: the release selects and confirms
        // cell 2.
        scroller.update();
        main.canvas.pointerReleased(52, 47);
        scroller.update();
        assertTrue(calls.toString(), calls.contains("2!"));
        // The release flag is cleared by hand so the next gesture doesn't see this one.
        GameCanvas.pointerReleased = false;
        calls.removeAllElements();
        main.canvas.pointerPressed(50, 90);
        // A 60-pixel drag scrolls instead, and no cell is confirmed.
        main.canvas.pointerDragged(50, 30);
        scroller.update();
        main.canvas.pointerReleased(50, 30);
        scroller.update();
        GameCanvas.pointerReleased = false;
        assertTrue(calls.toString(), calls.contains("scroll"));
        for (int i = 0; i < calls.size(); i++) {
            assertTrue(calls.toString(), !((String) calls.elementAt(i)).endsWith("!"));
        }
    }
}
