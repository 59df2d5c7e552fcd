package game.Nothing;

import game.Nothing.main.GameCanvas;

import javax.microedition.lcdui.Graphics;

/**
 * Message or confirm box drawn over the screen (GameCanvas.confirmBox / overlay); active while
 * shown. Type 0 asks: OK (5, left soft key, bar slots 0 and 1) closes it and runs the task, back
 * (right soft key, slot 2) only closes it. Other types tell: any of those keys or a touch closes
 * it and runs the task, if any.
 */
public class MessageBox {
    private String[] lines;
    private Task task;
    private int type;
    private final MenuItem okItem = new MenuItem(Strings.confirmLabel, 0);
    private final MenuItem backItem = new MenuItem(Strings.backText, 0);

    public void show(String text, Task task, int type) {
        this.lines = GameCanvas.text.wrapLines(text, GameCanvas.width - 40);
        this.task = task;
        this.type = type;
        active = true;
    }

    public void update() {
        int slot = -1;
        if (GameCanvas.pressPending && GameCanvas.inRegion(0, GameCanvas.buttons[0].y + GameCanvas.menuY, GameCanvas.width, GameCanvas.reservedHeight)) {
            slot = GameCanvas.renderer.selectedCommand();
        }
        if (type == 0 && (GameCanvas.isKeyDown(13) || slot == 2)) {
            active = false;
        } else if (GameCanvas.isKeyDown(5) || GameCanvas.isKeyDown(12) || GameCanvas.isKeyDown(13) || slot >= 0
                || (type != 0 && GameCanvas.pressPending)) {
            active = false;
            if (task != null) {
                task.perform();
            }
        }
    }

    public void paint(Graphics g) {
        int lineHeight = GameCanvas.text.getLineHeight();
        int height = lines.length * lineHeight + 16;
        int y = GameCanvas.centerY - height / 2;
        GameCanvas.renderer.paintFrame(g, 10, y, GameCanvas.width - 20, height);
        for (int i = 0; i < lines.length; i++) {
            GameCanvas.text.drawText(g, lines[i], GameCanvas.centerX, y + 8 + i * lineHeight, 2);
        }
        GameCanvas.renderer.paintCommands(g, okItem, null, type == 0 ? backItem : null);
    }

    public boolean active;
}
