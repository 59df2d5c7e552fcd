package game.Nothing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import game.Nothing.main.GameCanvas;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;

import org.junit.BeforeClass;
import org.junit.Test;

/** The server's dialog and its menu of choices; the test drives the frames. */
public class DialogTest {
    private static StandIn server;

    @BeforeClass
    public static void start() throws Exception {
        server = new StandIn("fields 71 int byte int byte\n");
        Emulator.start(server.port);
        // Destroying the app stops its frame loop, so frames advance only through GameCanvas.step
        // in key; the sleep lets the loop end first.
        main.GameMidlet.app.destroyApp(true);
        Thread.sleep(200);
    }

    private static void open(boolean locked, String title) throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bytes);
        out.writeInt(9);
        out.writeByte(4);
        out.writeInt(77);
        out.writeBoolean(locked);
        out.writeUTF(title);
        out.writeUTF("Chào cháu");
        out.writeByte(3);
        String[] labels = {"Một", "Hai", "Ba"};
        for (int i = 0; i < 3; i++) {
            out.writeUTF(labels[i]);
            // The values are 11, 22 and 33, so a reply's last byte shows which choice was taken.
            out.writeByte(11 * (i + 1));
        }
        PacketRouter.getInstance().dispatch(new Packet(PacketRouter.DIALOG, bytes.toByteArray()));
    }

    private static void key(int keyCode) {
        // The step between press and release lets exactly one frame see the key as held.
        main.canvas.keyPressed(keyCode);
        GameCanvas.step();
        main.canvas.keyReleased(keyCode);
    }

    @Test
    public void theSecondChoiceSendsItsFourValues() throws Exception {
        open(false, "Bà Tư");
        // An unlocked dialog whose title is current starts its menu with an exit entry. So after
        // key -6, two presses of 56 reach the second choice, Hai, whose value is 22.
        key(-6);
        key(56);
        key(56);
        key(53);
        assertEquals("recv 71 len=10 [int 9] [byte 4] [int 77] [byte 22]", server.await("recv 71"));
    }

    @Test
    public void theExitEntryShowsOnlyWhileUnlockedAndCurrent() throws Exception {
        open(false, "Bà Tư");
        key(-6);
        // Confirming the top entry of the unlocked dialog takes the exit and returns to the game
        // session.
        key(53);
        assertTrue(GameCanvas.currentScreen instanceof GameSession);

        open(true, "Bà Tư");
        key(-6);
        // A locked dialog has no exit entry, so the top entry is the first choice and 11 is sent.
        key(53);
        assertEquals("recv 71 len=10 [int 9] [byte 4] [int 77] [byte 11]", server.await("recv 71"));

        open(false, "Bà Tư");
        // Changing the current title makes this dialog no longer current. The exit entry
        // disappears, the first choice is sent and the dialog stays on screen.
        DialogScreen.currentTitle = "Ông Năm";
        key(-6);
        key(53);
        assertEquals("recv 71 len=10 [int 9] [byte 4] [int 77] [byte 11]", server.await("recv 71"));
        assertTrue(GameCanvas.currentScreen instanceof DialogScreen);
    }

    @Test
    public void aLockedDialogDrawsTheTouchSpotsAndItsMenuButtonOpensTheMenu() throws Exception {
        open(true, "Bà Tư");
        javax.microedition.lcdui.Image screen = javax.microedition.lcdui.Image.createImage(240, 320);
        main.canvas.paint(screen.getGraphics());
        int[] pixel = new int[2];
        // Reads the pixels at (190,3) and (191,3): the button's frame edge and the fill just
        // inside it.
        screen.getRGB(pixel, 0, 2, 190, 3, 2, 1);
        assertEquals(0xDAA417, pixel[0] & 0xFFFFFF); // the menu button's frame
        assertEquals(0x0F2233, pixel[1] & 0xFFFFFF);
        // (215,10) lies on the menu button; the step lets one frame act on the tap.
        main.canvas.pointerPressed(215, 10);
        main.canvas.pointerReleased(215, 10);
        GameCanvas.step();
        assertNotNull(GameCanvas.popup);
        // Closes the popup so later tests start without a menu.
        GameCanvas.closeMenu();
    }
}
