/*
 * Runs a battle screen where units fill input "pages" held as PageSlot entries in the shared
 * GameSession.slots list. The notification methods add, arm, reject and remove those slots. The
 * player's own slot is kept in currentSlot. While it is active and not done, direction keys, or
 * empty entries added on timeout, fill inputSeq. Once inputSeq is full it is submitted through
 * GameController, and paintOverlay highlights the frame for the next entry. Map touches move the
 * player and send a packet. getInstance creates the screen lazily, and clears drops it.
 */
package game.Nothing;

import game.Nothing.main.GameCanvas;
import game.Nothing.main.GameMidlet;
import game.Static;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class BattleScreen extends BaseScreen {
    private static BattleScreen instance;
    /**
     * The player's own slot: every input path checks that it is active and not done, and openPage
     * replaces it.
     */
    private PageSlot currentSlot = new PageSlot();
    /**
     * One image per expected input; paintOverlay shows the one at index inputCount.
     */
    private Image[] pageFrames;
    /**
     * Keeps counting past inputSeq.length, but writes are bounds-checked.
     */
    private int inputCount = 0;
    /**
     * Direction codes: 0 for a timed-out entry, 1 to 4 for keys 4, 2, 6 and 8.
     */
    private byte[] inputSeq;
    private long lastInputTime;
    /**
     * Milliseconds allowed between inputs before tick records an empty entry.
     */
    private short inputDelay;
    /**
     * Rearmed to 2; counted down once per tick while the player is in phase 2.
     */
    private int timeoutTicks;
    /**
     * Logical coordinates, multiplied by Widget2.scale when painted.
     */
    private int slotX;
    private int slotY;
    private MenuItem idleMenu;
    private MenuItem selectMenu;
    private MenuItem waitMenu;
    private int panelTop;
    private int panelBottom;
    private int yLimit;
    public Image backdrop;
    public SpriteSheet spriteSheet;

    static {
        Static.regClass(46);
        cinitclone();
    }

    /**
     * The first call builds the screen and loads its images; after clears() the next call builds
     * it again.
     */
    public static BattleScreen getInstance() {
        if (instance == null) {
            instance = new BattleScreen();
        }
        return instance;
    }

    /**
     * Commands outside 0 to 2 are ignored.
     */
    public final void goTo(int cmd) {
        switch (cmd) {
            case 0:
                // The session stays open while the player is in phase 2 or 13.
                if (GameMidlet.player.phase != 2 && GameMidlet.player.phase != 13) {
                    GameSession.getInstance().close();
                }
                PacketWriter pw = GameController.getInstance();
                // The packet is sent with no body and flushed at once.
                pw.begin((byte) 82);
                pw.send();
                GameCanvas.flush();
                leftCommand = null;
                break;
            case 1:
                GameController.getInstance().clear();
                GameCanvas.flush();
                break;
            case 2:
                // Undoes first, so the controller is cleared after the slot has left the session.
                undoMove();
                GameController.getInstance().clear();
                break;
        }
    }

    public BattleScreen() {
        this.idleMenu = new MenuItem(Strings.idleMenuLabel, 0);
        this.waitMenu = new MenuItem(Strings.waitMenuLabel, 1);
        this.selectMenu = new MenuItem(Strings.selectMenuLabel, 2);
        this.leftCommand = this.idleMenu;
        // Both images are fetched between load and release of the bundle; the sprite cells are 14
        // units square, scaled.
        PackedImageBundle.load(Strings.battleBundleName);
        this.backdrop = PackedImageBundle.getImage("cucphao");
        this.spriteSheet = SpriteSheet.load("ca", 14 * Widget2.scale, 14 * Widget2.scale);
        PackedImageBundle.release();
        this.yLimit = 530;
    }

    /**
     * Moves the player 18 back against the facing and 10 up, then drops the
     * player's slot from the session.
     */
    protected final void undoMove() {
        // step back to the side the player was facing
        if (GameMidlet.player.facing == 0) {
            GameMidlet.player.x -= 18;
        } else {
            GameMidlet.player.x += 18;
        }
        GameMidlet.player.y -= 10;
        GameMidlet.player.resetAction();
        // The shake grows with screen width; for example, 240 wide gives 24.
        Renderer.shake(GameCanvas.width / 10);
        // Removes the player's slot from the shared list before the session closes.
        GameSession.slots.removeElement(this.currentSlot);
        GameSession.getInstance().close();
    }

    public final boolean onTouch(int x, int y) {
        // Bottom is three quarters down, but at least 70 units scaled above the bottom edge; for
        // example, height 200 at scale 1 gives 150, capped to 130.
        this.panelBottom = GameCanvas.height - GameCanvas.height / 4;
        if (this.panelBottom > GameCanvas.height - 70 * Widget2.scale) {
            this.panelBottom = GameCanvas.height - 70 * Widget2.scale;
        }
        this.panelTop = 60;
        // Top is at least 60 and is raised past the map margin; for example, width 480, 10
        // columns, scale 1 gives (480-240)/2+50 = 170.
        if (this.panelTop < (GameCanvas.width - Map.columns * 24) / 2 + 50 * Widget2.scale) {
            this.panelTop = (GameCanvas.width - Map.columns * 24) / 2 + 50 * Widget2.scale;
        }
        this.inputCount = 0;
        int idx = Map.tileIndex(x, y);
        // The tile after the touched one decides facing: for these three values the player faces 0
        // and the top is mirrored to width minus top.
        if (Map.tiles[idx + 1] == 100 || Map.tiles[idx + 1] == 16 || Map.tiles[idx + 1] == 13) {
            GameMidlet.player.facing = 0;
            this.panelTop = GameCanvas.width - this.panelTop;
        } else {
            GameMidlet.player.facing = Walker.startMode;
        }
        GameMidlet.player.setPosition(x, y);
        PacketWriter pw = GameController.getInstance();
        pw.begin((byte) 86);
        pw.send();
        GameCanvas.flush();
        this.fireCommand = this.selectMenu;
        GameCanvas.lockInput();
        // Always true, so update clears the pending press.
        return true;
    }

    public final void tick() {
        // The session updates every frame, even when no slot takes input.
        GameSession.getInstance().update();
        if (this.currentSlot.active && !this.currentSlot.done) {
            // no key within the delay counts as an empty input
            if (this.inputCount < this.inputSeq.length && System.currentTimeMillis() - this.lastInputTime > this.inputDelay) {
                // The empty entry restarts the timer, so a silent player still fills the page; 4
                // frames with a 500 ms delay finish after about 2000 ms.
                recordInput(0);
            }
            if (GameMidlet.player.phase == 2) {
                // Starting from 2, the third tick in phase 2 sets state 1, and the clamp to 0
                // makes every later tick do so too.
                this.timeoutTicks--;
                if (this.timeoutTicks < 0) {
                    this.timeoutTicks = 0;
                    this.currentSlot.setState(1);
                }
            }
        }
    }

    /** Each frame: tick, a touch on the map above the command bar casts there, then the keys. */
    public final void update() {
        tick();
        // Screen to world: add the camera, then divide by scale; pointerX 100, cameraX 40 and
        // scale 2 give 70.
        int x = (GameCanvas.pointerX + Renderer.getInstance().cameraX) / Widget2.scale;
        int y = (GameCanvas.pointerY + Renderer.getInstance().cameraY) / Widget2.scale;
        // The checks run before onTouch, so the map exists and the tiles[idx + 1] read in onTouch
        // stays inside the array; touches on the command bar are left to the base screen.
        if (GameCanvas.pressPending && GameCanvas.pointerY < GameCanvas.buttons[0].y && Map.tiles != null && x >= 0 && y >= 0
                && x / 24 < Map.columns - 1 && Map.tileIndex(x, y) + 1 < Map.tiles.length && onTouch(x, y)) {
            GameCanvas.pressPending = false;
        }
        super.update();
    }

    public final void onKeyPressed(int keyCode) {
        if (this.currentSlot.active && !this.currentSlot.done) {
            // While a slot takes input, only keys 2, 4, 6 and 8 stay marked (the canvas marks every
            // key); all other keys are unmarked and never reach the session.
            int index = main.canvas.keyIndex(keyCode);
            if (index >= 0 && index != 2 && index != 4 && index != 6 && index != 8) {
                GameCanvas.keys[index] = GameCanvas.keyStates[index] = false;
            }
            return;
        }
        // Outside page input, every key goes to the session.
        GameSession.getInstance().onKeyPressed(keyCode);
    }

    public final void updateInput() {
        if (this.currentSlot.active && !this.currentSlot.done) {
            // Only one direction is taken per frame, in the order 2, 4, 6, 8.
            if (GameCanvas.isKeyDown(2)) {
                recordInput(2);
            } else if (GameCanvas.isKeyDown(4)) {
                recordInput(1);
            } else if (GameCanvas.isKeyDown(6)) {
                recordInput(3);
            } else if (GameCanvas.isKeyDown(8)) {
                recordInput(4);
            }
        }
        super.updateInput();
    }

    private void recordInput(int direction) {
        // The timer restarts even when the entry lands past the end of the buffer.
        this.lastInputTime = System.currentTimeMillis();
        if (this.inputCount < this.inputSeq.length) {
            this.inputSeq[this.inputCount] = (byte) direction;
        }
        this.inputCount++;
        // Outside phase 2, each input sets the slot state to 0 and rearms the countdown.
        if (GameMidlet.player.phase != 2) {
            this.currentSlot.setState(0);
            this.timeoutTicks = 2;
        }
        // the whole sequence has been entered: submit it
        if (this.inputCount >= this.inputSeq.length) {
            this.currentSlot.setState(0);
            // Setting done stops tick, updateInput and onKeyPressed from recording more input.
            this.currentSlot.done = true;
            GameController.getInstance().submit(true, this.inputSeq);
            GameCanvas.flush();
        }
    }

    public final void paintOverlay(Graphics g) {
        // The session paints first, so the slot overlay lies on top of it.
        GameSession.getInstance().paint(g);
        if (this.currentSlot.active && !this.currentSlot.done) {
            GameCanvas.drawScene(g);
            g.translate(-Renderer.getInstance().cameraX, -Renderer.getInstance().cameraY);
            g.setColor(8575990);
            // Nothing is framed once inputCount reaches the frame count.
            if (this.pageFrames != null && this.inputCount < this.pageFrames.length) {
                // For 50 ms after an input the border takes one color, then it switches to the
                // other.
                if (System.currentTimeMillis() - this.lastInputTime > 50) {
                    g.setColor(1423411);
                } else {
                    g.setColor(15612731);
                }
                // The border is one pixel wider on each side than the frame, with corners rounded
                // by 5.
                g.fillRoundRect(this.slotX * Widget2.scale - 1, this.slotY * Widget2.scale - 1, this.pageFrames[this.inputCount].getWidth() + 2, this.pageFrames[this.inputCount].getHeight() + 2, 5, 5);
                g.drawImage(this.pageFrames[this.inputCount], this.slotX * Widget2.scale, this.slotY * Widget2.scale, 0);
            }
        }
        // the texts and icons shown over the units stand in world coordinates too
        g.translate(-g.getTranslateX() - Renderer.getInstance().cameraX, -g.getTranslateY() - Renderer.getInstance().cameraY);
        GameCanvas.paintShown(g);
        // Back to the origin, so the base screen paints in screen coordinates.
        g.translate(Renderer.getInstance().cameraX, Renderer.getInstance().cameraY);
        super.paintOverlay(g);
    }

    public final void openPage(int unitId) {
        Unit target = Map.findUnit(unitId);
        if (target != null) {
            // Any earlier slot for the same unit is dropped, so each unit keeps at most one entry.
            PageSlot slot = findPage(target.unitId);
            if (slot != null) {
                GameSession.slots.removeElement(slot);
            }
            PageSlot slot2 = new PageSlot();
            // Only the player's slot becomes currentSlot and triggers a redraw.
            if (target.unitId == GameMidlet.player.unitId) {
                GameCanvas.redraw();
                this.currentSlot = slot2;
            } else {
                slot2 = new PageSlot();
            }
            GameSession.slots.addElement(slot2);
            // The unit is attached only in phase 2; otherwise another unit's slot keeps the unit
            // and is marked pending.
            if (target.phase != 2) {
                if (target.unitId != GameMidlet.player.unitId) {
                    slot2.unit = target;
                    slot2.pending = true;
                    return;
                }
                return;
            }
            slot2.attach(target);
        }
    }

    public final void onPageAccepted(int unitId, int itemId, short delay, byte[][] packedFrames) {
        PageSlot slot = findPage(unitId);
        // Slots from startPage have ready set to 1; a slot with ready 0 ignores acceptance.
        if (slot == null || slot.ready == 0) {
            return;
        }
        // Only the first acceptance acts, and it forces the unit into phase 2.
        if ((slot.unit.phase == 13 || slot.unit.phase == 2) && !slot.active) {
            slot.active = true;
            slot.setState(0);
            slot.unit.phase = 2;
            slot.itemId = itemId;
            GameCanvas.showText(Strings.pageAcceptedText, slot.unit.x, slot.unit.y - 60, -1, 1, -1);
            if (unitId == GameMidlet.player.unitId) {
                this.lastInputTime = System.currentTimeMillis();
                this.inputCount = 0;
                this.timeoutTicks = 2;
                // Input buffer and shown frames have one entry per packed frame; the frames are
                // complete before paint (another thread) sees them.
                Image[] frames = new Image[packedFrames.length];
                this.inputSeq = new byte[packedFrames.length];
                for (int i = 0; i < frames.length; i++) {
                    frames[i] = MathUtil.createImage(packedFrames[i]);
                }
                this.pageFrames = frames;
                this.inputDelay = delay;
                // The frame sits 30 above the second-to-last cell of the player's slot, so that
                // slot needs at least two cells.
                this.slotX = this.currentSlot.cells[this.currentSlot.count - 2].x;
                this.slotY = this.currentSlot.cells[this.currentSlot.count - 2].y - 30;
            }
        }
    }

    public final void onPageRejected(int unitId, int itemId) {
        PageSlot slot = findPage(unitId);
        if (slot == null) {
            return;
        }
        // In phases 2 and 13 the slot stays, marked done; otherwise it is removed at once.
        if (slot.unit.phase == 2 || slot.unit.phase == 13) {
            // The rejection text appears only for negative item ids.
            if (itemId < 0) {
                GameCanvas.showText(Strings.pageRejectedText, slot.unit.x, slot.unit.y - 60, -1, 1, -1);
            }
            slot.itemId = itemId;
            slot.done = true;
            slot.setState(0);
            if (slot.unit.unitId == GameMidlet.player.unitId) {
                // The player's fire command switches to the wait menu.
                this.fireCommand = this.waitMenu;
                GameCanvas.redraw();
                return;
            }
            return;
        }
        GameSession.slots.removeElement(slot);
    }

    public static PageSlot findPage(int unitId) {
        // Linear search returning the first slot whose unit matches, or null.
        for (int i = 0; i < GameSession.slots.size(); i++) {
            PageSlot slot = (PageSlot) GameSession.slots.elementAt(i);
            // the player's own slot opened outside phase 2 has no unit
            if (slot.unit != null && slot.unit.unitId == unitId) {
                return slot;
            }
        }
        return null;
    }

    public final void closePage(int unitId) {
        PageSlot slot = findPage(unitId);
        // The player's commands reset even when no slot is found.
        if (unitId == GameMidlet.player.unitId) {
            this.leftCommand = this.idleMenu;
            this.fireCommand = this.selectMenu;
            GameCanvas.redraw();
        }
        if (slot != null) {
            // An icon is shown only for positive item ids that the catalog knows.
            if (slot.itemId > 0) {
                HeldItem heldItem = Catalog.getItem((short) slot.itemId);
                if (heldItem != null) {
                    // cut the item's icon out of its sprite sheet
                    CatalogEntry entry = Catalog.entries[heldItem.index];
                    SpriteOrigin origin = Catalog.getSheet(entry.sheetId);
                    // The source rectangle is scaled; srcX 10 and width 16 at scale 2 cut from x
                    // 20 with width 32.
                    Image bakedImage = Image.createImage(origin.image, entry.srcX * Widget2.scale, entry.srcY * Widget2.scale, entry.width * Widget2.scale, entry.height * Widget2.scale, 0);
                    GameCanvas.showEffect(1, slot.unit.x, slot.unit.y + slot.unit.offsetY - 50, -1, bakedImage, -1);
                }
            }
            GameSession.slots.removeElement(slot);
        }
    }

    public final void onResult(boolean success, String resultMessage) {
        if (success) {
            // On success the player's slot and commands reset, and the screen shakes by a third of
            // its width.
            this.currentSlot.reset();
            this.leftCommand = this.idleMenu;
            resetState();
            Renderer.shake(GameCanvas.width / 3);
            GameCanvas.redraw();
        } else {
            // On failure the message waits for confirmation through a handler bound to this
            // screen.
            GameCanvas.showConfirm(resultMessage, new ConfirmHandler(this));
        }
    }

    public static void startPage(int unitId, int pageMode) {
        Unit unit = Map.findUnit(unitId);
        // Only units in phase 2 or 13 get a slot; other calls change nothing.
        if (unit != null && (unit.phase == 2 || unit.phase == 13)) {
            PageSlot slot = new PageSlot();
            GameSession.slots.addElement(slot);
            slot.attach(unit);
            slot.layout();
            // Places the last position beside the unit: x 100 at scale 2 gives 205 plus up to
            // random(25).
            slot.positions[slot.count - 1].x = unit.x + 70 + (Widget2.scale - 1) * 35 + MathUtil.random(25);
            slot.positions[slot.count - 1].y = unit.y;
            // ready 1 lets onPageAccepted act on this slot.
            slot.ready = 1;
            slot.spacing = -1;
            slot.setState(1);
            // Mode 2 opens the slot for input, and mode 3 opens it already done with mode 2; other
            // modes leave it inactive.
            if (pageMode == 2) {
                slot.active = true;
            } else if (pageMode == 3) {
                slot.active = true;
                slot.done = true;
                slot.mode = 2;
            }
        }
    }

    public final void sendRequest(int senderId, byte senderSlot, byte receiverSlot, int flags, short expiry) {
        Unit unit = Map.findUnit(senderId);
        // A sender missing from the map is looked up in the roster.
        if (unit == null && Roster.units != null) {
            for (int i = 0; i < Roster.units.size(); i++) {
                Unit u = (Unit) Roster.units.elementAt(i);
                if (u.unitId == senderId) {
                    unit = u;
                }
            }
        }
        if (unit != null) {
            Vector itemMenus = new Vector();
            // A single trade request offer is built for the sender.
            itemMenus.addElement(new TradeRequest(this, null, new TradeListener(this), unit, senderSlot, receiverSlot, flags, expiry));
            InfoPanel.getInstance().show(new String[]{Strings.tradeRequestTitle}, new Vector[1], itemMenus);
            InfoPanel.getInstance().close();
        }
        // The screen redraws even when no sender is found.
        GameCanvas.redraw();
    }

    public static void cinitclone() {}

    public static void clears() {
        // The next getInstance call builds a fresh screen.
        instance = null;
    }
}
