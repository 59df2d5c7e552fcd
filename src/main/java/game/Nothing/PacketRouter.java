package game.Nothing;

import java.io.IOException;
import java.util.Vector;

/**
 * Hands each packet from the server to the result listener (ServerMessageHandler) and to the
 * screens whose packets it does not read.
 *
 * Commands the files name keep their numbers: ServerMessageHandler reads -75, -66, -46, -67,
 * -74, -73, -43, -65, 51, 76 and 77; the client sends 82, 86, -76, -91, 9 and 21. The other
 * commands stand in this list, each area in its own range (both directions).
 */
public class PacketRouter {
    /** Server to client: the answer to a payment request (a status text). */
    public static final byte PAYMENT_RESULT = -25;
    // world (30-39)
    /** Server to client: the map: byte columns, short count, then a tile type each (unsigned byte; 80 is floor). */
    public static final byte WORLD_MAP = 30;
    /** Server to client: places the player: int unitId, utf name, short x, short y (map pixels). */
    public static final byte WORLD_PLAYER = 31;
    /** Server to client: places another player, as WORLD_PLAYER. */
    public static final byte WORLD_UNIT = 32;
    /** Server to client: a player walks to a point: int unitId, short x, short y. */
    public static final byte WORLD_MOVE = 33;
    /** Server to client: what a player says: int unitId, utf text (a bubble above him). */
    public static final byte WORLD_CHAT = 34;
    /** Server to client: int unitId, byte state, int target unitId (in state 5 the menu opens the target). */
    public static final byte WORLD_STATE = 35;
    /** Client to server: opens the target of an actor in state 5: int unitId (GameController.open). */
    public static final byte WORLD_OPEN = 36;
    /** Client to server: uses an item of the menu or of the auto settings: utf id (ItemAction). */
    public static final byte WORLD_USE = 37;
    // fishing and trade (40-49)
    /** Server to client: opens the fishing screen (BattleScreen). */
    public static final byte FISH_OPEN = 40;
    /** Server to client: int unitId (BattleScreen.openPage). */
    public static final byte PAGE_OPEN = 41;
    /** Server to client: int unitId, byte mode (BattleScreen.startPage). */
    public static final byte PAGE_START = 42;
    /** Server to client: int unitId, int itemId, short delay, byte frame count, then a short length and the PNG bytes a frame (BattleScreen.onPageAccepted). */
    public static final byte PAGE_ACCEPT = 43;
    /** Server to client: int unitId, int itemId (BattleScreen.onPageRejected). */
    public static final byte PAGE_REJECT = 44;
    /** Server to client: int unitId (BattleScreen.closePage). */
    public static final byte PAGE_CLOSE = 45;
    /** Server to client: bool success, utf message (BattleScreen.onResult). */
    public static final byte FISH_RESULT = 46;
    /** Server to client: int senderId, byte senderSlot, byte receiverSlot, int flags, short expiry in seconds (BattleScreen.sendRequest); client to server: int senderSlot, int receiverSlot (TradeManager.trade). */
    public static final byte TRADE = 47;
    /** Client to server: the player cancels his line (GameController.clear). */
    public static final byte FISH_CLEAR = 48;
    /** Server to client (FISH_CLEAR's number): int unitId, byte phase (Unit.phase; 2 and 13 are fishing). */
    public static final byte FISH_PHASE = 48;
    /** Client to server: bool complete, byte count, the directions (GameController.submit). */
    public static final byte FISH_SUBMIT = 49;
    // rooms and boards (52-59)
    /** Server to client: byte area, byte count, then byte number, byte icon, byte group a room (RoomMenuScreen); client to server: byte area (Navigator.open). */
    public static final byte ROOMS = 52;
    /** Server to client: byte room, byte count, then utf name, byte sprite, bool locked, bool marked, byte level, byte badgeCount, utf badgeValue a board (ItemGridScreen); client to server: byte room (MapScreen.enterRoom, ServerLink.request). */
    public static final byte BOARDS = 53;
    /** Client to server: enter any room (MapScreen.open). */
    public static final byte QUICK_ENTER = 54;
    /** Client to server: int unitId (ClientRequests.requestInfo). */
    public static final byte PROFILE = 55;
    /** Client to server: leave the room (ServerLink.reset). */
    public static final byte LEAVE_ROOM = 56;
    /** Client to server: leave the rooms (MapScreen.close, ServerLink.close); server to client: back to the world. */
    public static final byte EXIT_ROOMS = 57;
    /** Client to server: byte room, utf name, utf password (ServerLink.sendItem). */
    public static final byte JOIN_BOARD = 58;
    /** Client to server: byte room, byte number, utf password (ServerLink.sendQuantity). */
    public static final byte JOIN_NUMBER = 59;
    // top-up (60-64)
    /** Server to client: the top-up options: byte page kind (ScreenManager.state), short count, then label, code and action text a row. */
    public static final byte TOPUP_OPTIONS = 60;
    /** Client to server: an exchange from the top-up tabs: int amount, byte kind (ActionDispatcher.dispatch). */
    public static final byte EXCHANGE = 61;
    /** Client to server: asks for the top-up options (from the in-game menu). */
    public static final byte TOPUP_REQUEST = 62;
    // items (65-69)
    /** Server to client: the player's items (ItemRegistry.load): int ownerId; byte count, then utf name, short level, short range low and high, int unitValue, int quantity a creature; byte count, then short id, short level, byte kind, byte category, short position, int price, int amount, utf name, utf description an item. */
    public static final byte ITEMS = 65;
    /** Client to server: short itemId, byte subType, byte count (ActionDispatcher.useItem). */
    public static final byte USE_ITEM = 66;
    /** Client to server: int ownerId, int unitId, short itemId (ItemRequests.useOn). */
    public static final byte USE_ON = 67;
    /** Server to client: int unitId of the creature the player targets, 0 for none (GameCanvas.selectedObject). */
    public static final byte TARGET = 68;
    /** Server to client: the extra items of the auto settings (GameSession.extraItems): byte count, then utf id, utf name, short icon an item. */
    public static final byte EXTRA_ITEMS = 69;
    // dialogs (70-79)
    /** Server to client: opens a dialog (DialogScreen.open). */
    public static final byte DIALOG = 70;
    /** Client to server: the choice made in a dialog (ClientRequests.sendChoice). */
    public static final byte DIALOG_CHOICE = 71;
    // farm (110-119)
    /** Client to server: yes to a confirm request (-75): int request id (ConfirmReplyAction). */
    public static final byte FARM_CONFIRM = 110;
    /** Client to server: a block placed: int kind, x, y, count, block id (Network.send). */
    public static final byte FARM_PLACE = 111;
    /** Client to server: utf map type, receiver, map id, int slot, store size, amount (TransferAction). */
    public static final byte FARM_TRANSFER = 112;
    /** Client to server: short farm object type (-1 none), byte grid cell (GridScreen, GameController.use). */
    public static final byte FARM_USE = 113;
    /** Client to server: int page, utf farm owner (empty: own) (MenuLoadTask); answered by -65. */
    public static final byte FARM_LOAD = 114;

