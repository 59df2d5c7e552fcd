/*
 * Singleton screen listing rooms under group headers: setEntries sorts the rooms by group and
 * inserts a header row before each group, refresh sizes the title box and list scroller from that
 * list, and paintList draws only the visible rows and highlights the selection. goTo opens a popup
 * in case 0, enters the selected room in case 1 and sends command 9 and leaves in case 2. The room
 * image and icon sheet are loaded at class registration and dropped by clears.
 */
package game.Nothing;

import game.Nothing.main.GameCanvas;
import game.Nothing.main.GameMidlet;
import game.Static;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

// Room selection menu
public final class RoomMenuScreen extends BaseScreen
{
    /**
     * Created lazily by getInstance and nulled by clears, so the next call builds a fresh screen.
     */
    public static RoomMenuScreen instance;
    private Vector entries;
    /**
     * Static so setTitle can fill it before the screen exists; refresh reads it when building the
     * title box.
     */
    public static String title;
    /**
     * Index into entries; once setEntries has run on a non-empty list, index 0 is a header, so
     * selection starts at 1.
     */
    private int selected;
    private int rowHeight;
    private MenuItem rightItem;
    private MenuItem leftItem;
    private MenuItem centerItem;
    private static Image roomImage;
    public static SpriteSheet statIcons;

    public static RoomMenuScreen getInstance()
    {
        if(instance == null)
            instance = new RoomMenuScreen();
        return instance;
    }

    public final void onShow()
    {
        super.onShow();
        // Selection goes back to the first room after the leading header, and the three soft-key
        // entries are reinstalled each time the screen shows.
        selected = 1;
        rightCommand = rightItem;
        super.leftCommand = leftItem;
        ((Widget2) (this)).fireCommand = centerItem;
        refresh();
    }

    public RoomMenuScreen()
    {
        refresh();
        createItems();
    }

    /**
     * Commands 1 to 3 come from the popup built in goTo case 0: enter, exit and profile.
     */
    public final void handleCommand(int cmd)
    {
        switch(cmd)
        {
        case 1:
            GameCanvas.closeMenu();
            ItemGridScreen.loadAssets();
            // The grid assets are loaded before the map screen opens.
            MapScreen.getInstance().open();
            return;

        case 2:
            GameCanvas.closeMenu();
            MapScreen.getInstance().close();
            return;

        case 3:
            GameCanvas.closeMenu();
            ClientRequests.getInstance().requestInfo(GameMidlet.player.unitId);
            break;
        }
    }

    public final void goTo(int type)
    {
        switch(type)
        {
        case 0:
            Vector vector;
            (vector = new Vector()).addElement(new MenuItem(Strings.enterText, 1));
            vector.addElement(new MenuItem(Strings.exitText, 2));
            vector.addElement(GameSession.getInstance().soundToggle);
            vector.addElement(new MenuItem(Strings.profileText, 3));
            GameCanvas.popupMenu.show(vector, 0);
            return;

        case 1:
            byte room;
            // Header rows carry number -1 and cannot be entered, so choosing one does nothing.
            if((room = ((RoomEntry)entries.elementAt(selected)).number) != -1)
            {
                MapScreen.getInstance().enterRoom(room);
                GameCanvas.closeMenu();
            }
            return;

        case 2:
            ClientRequests.getInstance().sendCommand(9);
            GameCanvas.closeMenu();
            ItemGridScreen.getInstance();
            ItemGridScreen.unloadAssets();
            return;

        default:
            return;
        }
    }

    public final void createItems()
    {
        leftItem = new MenuItem(Strings.menuText, 0);
        rightItem = new MenuItem(Strings.selectText, 1);
        centerItem = new MenuItem(Strings.backText, 2);
        super.leftCommand = leftItem;
        rightCommand = rightItem;
        ((Widget2)this).fireCommand = centerItem;
    }

