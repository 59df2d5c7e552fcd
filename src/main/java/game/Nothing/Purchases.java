package game.Nothing;

import game.Nothing.main.GameCanvas;

import javax.microedition.lcdui.Graphics;

/**
 * The purchase form, a screen over the one that opened it: a title, the option's label and one
 * row a field. 2 and 8 (or a touch) pick a field, the middle command types into it (prompt 100),
 * the right one is the confirm item given to buy, the left one goes back.
 */
public class Purchases extends BaseComponent {
    public static Purchases instance;

    private PurchaseItem[] fields;
    private String label;
    private String title;
    private int selected;
    private Object below;

    public static Purchases getInstance() {
        if (instance == null) {
            instance = new Purchases();
        }
        return instance;
    }

    public void buy(PurchaseItem[] fields, String label, String title, MenuItem confirm) {
        this.fields = fields;
        this.label = label;
        this.title = title;
        selected = 0;
        below = GameCanvas.currentScreen;
        leftCommand = new MenuItem(Strings.backLabel, 0);
        rightCommand = new MenuItem(Strings.selectText, 1);
        fireCommand = confirm;
        ScreenManager.setScreen(this);
    }

    /** Row i of the box: 0 the title, 1 the label, then a label row and a text row a field. */
    private int rowY(int i) {
        return GameCanvas.centerY - (fields.length + 1) * Layout.headerHeight + i * Layout.headerHeight;
    }

    public void update() {
        if (GameCanvas.keys[2] || GameCanvas.keys[8]) selected = (selected + (GameCanvas.keys[2] ? fields.length - 1 : 1)) % fields.length;
        for (int i = 0; i < fields.length; ++i) {
            if (GameCanvas.pressPending && GameCanvas.inRegion(0, rowY(2 + 2 * i), GameCanvas.width, 2 * Layout.headerHeight)) {
                GameCanvas.pressPending = false;
                selected = i;
                goTo(1);
            }
        }
        super.update();
    }

    public void goTo(int id) {
        switch (id) {
            case 0:
                GameCanvas.purchases = null;
                ScreenManager.setScreen(below);
                break;
            case 1:
                GameCanvas.input.open(Strings.cardFields[fields[selected].type], 100, fields[selected].type);
                break;
            case 100:
                fields[selected].text = GameCanvas.input.getText();
                GameCanvas.hideInput();
                break;
        }
    }

    public void paint(Graphics g) {
        ((Metrics) below).paint(g);
        int x = 10;
        int w = GameCanvas.width - 20;
        g.setColor(0x10263A);
        g.fillRect(x, rowY(0), w, rowY(2 + 2 * fields.length) - rowY(0));
        g.setColor(0x2E5A82);
        g.fillRect(x, rowY(0), w, Layout.headerHeight);
        g.setColor(0xDAA417);
        g.drawRect(x, rowY(0), w - 1, rowY(2 + 2 * fields.length) - rowY(0) - 1);
        int dy = (Layout.headerHeight - Widget2.halfUnit) / 2;
        GameCanvas.text.drawText(g, title, GameCanvas.centerX, rowY(0) + dy, 2);
        GameCanvas.text.drawText(g, label, x + 6, rowY(1) + dy, 0);
        for (int i = 0; i < fields.length; ++i) {
            GameCanvas.text.drawText(g, Strings.cardFields[fields[i].type], x + 6, rowY(2 + 2 * i) + dy, 0);
            g.setColor(i == selected ? 0xDAA417 : 0x6E8AA2);
            g.drawRect(x + 6, rowY(3 + 2 * i), w - 13, Layout.headerHeight - 3);
            GameCanvas.text.drawText(g, fields[i].text, x + 10, rowY(3 + 2 * i) + dy - 1, 0);
        }
        GameCanvas.renderer.paintCommands(g, leftCommand, rightCommand, fireCommand);
    }
}
