/*
 * Screen that shows top-up choices either as a list of string triples with a coin icon (mode 0) or
 * as two fixed tabs (mode 1, chosen when ScreenManager.state is 25). open() runs prepare(), which
 * loads the coin image, sizes the box for the online or offline layout and sets up the shared
 * GameCanvas.cursor through layoutList(). Then it resets the selection, keeps the screen beneath
 * as child, builds the commands and shows itself. Each updateScroll() call drives the cursor,
 * advances the marquee offset for an over-wide selected label and reassigns the commands by
 * subState. goTo() handles command ids: 0 returns, 1 and 2 act on the selection, and 100 reads
 * numeric input.
 */
package game.Nothing;

import game.Nothing.main.GameCanvas;
import game.Nothing.main.GameMidlet;
import game.Static;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class TopUpMenu extends BaseScreen {
    /**
     * Created on first getInstance(); clears() resets it to null so the next call builds a fresh
     * screen.
     */
    public static TopUpMenu instance;
    private Vector items;
    /**
     * 0 paints the item list, 1 paints the two tab labels; prepare() sets it from
     * ScreenManager.state.
     */
    private int mode = 0;
    /**
     * 0 shows the list or tabs, 1 shows the player information page; offline only toggleMode()
     * changes it besides open().
     */
    private int subState = 0;
    /**
     * Screen beneath this one: goTo(0) returns to it, updateScroll() delegates cursor handling to
     * it, and offline paint() draws its background.
     */
    private BaseScreen child;
    private MenuItem normalMenu;
    private MenuItem altMenu;
    private MenuItem backMenu;
    private Image coinImage;
    private int x;
    private int y;
    private int width;
    private int height;
    private int rowHeight;
    /**
     * Horizontal marquee offset applied only to the selected row's text; scrollStep is its
     * per-call change, -1 moving left or 1 moving right.
     */
    private int scrollOffset;
    private int scrollStep;

    static {
        Static.regClass(52);
        cinitclone();
    }

    public static TopUpMenu getInstance() {
        if (instance == null) instance = new TopUpMenu();
        return instance;
    }

    public TopUpMenu() {
        new IntPair(0, 1);
        scrollOffset = 0;
        scrollStep = -1;
    }

    /**
     * prepare() runs first so bounds and the cursor exist, and createMenus() runs before show() so
     * the screen appears with its commands set.
     */
    public final void open(BaseScreen other) {
        prepare();
        subState = 0;
        selectedIndex = 0;
        child = other;
        createMenus();
        super.show();
    }

    public final void prepare() {
        // The image is loaded once and kept until goTo(0) drops it; the bundle is released right
        // after the image is taken from it.
        if (coinImage == null) {
            PackedImageBundle.load(Strings.coinBundle);
            coinImage = PackedImageBundle.getImage("coin");
            PackedImageBundle.release();
        }
        String title = null;
        if (ScreenManager.state == 25) {
            mode = 1;
            title = Strings.menuLabels[1];
        } else {
            title = Strings.menuLabels[0];
            mode = 0;
        }
        computeBounds();
        Layout.getInstance().init(title, width, this.height, 2);
        // Online, the box starts just below the title and the same 25-pixel strip that
        // computeBounds() subtracts from the height.
        if (ConnectionState.online) Layout.getInstance().boxY = BaseScreen.titleHeight + 25 + 1;
        y = Layout.getInstance().boxY;
        layoutList();
    }

    public final void setItems(Vector vec) {
        // Bounds are recomputed before layoutList() so the cursor gets the current row height; the
        // offset is reset so a new list starts unscrolled.
        computeBounds();
        items = vec;
        layoutList();
        scrollOffset = 0;
    }

    private void layoutList() {
        // Before setItems() has supplied a list, prepare() leaves the cursor untouched.
        if (items == null) return;
        int size = items.size();
        int total = size * rowHeight;
        int visCount = size;
        // In tab mode the cursor covers exactly the two tabs, whatever the item count.
        if (ScreenManager.state == 25) {
            size = 2;
            total = size * rowHeight;
            visCount = size;
        }
        int scrollX = x;
        // Offline, rows start below the header strip of Layout.headerHeight plus a pad.
        int by = y + (!ConnectionState.online ? Layout.headerHeight + Widget2.pad : 0);
        int bw = width;
        int rh = rowHeight;
        int stripW = width;
        int stripH = total;
        int scrollW = width;
        // Height minus the header strip and three pads; with height 200, headerHeight 20 and pad 4 this
        // is 168.
        int scrollH = height - (Layout.headerHeight + (Widget2.pad << 1)) - Widget2.pad;
        GridScroller cursor = GameCanvas.cursor;
        cursor.init(scrollX, by, bw, rh, stripW, stripH, scrollW, scrollH, visCount);
    }

    private void computeBounds() {
        if (ConnectionState.online) {
            width = GameCanvas.width + 8;
            // For example, a canvas height of 320, titleHeight 30 and pad 4 gives 320 - 25 - 30 +
            // 8 = 273.
            height = GameCanvas.height - 25 - BaseScreen.titleHeight + (Widget2.pad << 1);
        } else {
            width = ScreenInfo.getInstance().width;
            height = ScreenInfo.getInstance().height;
        }
        rowHeight = BaseScreen.lineHeight;
        // Centres the box; width 240 with centerX 120 gives x = 0.
        x = GameCanvas.centerX - width / 2;
    }

    public final void createMenus() {
        // The ids 1, 2 and 0 are the goTo() cases; updateScroll() later reassigns the right and
        // fire commands on every call.
        normalMenu = new MenuItem(Strings.menuLabels[0], 1);
        rightCommand = normalMenu;
        altMenu = new MenuItem(Strings.altLabel, 2);
        fireCommand = altMenu;
        backMenu = new MenuItem(Strings.backLabel, 0);
        leftCommand = backMenu;
    }

    public final void update() {
        if (!ConnectionState.online) {
            // Left and right are taken before the list's cursor runs, so they only turn the page.
            if (GameCanvas.keys[4] || GameCanvas.keys[6]) {
                GameCanvas.keys[4] = GameCanvas.keys[6] = false;
                toggleMode();
            }
            // A tap on the header strip just below boxY plus the tab height turns the page as
            // well.
            if (GameCanvas.pendingTouch && GameCanvas.inRegion(0, Layout.getInstance().boxY + GameCanvas.tabH, GameCanvas.width, Layout.headerHeight)) {
                GameCanvas.pendingTouch = false;
                toggleMode();
            }
        }
        super.update();
    }

    private void toggleMode() {
        String title = null;
        // Turning to the info page removes the right command; turning back restores the title for
        // the current mode.
        if (subState == 0) {
            subState = 1;
            rightCommand = null;
            title = Strings.menuLabels[2];
        } else {
            title = mode == 1 ? Strings.menuLabels[1] : Strings.menuLabels[0];
            subState = 0;
        }
        Layout.getInstance().setText(title, subState);
    }

    public final void onKey(int key, boolean isDown) {
        // A press whose key value equals selectedIndex fires the fire command, or the right
        // command when there is none, before the base handling.
        if (isDown && selectedIndex == key) {
            if (fireCommand != null) fireCommand.activate();
            else if (rightCommand != null) rightCommand.activate();
        }
        super.onKey(key, isDown);
    }

    public final void updateScroll() {
        // With no screen below, this one runs the list's cursor.
        if (child != null) child.updateScroll(); else GameCanvas.cursor.update();
        int textW = 0;
        if (mode == 0) {
            // Assumes items is set and selectedIndex is within it whenever mode is 0.
            StringTriple si = (StringTriple) items.elementAt(selectedIndex);
            textW = GameCanvas.text.measureText(si.first);
        } else {
            textW = GameCanvas.text.measureText(Strings.tabLabels[selectedIndex]);
        }
        // Marquee: with width 200 and a 250-pixel label the turning point is -(250 - 170) = -80,
        // so the offset runs 0, -1 … -80, then climbs back until it passes 0 and turns left again.
        if (textW > width - 20) {
            scrollOffset += scrollStep;
            if (scrollOffset <= -(textW - (width - 30))) scrollStep = 1;
            if (scrollOffset > 0) scrollStep = -1;
        } else {
            scrollOffset = 0;
        }
        // Commands are rebuilt on each call: list page outside state 25 gets the normal command,
        // state 25 gets the alternate as fire, and the info page gets neither.
        if (subState == 0) {
            if (ScreenManager.state != 25) {
                rightCommand = normalMenu;
                fireCommand = null;
            } else {
                rightCommand = null;
                fireCommand = altMenu;
            }
        } else {
            rightCommand = null;
            fireCommand = null;
        }
    }

    public final void onTick(int dt) {
    }

    public final void paint(Graphics g) {
        GameCanvas.paintBase(g);
        if (ConnectionState.online) {
            GameCanvas.panel.draw(g);
            // The header shows account[0] with the gold suffix and account[2] with the time
            // suffix.
            GameCanvas.panel.drawHeader(g, Strings.statusTitle.toUpperCase(), "" + GameMidlet.player.account[0] + Strings.goldSuffix, "" + GameMidlet.player.account[2] + Strings.timeSuffix);
        } else if (child != null) {
            child.paintBackground(g);
        }
        // While the purchase screen set in goTo() is active, only the background is painted.
        if (Purchases.instance != null && GameCanvas.purchases == Purchases.instance) return;
        if (!ConnectionState.online) {
            Layout.getInstance().paint(g);
            // Offline, the origin moves below the header strip and the clip covers the box
            // interior without the header and two pads.
            g.translate(0, y + Layout.headerHeight + Widget2.pad);
            g.setClip(x + 5, 0, width - 10, Layout.getInstance().boxHeight - Layout.headerHeight - (Widget2.pad << 1));
        } else {
            g.translate(0, y);
            g.setClip(x + 5, 0, width - 10, height);
        }
        if (subState == 1) {
            // The page is split into six rows with text centred in each; height 200, header 20 and
            // pad 4 give 28, so lines sit at 14, 42, 70 and 98.
            int lh = (height - Layout.headerHeight - (Widget2.pad << 1)) / 6;
            GameCanvas.shadowText.drawText(g, Strings.namePrefix + GameMidlet.player.name, x + width / 2, lh / 2, 2);
            GameCanvas.shadowText.drawText(g, Strings.healthPrefix + GameMidlet.player.health, x + width / 2, lh / 2 + lh, 2);
            GameCanvas.shadowText.drawText(g, GameMidlet.player.account[2] + Strings.timeSuffix, x + width / 2, lh / 2 + (lh << 1), 2);
            // The session line appears only when account[1] is not -1.
            if (GameMidlet.player.account[1] != -1) {
                GameCanvas.shadowText.drawText(g, GameSession.describe(), x + width / 2, lh / 2 + lh * 3, 2);
            }
        } else {
            // Shifts the content by the cursor's scroll so rows follow the list.
            g.translate(0, -GridScroller.scrollY);
            if (mode == 0) {
                paintList(g);
            } else {
                paintTabs(g);
            }
        }
        if (ConnectionState.online) ConnectionState.draw(g);
        super.paint(g);
    }

    private void paintTabs(Graphics g) {
        for (int i = 0; i < 2; ++i) {
            // No highlight is drawn while the screen is hidden.
            if (!hidden && i == selectedIndex) {
                GameCanvas.panel.drawHighlight(g, x + (3 * Widget2.unit), 5 + i * rowHeight, width - (6 * Widget2.unit), rowHeight);
            }
            GameCanvas.text.drawText(g, Strings.tabLabels[i], x + 10 + (selectedIndex == i ? scrollOffset : 0), 5 + i * rowHeight + rowHeight / 2 - Widget2.halfUnit / 2, 0);
        }
    }

    private void paintList(Graphics g) {
        // Coin width 16 gives 30: the icon is centred at x + 15 (anchor 3 is horizontal plus
        // vertical centre) and the text starts at x + 30.
        int iconOffset = 14 + coinImage.getWidth();
        int count = items.size();
        // First pass draws highlights and icons; the second draws text with a narrower clip so a
        // scrolling label never covers the icon column.
        for (int i = 0; i < count; ++i) {
            if (i == selectedIndex && !hidden) {
                if (ConnectionState.online) {
                    g.setColor(0xDAA417);
                    g.fillRect(x, i * rowHeight, width - (3 * Widget2.unit), rowHeight);
                } else {
                    GameCanvas.panel.drawHighlight(g, x + 6, i * rowHeight, width - (6 * Widget2.unit), rowHeight);
                }
            }
            g.drawImage(coinImage, x + iconOffset / 2, i * rowHeight + rowHeight / 2, 3);
        }
        for (int i = 0; i < count; ++i) {
            StringTriple si = (StringTriple) items.elementAt(i);
            // The clip starts at scrollY because the graphics were translated up by that amount,
            // which puts it at the visible top.
            int clipY = GridScroller.scrollY;
            g.setClip(x + iconOffset - 3, clipY, width - iconOffset - 2, height - (!ConnectionState.online ? Layout.headerHeight + (Widget2.pad << 1) : 0));
            GameCanvas.text.drawText(g, si.first, x + iconOffset + (selectedIndex == i ? scrollOffset : 0), i * rowHeight + rowHeight / 2 - Widget2.halfUnit / 2, 0);
        }
    }

    public final void goTo(int id) {
        switch (id) {
            case 0:
                // Going back stops the cursor and drops the coin image so the next prepare()
                // reloads it.
                GameCanvas.cursor.active = false;
                if (child != null) child.show(); else ScreenManager.setScreen(ScreenManager.defaultScreen);
                coinImage = null;
                break;
            case 1:
            case 2:
                if (mode == 0) {
                    StringTriple si = (StringTriple) items.elementAt(selectedIndex);
                    // The third string picks the action: the scratch tag opens a confirmation with
                    // the player's name put in, "napthe:" opens a purchase, "ServerNap:" sends
                    // packet -76, and anything else sends the second string with packet -91.
                    if (si.third.indexOf(Strings.scratchTag) != -1) {
                        String dialog = GameCanvas.text.replaceAll(si.third, Strings.scratchReplace, GameMidlet.player.name);
                        GameCanvas.showDialog(Strings.dialogTitle, new BuyConfirm(this, dialog));
                    } else if (si.third.indexOf("napthe:") != -1) {
                        int start = si.third.indexOf("napthe:");
                        // The tag runs up to and including the marker, so removing it leaves the
                        // code; "abc napthe:123" gives tag "abc napthe:" and code "123".
                        String tag = si.third.substring(0, start + "napthe:".length());
                        String code = GameCanvas.text.replaceAll(si.third, tag, "");
                        String dialog = si.first;
                        PurchaseItem[] avatarItem = new PurchaseItem[2];
                        avatarItem[0] = new PurchaseItem();
                        avatarItem[1] = new PurchaseItem();
                        avatarItem[0].setType(0);
                        avatarItem[1].setType(1);
                        Purchases purch = Purchases.getInstance();
                        purch.buy(avatarItem, dialog, Strings.napTitle, new MenuItem(Strings.confirmLabel, new NapBuy(this, code, avatarItem)));
                        // Setting this makes paint() stop after the background while the purchase
                        // screen is up.
                        GameCanvas.purchases = Purchases.getInstance();
                    } else if (si.third.indexOf("ServerNap:") != -1) {
                        int start = si.third.indexOf("ServerNap:");
                        String tag = si.third.substring(0, start + "ServerNap:".length());
                        String code = GameCanvas.text.replaceAll(si.third, tag, "");
                        PacketWriter request = EventBus.getInstance();
                        request.begin((byte) -76);
                        request.writeString(code);
                        request.send();
                        GameCanvas.closeDialog();
                    } else {
                        GameCanvas.closeDialog();
                        PacketWriter request = Protocol.create();
                        request.begin((byte) -91);
                        request.writeString(si.second);
                        request.send();
                    }
                } else {
                    // Tab mode asks for a number instead, passing 100, the id handled in case 100
                    // below.
                    GameCanvas.input.open(Strings.inputTitle, 100, 1);
                }
                break;
            case 100:
                try {
                    // Empty input returns with the input still open, and so does a non-numeric
                    // entry, which throws before the input is hidden.
                    if (GameCanvas.input.getText().equals("")) return;
                    int q = Integer.parseInt(GameCanvas.input.getText());
                    GameCanvas.hideInput();
                    // Tab 0 sends 1 and tab 1 sends 0.
                    ActionDispatcher.getInstance().dispatch(q, selectedIndex == 0 ? 1 : 0);
                    GameCanvas.closeDialog();
                } catch (Exception e) {}
                break;
        }
    }

    public static void cinitclone() {}

    public static void clears() {
        instance = null;
    }
}
