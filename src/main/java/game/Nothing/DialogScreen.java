package game.Nothing;

import game.Nothing.main.GameCanvas;

import java.io.DataInputStream;
import java.io.IOException;

import javax.microedition.lcdui.Graphics;

/**
 * A dialog the server opens: its title and text, and a menu (MenuBuilderAction) of the choices.
 */
public class DialogScreen extends Screen {
    /** Title of the dialog shown last. */
    public static String currentTitle;

    public int dialogId;
    private boolean locked;
    private String title;
    private String[] lines;

    /**
     * Reads the DIALOG packet: conversation id, message id, dialog id, locked, title, text, then a
     * label and a data byte for each choice.
     */
    public static void open(Packet packet) throws IOException {
        DataInputStream in = packet.reader();
        DialogScreen screen = new DialogScreen();
        int conversationId = in.readInt();
        byte messageId = in.readByte();
        screen.dialogId = in.readInt();
        screen.locked = in.readBoolean();
        screen.title = in.readUTF();
        screen.lines = GameCanvas.text.wrapLines(in.readUTF(), GameCanvas.width - 20);
        String[] labels = new String[in.readByte()];
        byte[] data = new byte[labels.length];
        for (int i = 0; i < labels.length; i++) {
            labels[i] = in.readUTF();
            data[i] = in.readByte();
        }
        currentTitle = screen.title;
        screen.leftCommand = new MenuItem(Strings.menuText, new MenuBuilderAction(screen, screen.title, labels, conversationId, messageId, data));
        ScreenManager.setScreen(screen);
    }

    public static boolean isLocked(DialogScreen screen) {
        return screen.locked;
    }

    /** The popup's exit entry (50) returns to the world. */
    public void handleCommand(int id) {
        if (id == 50) {
            ScreenManager.setScreen(GameSession.getInstance());
        }
    }

    public void paint(Graphics g) {
        GameCanvas.paintBase(g);
        GameCanvas.text.drawText(g, title, GameCanvas.width / 2, 26, 2); // below the touch spots
        for (int i = 0; i < lines.length; i++) {
            GameCanvas.text.drawText(g, lines[i], 10, 50 + i * GameCanvas.text.getLineHeight(), 0);
        }
        super.paint(g);
    }
}