    public final void refresh()
    {
        // The row height is always set, but the layout work below runs only while this screen is
        // the current one.
        rowHeight = BaseScreen.defaultRowHeight;
        if(GameCanvas.currentScreen != this)
            return;
        // The normal layout shrinks the text box by 40 in width and by the title height plus 20 in
        // height; the alternate layout uses 0 and 12.
        int i = -40;
        int j = -GameCanvas.titleHeight - 20;
        if(ConnectionState.altLayout)
        {
            i = 0;
            j = -12;
        }
        TextScroller.getInstance().init((new StringBuilder()).append(Strings.roomText).append(" ").append(title).toString(), GameCanvas.width + i, (GameCanvas.height - GameCanvas.softKeyHeight) + j, 1);
        TextScroller.getInstance().boxY = 12;
        // The list starts below the box's title line plus a margin, and its content height is rows
        // times row height, e.g. 6 entries at 30 give 180. Its viewport is the box height minus
        // the title line, 6 and two margins.
        GameCanvas.listScroller.init(TextScroller.getInstance().boxX, TextScroller.getInstance().boxY + TextScroller.lineHeight + Widget2.margin, TextScroller.getInstance().boxWidth, rowHeight, TextScroller.getInstance().boxWidth, entries.size() * rowHeight, TextScroller.getInstance().boxWidth, TextScroller.getInstance().boxHeight - TextScroller.lineHeight - 6 - (Widget2.margin << 1), entries.size());
        GameCanvas.listScroller.select(selected);
    }

    public static void setTitle(int idx, TitleSource src)
    {
        // The alternate layout takes the shorter title table at the same index.
        if(!ConnectionState.altLayout)
            title = Strings.roomTitles[idx];
        else
            title = Strings.shortRoomTitles[idx];
        DataHolder.titleSource = src;
    }

    public final void paint(Graphics g)
    {
        paintList(g);
        if(ConnectionState.altLayout)
            ConnectionState.draw(g);
        super.paint(g);
    }

    public final void paintList(Graphics g)
    {
        if(!ConnectionState.altLayout)
            GameCanvas.backdrop.draw(g);
        GameCanvas.resetClip(g);
        if(ConnectionState.altLayout)
            GameCanvas.skin.drawHeader(g, Strings.headerTitle, Strings.headerLeft, Strings.headerRight);
        if(GameCanvas.popup == null)
        {
            if(!ConnectionState.altLayout)
                TextScroller.getInstance().paint(g);
            GameCanvas.resetClip(g);
            g.translate(TextScroller.getInstance().boxX, GameCanvas.listScroller.top);
            if(ConnectionState.altLayout)
                g.setClip(0, 1, TextScroller.getInstance().boxWidth, GameCanvas.listHeight);
            else
                g.setClip(0, 1, TextScroller.getInstance().boxWidth, TextScroller.getInstance().boxHeight - (TextScroller.lineHeight + 2 * Widget2.margin));
            // GridScroller.scrollY is the vertical scroll offset of the list.
            g.translate(0, -GridScroller.scrollY);
            int base = 0;
            // Vertical offset that centres one font line in a row.
            int textOffset = (rowHeight - Widget2.fontHeight) / 2;
            int first;
            // The first visible row comes from the scroll offset, e.g. scroll 95 with rows of 30
            // gives row 3; the last adds a page of rows plus one and is capped at the list size.
            if((first = base + GridScroller.scrollY / rowHeight) < 0)
                first = 0;
            int last;
            if((last = (first + (GameCanvas.listHeight - 40) / rowHeight) + 1) > entries.size())
                last = entries.size();
            // Rows start after a 4-pixel top inset, so row n begins at 4 plus n times the row
            // height.
            int rowY = 4 + first * rowHeight;
            for(int row = first; row < last; row++)
            {
                RoomEntry entry = (RoomEntry)entries.elementAt(row);
                // Headers are never highlighted, even when they are the selected row.
                if(!hideSelection && row == selected && entry.number != -1)
                {
                    if(!ConnectionState.altLayout)
                    {
                        GameCanvas.skin.drawHighlight(g, 7 * Widget2.scale, rowY + 0, GameCanvas.width - 40 - 14 * Widget2.scale, rowHeight - 0);
                    } else
                    {
                        g.setColor(14328855);
                        g.fillRect(2, rowY, GameCanvas.width - 4, rowHeight);
                    }
                }
                BitmapFont bitmapfont = GameCanvas.mainFont;
                if(ConnectionState.altLayout && Widget2.scale != 2)
                    bitmapfont = GameCanvas.smallFont;
                // Header rows draw the group name above a one-pixel rule; room rows draw the room
                // image, the room label with its number and, for icon values 0 to 2, a stat icon.
                if(entry.number == -1)
                {
                    bitmapfont.drawText(g, Strings.groupNames[entry.group], 15, (rowY + rowHeight / 2 + 7) - Widget2.fontHeight - 2, 0);
                    TextScroller.fillBox(2, rowY + rowHeight / 2 + 7, GameCanvas.width - 4, 1, 6728277, g);
                } else
                {
                    g.drawImage(roomImage, 13 * Widget2.scale, rowY + rowHeight / 2, 3);
                    bitmapfont.drawText(g, (new StringBuilder()).append(Strings.roomText).append(entry.number).toString(), 18 * Widget2.scale + 16, rowY + textOffset, 0);
                    if(entry.icon >= 0 && entry.icon <= 2)
                        statIcons.draw(entry.icon, TextScroller.getInstance().boxWidth - 20 - 5 * Widget2.scale, rowY + rowHeight / 2, 0, 3, g);
                }
                rowY += rowHeight;
            }

            // The scroll translation is undone before the scroll bar is drawn so the bar stays
            // fixed, and then the list origin is undone.
            g.translate(0, GridScroller.scrollY);
            ScrollBar.getInstance().draw(g, TextScroller.getInstance().boxWidth - 6, 0);
            g.translate(-TextScroller.getInstance().boxX, -GameCanvas.listScroller.top);
        }
        GameCanvas.resetClip(g);
    }