    public ResultListener resultListener;
    private static PacketRouter shared;

    public static PacketRouter getInstance() {
        if (shared == null) {
            shared = new PacketRouter();
        }
        return shared;
    }

    /** Runs on the reader thread, under the same lock as the game loop's frame. */
    public void dispatch(Packet packet) {
        synchronized (PacketRouter.class) {
            if (resultListener != null) {
                resultListener.handle(packet);
            }
            try {
                switch (packet.command) {
                    // world
                    case WORLD_MAP:
                    case WORLD_PLAYER:
                    case WORLD_UNIT:
                    case WORLD_MOVE:
                    case WORLD_CHAT:
                    case WORLD_STATE:
                        World.read(packet);
                        return;
                    // fishing and trade
                    case FISH_OPEN:
                        ScreenManager.setScreen(BattleScreen.getInstance());
                        return;
                    case PAGE_OPEN:
                        BattleScreen.getInstance().openPage(packet.reader().readInt());
                        return;
                    case PAGE_START:
                        BattleScreen.startPage(packet.reader().readInt(), packet.reader().readByte());
                        return;
                    case PAGE_ACCEPT: {
                        int unitId = packet.reader().readInt();
                        int itemId = packet.reader().readInt();
                        short delay = packet.reader().readShort();
                        byte[][] frames = new byte[packet.reader().readByte()][];
                        for (int i = 0; i < frames.length; i++) {
                            frames[i] = new byte[packet.reader().readShort()];
                            packet.reader().readFully(frames[i]);
                        }
                        BattleScreen.getInstance().onPageAccepted(unitId, itemId, delay, frames);
                        return;
                    }
                    case PAGE_REJECT:
                        BattleScreen.getInstance().onPageRejected(packet.reader().readInt(), packet.reader().readInt());
                        return;
                    case PAGE_CLOSE:
                        BattleScreen.getInstance().closePage(packet.reader().readInt());
                        return;
                    case FISH_RESULT:
                        BattleScreen.getInstance().onResult(packet.reader().readBoolean(), packet.reader().readUTF());
                        return;
                    case TRADE:
                        BattleScreen.getInstance().sendRequest(packet.reader().readInt(), packet.reader().readByte(), packet.reader().readByte(), packet.reader().readInt(), packet.reader().readShort());
                        return;
                    case FISH_PHASE: {
                        Unit unit = Map.findUnit(packet.reader().readInt());
                        if (unit != null) {
                            unit.phase = packet.reader().readByte();
                        }
                        return;
                    }
                    // rooms and boards
                    case ROOMS: {
                        byte area = packet.reader().readByte();
                        Vector rooms = new Vector();
                        for (int n = packet.reader().readByte(); n > 0; --n) {
                            RoomEntry room = new RoomEntry();
                            room.number = packet.reader().readByte();
                            room.icon = packet.reader().readByte();
                            room.group = packet.reader().readByte();
                            rooms.addElement(room);
                        }
                        main.GameMidlet.app.selectedIndex = area;
                        RoomMenuScreen.setTitle(area, MapScreen.getInstance());
                        RoomMenuScreen.getInstance().setEntries(rooms);
                        ScreenManager.setScreen(RoomMenuScreen.getInstance());
                        return;
                    }
                    case BOARDS: {
                        ItemGridScreen grid = ItemGridScreen.getInstance();
                        grid.ownerId = packet.reader().readByte();
                        Vector boards = new Vector();
                        for (int n = packet.reader().readByte(); n > 0; --n) {
                            ShopEntry board = new ShopEntry();
                            board.name = packet.reader().readUTF();
                            board.spriteId = packet.reader().readByte();
                            board.locked = packet.reader().readBoolean();
                            board.marked = packet.reader().readBoolean();
                            board.level = packet.reader().readByte();
                            board.badgeCount = packet.reader().readByte();
                            board.badgeValue = packet.reader().readUTF();
                            boards.addElement(board);
                        }
                        grid.setItems(boards);
                        grid.enter();
                        return;
                    }
                    case EXIT_ROOMS:
                        ScreenManager.setScreen(GameSession.getInstance());
                        return;
                    // top-up
                    case TOPUP_OPTIONS: {
                        ScreenManager.state = packet.reader().readByte();
                        Vector options = new Vector();
                        for (int n = packet.reader().readShort(); n > 0; --n) {
                            StringTriple option = new StringTriple();
                            option.first = packet.reader().readUTF();
                            option.second = packet.reader().readUTF();
                            option.third = packet.reader().readUTF();
                            options.addElement(option);
                        }
                        TopUpMenu.getInstance().setItems(options);
                        TopUpMenu.getInstance().open(null);
                        return;
                    }
                    case PAYMENT_RESULT:
                        main.GameCanvas.showMessage(packet.reader().readUTF());
                        return;
                    // items
                    case ITEMS:
                        ItemRegistry.load(packet.reader());
                        return;
                    case TARGET: {
                        int unitId = packet.reader().readInt();
                        Creature creature = null;
                        if (unitId != 0) {
                            creature = new Creature();
                            creature.unitId = unitId;
                        }
                        main.GameCanvas.selectedObject = creature;
                        return;
                    }
                    case EXTRA_ITEMS:
                        GameSession.extraItems.removeAllElements();
                        for (int n = packet.reader().readByte(); n > 0; --n) {
                            ItemInfo item = new ItemInfo();
                            item.id = packet.reader().readUTF();
                            item.name = packet.reader().readUTF();
                            item.iconId = packet.reader().readShort();
                            GameSession.extraItems.addElement(item);
                        }
                        return;
                    // dialogs
                    case DIALOG:
                        DialogScreen.open(packet);
                        return;
                    // farm
                    default:
                        return;
                }
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        }
    }

    /** 77: int item id; that item leaves the farm's store. */
    public static void handleRemove(Packet packet) throws IOException {
        GridPanel.getInstance().entries.removeElement(Inventory.find(packet.reader().readInt()));
    }

    /** 76: int item id, short amount; sets the amount of that item in the farm's store, or adds it. */
    public static void handleUpdate(Packet packet) throws IOException {
        int itemId = packet.reader().readInt();
        GameEvent entry = (GameEvent) Inventory.find(itemId);
        if (entry == null) {
            entry = new GameEvent();
            entry.itemId = itemId;
            GridPanel.getInstance().entries.addElement(entry);
        }
        entry.amount = packet.reader().readShort();
    }

    /** The store of the map packet (-65): short count, then an int item id and a short amount each. */
    public static Vector readEntries(Packet packet) throws IOException {
        Vector entries = new Vector();
        for (int i = packet.reader().readShort(); i > 0; i--) {
            GameEvent entry = new GameEvent();
            entry.itemId = packet.reader().readInt();
            entry.amount = packet.reader().readShort();
            entries.addElement(entry);
        }
        return entries;
    }
}
