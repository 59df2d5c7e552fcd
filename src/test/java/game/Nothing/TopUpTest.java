package game.Nothing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;

import org.junit.BeforeClass;
import org.junit.Test;

import game.Nothing.main.GameCanvas;

public class TopUpTest {
    private static StandIn server;
    /**
     * Read by reflection from the menu's private items field on every open.
     */
    private static Vector fromServer; // the options the stand-in sends

    @BeforeClass
    public static void start() throws Exception {
        server = new StandIn(new String(Files.readAllBytes(Paths.get("stubs/topup.script")), "UTF-8") + "unpaid Chưa trả.");
        Emulator.start(server.port);
        // The name is used in the scratch-tag payload expected later, "Soạn NAP An gửi 8785".
        main.GameMidlet.player.name = "An";
    }

    private static Object read(Object owner, String name) throws Exception {
        // getDeclaredField finds only fields declared on the owner's own class, not inherited
        // ones.
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }

    /** Opens the menu from the in-game menu (its request brings the stand-in's options), then on page kind state. */
    private static TopUpMenu open(int state) throws Exception {
        ScreenManager.setScreen(GameSession.getInstance());
        MenuController.getInstance().choose(4);
        for (int i = 0; i < 100 && GameCanvas.currentScreen != TopUpMenu.instance; i++) Thread.sleep(50);
        assertSame(TopUpMenu.instance, GameCanvas.currentScreen);
        fromServer = (Vector) read(TopUpMenu.instance, "items");
        synchronized (PacketRouter.class) {
            // state is set before open(null), so that open rebuilds the menu for that page kind.
            ScreenManager.state = state;
            TopUpMenu.instance.open(null);
        }
        return TopUpMenu.instance;
    }

    private static void choose(int index, int id) {
        synchronized (PacketRouter.class) {
            TopUpMenu.instance.selectedIndex = index;
            TopUpMenu.instance.goTo(id);
        }
        GameCanvas.flush();
    }

    private static void awaitUnpaid() throws Exception {
        for (int i = 0; i < 100 && !GameCanvas.overlay.active; i++) Thread.sleep(50);
        assertTrue(GameCanvas.overlay.active);
        // The first line of the overlay's private lines array must be the text set by the script.
        assertEquals("Chưa trả.", ((String[]) read(GameCanvas.overlay, "lines"))[0]);
        // Closing the dialog lets the next awaitUnpaid wait for a new one, rather than passing on
        // this one.
        GameCanvas.closeDialog();
    }

    /** Presses a key just after a frame, so that the loop does not clear it unseen. */
    private static void press(int action) throws Exception {
        // Polls every millisecond until tick changes; the 150 ms after the press gives the loop
        // time to handle the key.
        for (int tick = GameCanvas.tick; tick == GameCanvas.tick; ) Thread.sleep(1);
        Thread.sleep(10);
        main.canvas.keyPressed(main.canvas.getKeyCode(action));
        Thread.sleep(150);
    }

    private static void awaitShown(Object shown) throws Exception {
        // Waits up to 40 × 50 ms = 2 s.
        for (int i = 0; i < 40 && Display.getDisplay(main.GameMidlet.app).getCurrent() != shown; i++) Thread.sleep(50);
        assertSame(shown, Display.getDisplay(main.GameMidlet.app).getCurrent());
    }

    @Test
    public void theThirdStringPicksTheAct() throws Exception {
        TopUpMenu menu = open(0);
        // Two DOWN presses and FIRE select the third entry of page kind 0.
        press(Canvas.DOWN);
        press(Canvas.DOWN);
        press(Canvas.FIRE);
        // len=7 is the 2-byte UTF length plus the 5 characters of GOI50.
        assertEquals("recv -76 len=7 [utf \"GOI50\"]", server.await("recv -76"));
        awaitUnpaid();
        // Entry 3 through id 1 sends a payment, command -91; len=8 is 2 + 6 for goi100.
        choose(3, 1);
        assertEquals("recv -91 len=8 [utf \"goi100\"]", server.await("recv -91"));
        awaitUnpaid();
        // the card form: a field typed into through prompt 100, then confirmed
        choose(1, 1);
        Purchases form = Purchases.instance;
        assertSame(form, GameCanvas.currentScreen);
        assertSame(form, GameCanvas.purchases);
        synchronized (PacketRouter.class) {
            form.goTo(1);
            GameCanvas.input.box.setString("123");
            form.goTo(100);
            form.fireCommand.action.perform();
        }
        GameCanvas.flush();
        // Three UTF fields: "VT" 2+2, "123" 2+3 and the empty one 2, which makes len=11.
        assertEquals("recv -77 len=11 [utf \"VT\"] [utf \"123\"] [utf \"\"]", server.await("recv -77"));
        assertSame(menu, GameCanvas.currentScreen);
        assertNull(GameCanvas.purchases);
        awaitUnpaid();
        // the scratch tag: a dialog with the player's name put in, whose OK pays with that text
        choose(0, 1);
        // FIRE confirms the dialog's OK.
        press(Canvas.FIRE);
        // len=26: the 20 characters include ạ and ử, which take 3 bytes each in modified UTF-8,
        // giving 18 + 6 = 24 bytes, plus the 2-byte length.
        assertEquals("recv -91 len=26 [utf \"Soạn NAP An gửi 8785\"]", server.await("recv -91"));
        awaitUnpaid();
    }

    @Test
    public void theMarqueeSwingsBetweenItsBounds() throws Exception {
        TopUpMenu menu = open(0);
        // width is private, so it is read by reflection, like scrollOffset below.
        int width = ((Integer) read(menu, "width")).intValue();
        int textW = GameCanvas.text.measureText(((StringTriple) fromServer.elementAt(0)).first);
        int low = 0, high = 0;
        // selectedIndex is reset before each of the 3 × textW updates, and the lowest and highest
        // scrollOffset are recorded.
        for (int i = 0; i < 3 * textW; i++) {
            synchronized (PacketRouter.class) {
                menu.selectedIndex = 0;
                menu.updateScroll();
                int offset = ((Integer) read(menu, "scrollOffset")).intValue();
                low = Math.min(low, offset);
                high = Math.max(high, offset);
            }
        }
        // At the lowest offset the text's end sits 30 pixels short of the menu width. For example,
        // textW 250 and width 200 give low = -(250 - 170) = -80.
        assertEquals(-(textW - (width - 30)), low);
        // high starts at 0, so the offset must reach exactly one pixel past the start.
        assertEquals(1, high);
    }

    @Test
    public void theAmountPromptStaysOpenOnAnEmptyEntryOrANonNumber() throws Exception {
        open(25);
        // Entry 1 through id 2 opens the amount prompt; id 100 confirms it.
        choose(1, 2);
        awaitShown(GameCanvas.input.box);
        GameCanvas.input.box.setString("");
        choose(1, 100);
        GameCanvas.input.box.setString("abc");
        choose(1, 100);
        // After 200 ms the box must still be current, so neither the empty entry nor "abc" closed
        // it.
        Thread.sleep(200);
        assertSame(GameCanvas.input.box, Display.getDisplay(main.GameMidlet.app).getCurrent());
        // only the number entered next reaches the server; tab 1 asks for kind 0
        GameCanvas.input.box.setString("250");
        choose(1, 100);
        // len=5 is the 4-byte int 250 plus the 1-byte kind 0.
        assertEquals("recv 61 len=5 [int 250] [byte 0]", server.await("recv 61"));
    }
}
