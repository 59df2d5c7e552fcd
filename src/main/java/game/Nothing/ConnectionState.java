package game.Nothing;

import game.Nothing.main.GameCanvas;
import game.Nothing.main.GameMidlet;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import javax.microedition.io.Connector;
import javax.microedition.io.StreamConnection;
import javax.microedition.lcdui.Graphics;

/**
 * The one connection to the game server. Frames are a command byte, an int length and the
 * payload. A reader thread hands each incoming frame to the PacketRouter.
 */
public class ConnectionState implements Runnable {
    public static boolean active;
    public static boolean altLayout;
    public static boolean online;
    private static StreamConnection connection;
    private static DataInputStream input;
    private static DataOutputStream output;

    /** Opens the connection at the address of the Game-Server setting (default this machine). */
    public static void connect() {
        String address = GameMidlet.app == null ? null : GameMidlet.app.getAppProperty("Game-Server");
        if (address == null) {
            address = "localhost:7777";
        }
        try {
            connection = (StreamConnection) Connector.open("socket://" + address);
            input = connection.openDataInputStream();
            output = connection.openDataOutputStream();
            active = true;
            online = true;
            new Thread(new ConnectionState()).start();
        } catch (IOException e) {
            reset();
            GameCanvas.showMessage(Strings.connectFailed);
        }
    }

    public static void reset() {
        active = false;
        online = false;
        input = null;
        try {
            if (connection != null) {
                connection.close();
            }
        } catch (IOException e) {
        }
        connection = null;
    }

    public static synchronized void send(byte command, byte[] payload) {
        if (!active) {
            return;
        }
        try {
            output.writeByte(command);
            output.writeInt(payload.length);
            output.write(payload);
        } catch (IOException e) {
            reset();
            GameCanvas.showMessage(Strings.connectFailed);
        }
    }

    public static synchronized void flush() {
        try {
            if (active) {
                output.flush();
            }
        } catch (IOException e) {
            reset();
        }
    }

    /** Reads frames until the connection drops; a bad frame length ends the connection. */
    public void run() {
        DataInputStream in = input;
        try {
            while (true) {
                byte command = in.readByte();
                int length = in.readInt();
                if (length < 0 || length > 65536) {
                    throw new IOException("frame length " + length);
                }
                byte[] payload = new byte[length];
                in.readFully(payload);
                PacketRouter.getInstance().dispatch(new Packet(command, payload));
            }
        } catch (IOException e) {
            if (in == input) {
                reset();
                GameCanvas.showMessage(Strings.connectFailed);
            }
        }
    }

    /** The connection's mark at the top right: green while connected, red otherwise. */
    public static void draw(Graphics g) {
        g.setColor(active ? 0x30C030 : 0xC03030);
        g.fillArc(GameCanvas.width - 10, 3, 6, 6, 0, 360);
    }
}
