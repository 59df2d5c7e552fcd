package game.Nothing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.Test;

public class NetworkTest {
    private static StandIn server;

    @BeforeClass
    public static void start() throws Exception {
        server = new StandIn("fields 82 utf\non 82\nsend 70 int:1\nsend 70 int:1 byte:2 int:3 bool:false utf:\"Ông Ba\" utf:\"Chào\" byte:0\n");
        Emulator.start(server.port);
    }

    private static void sendLeave() {
        PacketWriter writer = GameController.getInstance();
        writer.begin((byte) 82);
        writer.writeString("leave");
        writer.send();
        main.GameCanvas.flush();
    }

    @Test
    public void requestReachesTheStandInWithItsFields() throws Exception {
        assertTrue(ConnectionState.active);
        sendLeave();
        assertEquals("recv 82 len=7 [utf \"leave\"]", server.await("recv 82"));
    }

    @Test
    public void shortPacketIsDroppedAndTheReaderGoesOn() throws Exception {
        sendLeave();
        for (int i = 0; i < 100 && !"Ông Ba".equals(DialogScreen.currentTitle); i++) {
            Thread.sleep(50);
        }
        assertEquals("Ông Ba", DialogScreen.currentTitle);
        assertTrue(ConnectionState.active);
    }
}
