package game.Nothing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class NetworkTest {
    @Test
    public void roundTripThroughTheStandIn() throws Exception {
        StandIn server = new StandIn("fields 82 utf\nsend -46 short:7 utf:\"Xin chào\"\non 82\nsend -46 short:8 utf:\"bye\"\n");
        Emulator.start(server.port);
        assertTrue(ConnectionState.active);
        PacketWriter writer = GameController.getInstance();
        writer.begin((byte) 82);
        writer.writeString("leave");
        writer.send();
        main.GameCanvas.flush();
        assertEquals("recv 82 len=7 [utf \"leave\"]", server.await("recv 82"));
    }
}
