/*
 * Starts Emulator on a StandIn's port, then checks that main.canvas is shown, GameCanvas.width is
 * 240 and the current screen is a GameSession.
 */
package game.Nothing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class StartTest {
    @Test
    public void midletShowsCanvasWithFirstScreen() throws Exception {
        Emulator.start(new StandIn("").port);
        assertTrue(main.canvas.isShown());
        assertEquals(240, main.GameCanvas.width);
        assertTrue(main.GameCanvas.currentScreen instanceof GameSession);
    }
}