    // Sorts the rooms by group and inserts a header entry before each group
    public final void setEntries(Vector vector)
    {
        // Pass i swaps any later entry with a lower group into position i, so groups end up
        // ascending, though the order within a group is not necessarily kept.
        for(int i = 0; i < vector.size(); i++)
        {
            RoomEntry current = (RoomEntry)vector.elementAt(i);
            for(int j = i; j < vector.size(); j++)
            {
                RoomEntry other;
                if((other = (RoomEntry)vector.elementAt(j)).group < current.group)
                {
                    vector.setElementAt(current, j);
                    vector.setElementAt(other, i);
                    current = other;
                }
            }

        }

        entries = new Vector();
        byte lastGroup = -1;
        for(int i = 0; i < vector.size(); i++)
        {
            RoomEntry entry = (RoomEntry)vector.elementAt(i);
            // A header with number -1 goes in whenever the group changes, e.g. groups 0, 0, 2 give
            // header 0, two rooms, header 2, one room.
            if(lastGroup == -1 || entry.group != lastGroup)
                entries.addElement(new RoomEntry((byte)-1, (byte)0, (byte)0, entry.group));
            entries.addElement(entry);
            lastGroup = entry.group;
        }

        selected = 1;
        refresh();
    }

    public final void onSelect(int sel, boolean confirm)
    {
        // Confirming the row that is already selected runs the right soft-key command.
        if(confirm && selected == sel && rightCommand != null)
            rightCommand.select();
        if(selected > 0 && selected < entries.size())
        {
            RoomEntry entry;
            // Landing on a header skips past it in the direction of travel: moving down goes one
            // further and moving up goes one back.
            if((entry = (RoomEntry)entries.elementAt(sel)).number == -1)
            {
                if(selected < sel)
                    selected = sel + 1;
                else
                if(selected > sel)
                    selected = sel - 1;
            } else
            if(sel >= 0 && sel < entries.size())
                selected = sel;
            GameCanvas.listScroller.select(selected);
        }
        // Moving up past the top wraps the selection to the last row.
        if(selected <= 0)
        {
            selected = entries.size() - 1;
            GameCanvas.listScroller.select(selected);
        }
    }

    public final void updateScroll()
    {
        GameCanvas.listScroller.update();
    }

    public final void onHide()
    {
    }

    public static void clears()
    {
        instance = null;
        roomImage = null;
        statIcons = null;
        title = null;
    }

    public static void cinitclone()
    {
        PackedImageBundle.load(Strings.roomImagePack);
        roomImage = PackedImageBundle.getImage("room");
        int iconSize = 7;
        // The icon size follows the size class: 36 for class 2, 21 for class 1 and 7 otherwise.
        if(GameCanvas.sizeClass == 2)
            iconSize = 36;
        else
        if(GameCanvas.sizeClass == 1)
            iconSize = 21;
        statIcons = SpriteSheet.load("stat", iconSize, iconSize);
        // The bundle is released once the room image and stat sheet have been taken from it.
        PackedImageBundle.release();
    }

    /**
     * Loading the class registers id 64 and loads the images straight away.
     */
    static 
    {
        Static.regClass(64);
        cinitclone();
    }
}
