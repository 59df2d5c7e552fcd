/*
 * Checks that the connection reader survives a bad packet and ends when its connection is
 * replaced. The script first sends a command 70 too short to parse, then a full dialog titled Ông
 * Ba. Seeing that title with the connection still active shows the short packet was dropped. The
 * second test swaps the connection for a proxy and reconnects through the room menu.
 */
package game.Nothing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.Arrays;

import javax.microedition.io.StreamConnection;

import org.junit.BeforeClass;
import org.junit.Test;

public class NetworkTest {
    private static StandIn server;
    private static Thread old;

    @BeforeClass
    public static void start() throws Exception {
        server = new StandIn("send 70 int:1\nsend 70 int:1 byte:2 int:3 bool:false utf:\"Ông Ba\" utf:\"Chào\" byte:0\n");
        Emulator.start(server.port);
    }

    @Test
    public void shortPacketIsDroppedAndTheReaderGoesOn() throws Exception {
        for (int i = 0; i < 100 && !"Ông Ba".equals(DialogScreen.currentTitle); i++) Thread.sleep(50);
        assertEquals("Ông Ba", DialogScreen.currentTitle);
        assertTrue(ConnectionState.active);
    }

    @Test
    public void aClosedReaderEndsQuietly() throws Exception {
        for (Thread t : Thread.getAllStackTraces().keySet()) {
            // The reader is the thread whose stack includes ConnectionState.run.
            if (Arrays.toString(t.getStackTrace()).contains("ConnectionState.run")) old = t;
        }
        Field field = ConnectionState.class.getDeclaredField("connection");
        field.setAccessible(true);
        final StreamConnection open = (StreamConnection) field.get(null);
        // close waits for the old reader's end
        field.set(null, Proxy.newProxyInstance(getClass().getClassLoader(), new Class[] {StreamConnection.class}, new InvocationHandler() {
            // Any call on the proxy, not only close, closes the real connection and waits up to
            // two seconds for the old reader to finish, then returns null.
            public Object invoke(Object p, Method m, Object[] a) throws Exception {
                open.close();
                old.join(2000);
                return null;
            }
        }));
        RoomMenuScreen.getInstance().handleCommand(1); // "Vào phòng": reconnects, sends 54
        // By the time handleCommand returns, the old reader has ended, no overlay is up and the
        // new connection has sent 54 with an empty body.
        assertFalse(old.isAlive());
        assertFalse(main.GameCanvas.overlay.active);
        assertEquals("recv 54 len=0", server.await("recv 54"));
    }
}
