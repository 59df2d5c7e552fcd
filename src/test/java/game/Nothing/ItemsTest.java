package game.Nothing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import game.Nothing.main.GameCanvas;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Vector;

import org.junit.BeforeClass;
import org.junit.Test;

public class ItemsTest {
    private static StandIn server;

    @BeforeClass
    public static void start() throws Exception {
        server = new StandIn(new String(Files.readAllBytes(Paths.get("stubs/items.script")), "UTF-8"));
        Emulator.start(server.port);
        // A player with an account is made only when the game hasn't already created one.
        if (main.GameMidlet.player == null) {
            main.GameMidlet.player = new Unit();
            main.GameMidlet.player.account = new int[] {500, 3};
        }
        // Waits up to about five seconds for at least three records and a selected object from the
        // scripted server.
        for (int i = 0; i < 100 && (ItemRegistry.records.size() < 3 || GameCanvas.selectedObject == null); i++) {
            Thread.sleep(50);
        }
    }

    private static void press(int keyCode) throws InterruptedException {
        main.canvas.keyPressed(keyCode);
        main.canvas.keyReleased(keyCode);
        // No manual step is taken, so the sleep gives the loop time to handle the key.
        Thread.sleep(300);
    }

    private static ItemRecord record(int id, int price, int amount) {
        ItemRecord record = new ItemRecord();
        record.id = (short) id;
        // values[0] is the price that the card and setting tests read.
        record.values[0] = price;
        record.amount = amount;
        return record;
    }

    @Test
    public void dialogFillsThePanelAndUseSendsItsRequest() throws Exception {
        synchronized (PacketRouter.class) {
            ItemRegistry.open(MenuController.getInstance(), 0, 0);
        }
        assertSame(InfoPanel.getInstance(), GameCanvas.currentScreen);
        // Key 54 moves the selection down to index 1. Two presses of 53 then confirm use, sending
        // record 101 with two bytes of 1, four bytes in all.
        press(54);
        assertEquals(1, InfoPanel.selectedIndex);
        press(53);
        press(53);
        assertEquals("recv 66 len=4 [short 101] [byte 1] [byte 1]", server.await("recv 66"));
    }

    @Test
    public void theInGameMenuRowsHoldTheItemIcons() throws Exception {
        synchronized (PacketRouter.class) {
            ScreenManager.setScreen(GameSession.getInstance());
        }
        press(-6);
        javax.microedition.lcdui.Image screen = javax.microedition.lcdui.Image.createImage(240, 320);
        main.canvas.paint(screen.getGraphics());
        GameCanvas.closeMenu();
        int[] pixel = new int[1];
        // Reads the pixel at x 18, one row above the first button's top.
        screen.getRGB(pixel, 0, 1, 18, GameCanvas.buttons[0].y - 1, 1, 1);
        assertEquals(0xDAA417, pixel[0] & 0xFFFFFF); // the last item's icon stays above the menu's bottom border
    }

    @Test
    public void cardFillsThePanelOnlyWhenVisibleAndSelected() {
        InfoPanel.visible = true;
        InfoPanel.selectedIndex = 2;
        // The card's index 2 matches selectedIndex 2, so the lines show amount 4 and price 15 × 4
        // = 60.
        new CardItem(null, "", null, record(101, 15, 4), 2).activate();
        assertEquals("Số lượng: 4", InfoPanel.lines.elementAt(1));
        assertEquals("Giá: 60 xu", InfoPanel.lines.elementAt(2));
        assertEquals(GameSession.hintText(), InfoPanel.lines.elementAt(3));
        InfoPanel.selectedIndex = 3;
        // With selectedIndex 3, the card at index 2 writes nothing: the price line still reads 60,
        // not 7 × 3 = 21.
        new CardItem(null, "", null, record(102, 7, 3), 2).activate();
        assertEquals("Giá: 60 xu", InfoPanel.lines.elementAt(2));
    }

