/*
 * Exercises the shared input handling on GameCanvas with Probe screens that log every command. The
 * MIDlet's loop is stopped so each test calls step itself, which makes key and touch flags live
 * for exactly the frames the test runs.
 */
package game.Nothing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import game.Nothing.main.GameCanvas;

import java.util.Vector;

import org.junit.BeforeClass;
import org.junit.Test;

/** Soft keys, command bar, touch toggles, popup, prompt and message box; the test drives the frames. */
public class CommandsTest {
    /**
     * Logs goTo as g plus id, handleCommand as h plus id and perform as p, so one string records
     * the order of every call.
     */
    static class Probe extends Metrics implements Task {
        String log = "";
        public void goTo(int id) { log += "g" + id; }
        public void handleCommand(int id) { log += "h" + id; }
        public void perform() { log += "p"; }
    }

    /**
     * Left, right and fire commands carry ids 1, 2 and 3 when present, so a log entry names the
     * slot that fired.
     */
    static Probe probe(boolean left, boolean right, boolean fire) {
        Probe p = new Probe();
        p.leftCommand = left ? new MenuItem("L", 1) : null;
        p.rightCommand = right ? new MenuItem("R", 2) : null;
        p.fireCommand = fire ? new MenuItem("F", 3) : null;
        return p;
    }

    @BeforeClass
    public static void start() throws Exception {
        Emulator.start(new StandIn("").port);
        // Clearing running ends the MIDlet's loop; the sleep lets its last frame finish before
        // tests touch the static state.
        main.GameMidlet.app.destroyApp(true); // the test runs the frames itself
        Thread.sleep(200);
    }

    /**
     * keys[i] is only true between the press and the end of the one step, so the screen sees the
     * key in exactly one frame.
     */
    static void key(int keyCode) {
        main.canvas.keyPressed(keyCode);
        GameCanvas.step();
        main.canvas.keyReleased(keyCode);
    }

    /**
     * Press and release both happen before the frame, so the step sees pointerPressed and
     * pointerReleased together, as a tap.
     */
    static void touch(int x, int y) {
        main.canvas.pointerPressed(x, y);
        main.canvas.pointerReleased(x, y);
        GameCanvas.step();
    }

    @Test
    public void softKeysAndBarSlotsRunTheirCommands() {
        Probe p = probe(true, true, true);
        ScreenManager.setScreen(p);
        // -6, 5 and -7 fire left, fire and right; the three touches along y 310 hit the command
        // bar's three slots in the same order.
        key(-6);
        key(53);
        key(-7);
        touch(20, 310);
        touch(120, 310);
        touch(220, 310);
        assertEquals("g1g2g3g1g2g3", p.log);
    }

    @Test
    public void key5FallsBackToLeftOnlyWhileCurrent() {
        Probe p = probe(true, false, false);
        ScreenManager.setScreen(new Probe());
        // keys[5] set while another screen is current must not run p's left command when p.update
        // is called directly.
        GameCanvas.keys[5] = true;
        p.update();
        assertEquals("", p.log);
        ScreenManager.setScreen(p);
        key(53);
        assertEquals("g1", p.log);
    }

    @Test
    public void latchedKey13FiresOnceInTouchMode() {
        Probe p = probe(false, false, true);
        ScreenManager.setScreen(p);
        GameCanvas.touchMode = true;
        // keyStates[13] is not cleared by step, so the single g3 over two frames shows the latched
        // key is consumed once.
        GameCanvas.keyStates[13] = true;
        GameCanvas.step();
        GameCanvas.step();
        assertEquals("g3", p.log);
    }

    @Test
    public void soundToggleRestoresSoundOnlyWhenArmed() {
        ScreenManager.setScreen(probe(false, false, false));
        ProgressTracker.toggled = false;
        Metrics.armed = false;
        SoundSettings.enabled = false;
        // (10, 10) lies in the sound spot drawn from x 0 to 80; with nothing armed two taps leave
        // sound off.
        touch(10, 10);
        touch(10, 10);
        assertFalse(SoundSettings.enabled);
        SoundSettings.enabled = true;
        // With sound on, one tap records the toggle and mutes; the next tap turns sound back on.
        touch(10, 10);
        assertTrue(ProgressTracker.toggled);
        assertFalse(SoundSettings.enabled);
        touch(10, 10);
        assertTrue(SoundSettings.enabled);
        // (100, 10) lies in the autosave spot from x 80 to 160, setting flag 4.
        touch(100, 10);
        assertEquals(1, ProgressTracker.getInstance().flags[4]);
    }

    @Test
    public void popupRunsTheChosenItemAndKeepsKeysFromTheScreen() {
        Probe p = probe(true, true, true);
        ScreenManager.setScreen(p);
        Vector items = new Vector();
        items.addElement(new MenuItem("a", p));
        items.addElement(new MenuItem("b", 7));
        GameCanvas.popupMenu.show(items, 0);
        // While the popup is open, keys 8 and 5 go to it, not to the screen, and the choice closes
        // it.
        key(56);
        key(53);
        assertNull(GameCanvas.popup);
        GameCanvas.menu.open(items, 0, new short[] {1});
        GameCanvas.showMessage("!");
        main.canvas.paint(javax.microedition.lcdui.Image.createImage(240, 320).getGraphics());
        key(-7);
        key(-6);
        // Only h7 and p reach the log across both rounds; no soft key press ever logs a g entry
        // while a popup or box is open.
        assertEquals("h7p", p.log);
        GameCanvas.menu.show(items, 0);
        // Here the right soft key closes the popup without running an item.
        key(-7);
        assertNull(GameCanvas.popup);
        assertEquals("h7p", p.log);
    }

    @Test
    public void promptHandsBackTypedText() {
        Probe p = new Probe() {
            // Appends the id and the prompt's current text, so each confirmed input shows as id
            // followed by text.
            public void goTo(int id) { log += id + GameCanvas.prompt.getText(); }
        };
        ScreenManager.setScreen(p);
        GameCanvas.prompt.open("t", 100, 1);
        GameCanvas.input.box.setString("42");
        GameCanvas.input.commandAction(GameCanvas.input.okCommand, null);
        GameCanvas.inputDialog.prompt("t", p, 0);
        GameCanvas.inputDialog.box.setString("x");
        GameCanvas.inputDialog.commandAction(GameCanvas.inputDialog.okCommand, null);
        // 100 with "42" from open, then p from the dialog whose task is p itself.
        assertEquals("10042p", p.log);
    }

    @Test
    public void confirmBoxRunsItsTaskOnlyOnOk() {
        Probe p = new Probe();
        ScreenManager.setScreen(p);
        GameCanvas.confirmBox.show("?", p, 0);
        // The right soft key cancels: the box closes and p is not run.
        key(-7);
        assertFalse(GameCanvas.overlay.active);
        GameCanvas.confirmBox.show("?", p, 0);
        // A tap at (120, 100) leaves the confirm box open; key 5 then accepts it and runs p.
        touch(120, 100);
        assertTrue(GameCanvas.overlay.active);
        key(53);
        assertFalse(GameCanvas.overlay.active);
        GameCanvas.showMessage("!");
        // A message box with no task closes on a tap, so the log still holds the single p.
        touch(120, 100);
        assertFalse(GameCanvas.overlay.active);
        assertEquals("p", p.log);
    }
}
