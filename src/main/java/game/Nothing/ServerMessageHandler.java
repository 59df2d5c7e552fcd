/*
 * Dispatches incoming packets by command code. Each case reads its fields from the packet reader
 * in a fixed order, builds events, results, scores or map data, and hands them to the grid panel,
 * the screen or the packet router. Any exception during reading is caught and printed, so a
 * malformed packet is dropped instead of propagating. One instance is created when the class is
 * registered, and register installs it as the router's result listener.
 */
package game.Nothing;

import game.Nothing.main.GameCanvas;
import game.Static;

import java.util.Vector;

// Protocol message handler
public final class ServerMessageHandler extends PacketWriter implements ResultListener
{
    /**
     * Set by cinitclone and cleared by clears, and register installs whatever is stored here, so
     * register must run after cinitclone.
     */
    private static ServerMessageHandler instance;

    public ServerMessageHandler()
    {
    }

    public final void handle(Packet packet)
    {
        try
        {
            switch(packet.command)
            {
            case -75:
                {
                    // Command -75 asks the user to confirm, and the request id is handed to the
                    // reply action.
                    int requestId = packet.reader().readInt();
                    GameCanvas.confirmBox.show(Strings.confirmText, new ConfirmReplyAction(this, requestId), 0);
                    return;
                }

            case -66:
                {
                    GameEvent event = new GameEvent();
                    event.typeId = packet.reader().readShort();
                    // Command -66 keeps its coordinates as raw bytes, unlike -74 and -65, which
                    // multiply them by 24.
                    event.x = packet.reader().readByte();
                    event.y = packet.reader().readByte();
                    GridPanel.getInstance().moveEvent(event);
                    return;
                }

            case -46:
                {
                    short messageId = packet.reader().readShort();
                    String text = packet.reader().readUTF();
                    GridPanel.getInstance().showMessage(messageId, text);
                    return;
                }

            case -67:
                {
                    byte mode = packet.reader().readByte();
                    byte result = -1;
                    short value = 0;
                    Vector results = null;
                    // Mode 0 carries a single value and result; any other mode carries a counted
                    // list of id and value pairs and leaves result at -1 and value at 0.
                    if(mode != 0)
                    {
                        results = new Vector();
                        short count = packet.reader().readShort();
                        for(int i = 0; i < count; i++)
                        {
                            ResultEntry entry = new ResultEntry();
                            entry.id = packet.reader().readInt();
                            entry.value = packet.reader().readByte();
                            results.addElement(entry);
                        }
                    } else
                    {
                        value = packet.reader().readShort();
                        result = packet.reader().readByte();
                    }
                    GridPanel.getInstance().updateResult(mode, result, value, results);
                    return;
                }

            case -74:
                {
                    GameEvent event = new GameEvent();
                    event.typeId = packet.reader().readShort();
                    // Byte coordinates are scaled by 24, e.g. bytes 3 and 5 become 72 and 120.
                    event.x = 24 * packet.reader().readByte();
                    event.y = 24 * packet.reader().readByte();
                    GridPanel.getInstance().addEvent(event);
                    return;
                }

            case -73:
                {
                    short mapId = packet.reader().readShort();
                    int length = packet.reader().readInt();
                    // A negative length, or one larger than the bytes left, ends handling without
                    // touching the panel.
                    if(length < 0 || length > packet.reader().available())
                        return;
                    byte data[] = new byte[length];
                    packet.reader().read(data);
                    GridPanel.getInstance().setMapData(data, mapId);
                    return;
                }

            case -43:
                {
                    short count = packet.reader().readShort();
                    // A negative count makes this allocation throw, and the catch below absorbs
                    // it.
                    ScoreEntry scores[] = new ScoreEntry[count];
                    for(int i = 0; i < count; i++)
                    {
                        scores[i] = new ScoreEntry();
                        scores[i].name = packet.reader().readUTF();
                        scores[i].score = packet.reader().readInt();
                        scores[i].rank = packet.reader().readInt();
                    }

                    GridPanel.getInstance().setScores(scores);
                    return;
                }

            case -65:
                {
                    byte mapType = packet.reader().readByte();
                    int mapId = packet.reader().readInt();
                    short tileCount = packet.reader().readShort();
                    short tiles[] = new short[tileCount];
                    for(int i = 0; i < tileCount; i++)
                        tiles[i] = packet.reader().readByte();

                    byte extra = packet.reader().readByte();
                    Vector events = new Vector();
                    short eventCount = packet.reader().readShort();
                    for(int i = 0; i < eventCount; i++)
                    {
                        GameEvent event = new GameEvent();
                        event.typeId = packet.reader().readShort();
                        event.x = packet.reader().readByte() * 24;
                        event.y = packet.reader().readByte() * 24;
                        event.variant = packet.reader().readByte();
                        events.addElement(event);
                    }

                    Vector entries = PacketRouter.readEntries(packet);
                    // Screen.prepare runs only after every field, including the entries read by
                    // the router, has been read.
                    Screen.prepare();
                    GridPanel.getInstance().load(mapType, mapId, tiles, extra, events, entries);
                    return;
                }

            // Codes 51, 76 and 77 are passed whole to other readers, and unknown codes are
            // ignored.
            case 51:
                Screen.handlePacket(packet);
                return;

            case 76:
                PacketRouter.handleUpdate(packet);
                return;

            case 77:
                PacketRouter.handleRemove(packet);
                return;

            default:
                return;
            }
        }
        catch(Exception exception)
        {
            exception.printStackTrace();
        }
    }

    public static void clears()
    {
        instance = null;
    }

    public static void cinitclone()
    {
        instance = new ServerMessageHandler();
    }

    public static void register()
    {
        PacketRouter.getInstance().resultListener = instance;
    }

    /**
     * Loading the class registers id 40 and creates the instance immediately.
     */
    static
    {
        Static.regClass(40);
        cinitclone();
    }
}