    @Test
    public void buttonShowsLevelRangeAndValue() {
        InfoPanel.visible = true;
        InfoPanel.selectedIndex = 0;
        // The name, range and value come from the records the script sent.
        new ItemButton(null, "", null, 0).activate();
        assertEquals("Rùa vàng(3 cấp)", InfoPanel.lines.elementAt(0));
        assertEquals("Phạm vi: 2-9", InfoPanel.lines.elementAt(1));
        assertEquals("Giá trị: 60 xu", InfoPanel.lines.elementAt(2));
        assertEquals(GameSession.getSummary(), InfoPanel.lines.elementAt(3));
    }

    @Test
    public void menuItemNumberCountsFromItsCategory() {
        Vector[] categories = ItemRegistry.categoryEntries;
        ItemRecord record = (ItemRecord) ItemRegistry.records.elementAt(0);
        ItemData data = ItemRegistry.getItemData(record.id);
        // The same record, at position 12, fills category 0 once and category 1 five times. The
        // number shown then depends on the category the item data names: 7, 11 or 12.
        record.position = 12;
        ItemRegistry.categoryEntries = new Vector[] {new Vector(), new Vector()};
        for (int i = 0; i < 6; i++) {
            ItemRegistry.categoryEntries[i < 5 ? 1 : 0].addElement(record);
        }
        InfoPanel.selectionMode = true;
        // Text is written only when the selected index equals the entry count; one past it, the
        // text stays null.
        InfoPanel.selectedIndex = ItemRegistry.getEntries().size();
        int[] kinds = {4, 1, 2};
        int[] shown = {7, 11, 12};
        for (int i = 0; i < 3; i++) {
            data.category = kinds[i];
            new ItemMenuItem(null, "", null, 0).perform();
            assertEquals("Số thứ tự: " + shown[i], InfoPanel.text);
        }
        InfoPanel.text = null;
        InfoPanel.selectedIndex++;
        new ItemMenuItem(null, "", null, 0).perform();
        assertNull(InfoPanel.text);
        InfoPanel.selectionMode = false;
        ItemRegistry.categoryEntries = categories;
    }

    @Test
    public void settingGoesToPrimaryInMode2AndSecondaryOtherwise() {
        // Mode 2 sets the primary selection and modes 1 and 0 both set the secondary one. After
        // the three calls, primary is 101 and secondary is the last one set, 102.
        new ApplySettingAction(null, (byte) 2, record(101, 0, 0)).perform();
        new ApplySettingAction(null, (byte) 1, record(103, 0, 0)).perform();
        assertEquals(101, PrimarySettings.selectedId);
        assertEquals(103, SecondarySettings.selectedId);
        new ApplySettingAction(null, (byte) 0, record(102, 0, 0)).perform();
        assertEquals(101, PrimarySettings.selectedId);
        assertEquals(102, SecondarySettings.selectedId);
    }

    @Test
    public void useOnNeedsASelectionAndKind4EngagesIt() throws Exception {
        ItemRegistry registry = new ItemRegistry();
        ItemData data = new ItemData();
        data.kind = 4;
        ItemRecord net = ItemRecord.findById(ItemRegistry.records, 102);
        Object target = GameCanvas.selectedObject;
        synchronized (PacketRouter.class) {
            // With no selected object, neither use nor select picks a creature.
            GameCanvas.selectedObject = null;
            new UseOnTargetAction(registry, data, net).perform();
            new SelectAction(registry, net, new PanelId()).perform();
            assertNull(registry.activeCreature);
            GameCanvas.selectedObject = target;
            // With a target, a kind 4 item engages it and sends only command 67, 4+4+2 = 10 bytes;
            // no use request 66 follows.
            new UseOnTargetAction(registry, data, net).perform();
        }
        assertSame(target, registry.activeCreature);
        assertTrue(registry.activeCreature.engaged);
        assertTrue(registry.activeCreature.engageTime > 0);
        assertEquals(1, ItemRegistry.getEntries().size());
        assertEquals("recv 67 len=10 [int 7] [int 501] [short 102]", server.await("recv 67"));
        assertNull(server.await("recv 66"));
    }
}
