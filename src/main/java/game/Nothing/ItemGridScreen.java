/*
 * Shows a list of entries as a scrollable grid of square cells, one sprite per entry with its name
 * and optional lock, badge, play and level markers. The constructor fixes cell size, column count
 * and margins from the canvas width. setItems must run before enter, because enter builds the
 * cursor's scroll region from the item count. paint takes the scroll offset from GridScroller and
 * draws only the rows near the viewport. goTo handles the three buttons, the options menu and a
 * numbered prompt chain, and handleCommand handles the options chosen from that menu.
 */
package game.Nothing;

import game.Nothing.main.GameCanvas;
import game.Nothing.main.GameMidlet;

import game.Static;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

// Scrollable grid of entries with lock, badge and play markers.
public final class ItemGridScreen extends BaseScreen {
   public static ItemGridScreen instance;
   public static byte mode;
   public static SpriteSheet font;
   private static Image lockImage;
   private static Image playImage;
   private int columns;
   private Vector items;
   private int offsetX;
   private int offsetY;
   public byte ownerId;
   private byte cellSize;
   private MenuItem primaryButton;
   private MenuItem firstButton;
   private MenuItem thirdButton;
   private int pendingIndex;
   private int scrollY = 0;

   /**
    * Runs from the static initializer, so a freshly loaded class starts in mode 1, while clears
    * leaves mode at 0.
    */
   public static void cinitclone() {
      mode = 1;
   }

   /**
    * Lazily created singleton; after clears drops it, the next call builds a new screen and
    * recomputes the layout.
    */
   public static ItemGridScreen getInstance() {
      if (instance == null) {
         instance = new ItemGridScreen();
      }

      return instance;
   }

   /**
    * The three buttons carry ids 0, 1 and 2, the same values goTo switches on.
    */
   public final void enter() {
      super.fireCommand = this.thirdButton;
      super.rightCommand = this.primaryButton;
      super.leftCommand = this.firstButton;
      super.selectedIndex = 0;
      // Initialises the cursor with the current item count before select(0) puts it on the first
      // entry, so items must already be set.
      this.updateScrollRegion();
      GameCanvas.cursor.select(0);
      loadAssets();
      super.enter();
      BaseScreen.resetState();
      GameCanvas.state = 1;
   }

   /**
    * The bundle is opened on every call, but images and the sprite sheet are fetched only while
    * font is null, that is on the first call or after unloadAssets.
    */
   public static void loadAssets() {
      PackedImageBundle.load(Strings.gridBundle);
      if (font == null) {
         lockImage = PackedImageBundle.getImage("lock");
         playImage = PackedImageBundle.getImage("play");
         BaseScreen.tileImage = PackedImageBundle.getImage("tile1");
         BaseScreen.woodImage = PackedImageBundle.getImage("wood");
         GameCanvas.audio.setTheme(mode);
         font = SpriteSheet.load("board", 40 * Widget2.scale, 40 * Widget2.scale);
      }

      // Release comes after all getImage calls, since images can only be taken from the bundle
      // while it is loaded.
      PackedImageBundle.release();
      // An active connection is reset and connected again each time the assets are loaded.
      if (ConnectionState.active) {
         ConnectionState.reset();
         ConnectionState.connect();
      }

   }

   /**
    * Clearing font is what makes the next loadAssets fetch the images again.
    */
   public static void unloadAssets() {
      font = null;
      BaseScreen.tileImage = null;
      BaseScreen.woodImage = null;
   }

   public ItemGridScreen() {
      this.firstButton = new MenuItem(Strings.boardMenuLabel, 0);
      this.primaryButton = new MenuItem(Strings.boardEnterLabel, 1);
      this.thirdButton = new MenuItem(Strings.boardExitLabel, 2);
      super.rightCommand = this.primaryButton;
      // With the wide layout and a scale other than 2, this is replaced by a fixed 80.
      this.cellSize = (byte)(60 * Widget2.scale);
      if (GameCanvas.wideLayout && Widget2.scale != 2) {
         this.cellSize = 80;
      }

      // Example: width 240 with 60-pixel cells gives 4 columns; 4*60 is not below 240, so the cell
      // shrinks to 59 while columns stays 4.
      this.columns = GameCanvas.width / this.cellSize;
      if (this.columns * this.cellSize >= GameCanvas.width) {
         --this.cellSize;
      }

      // Coordinates are cell centres, so the first centre sits half a cell plus half the spare
      // width in; for 240 and 59 this is (240-236)/2 + 29 = 31.
      this.offsetX = this.cellSize / 2;
      if (GameCanvas.width > this.columns * this.cellSize) {
         this.offsetX = (GameCanvas.width - this.columns * this.cellSize) / 2 + this.cellSize / 2;
      }

      // The top margin reuses the horizontal one.
      this.offsetY = this.offsetX;
   }

   /**
    * Commands 1 to 4 come from the options menu built in goTo case 0. Command 3 starts the
    * prompt chain at 100.
    */
   public final void handleCommand(int command) {
      switch(command) {
      case 1:
         GameCanvas.back();
         ServerLink.getInstance().reset();
         return;
      case 2:
         // The refreshed list arrives later through the server link; this only shows a loading
         // message and sends the request.
         GameCanvas.showMessage(Strings.loadingListText);
         ServerLink.getInstance().request(this.ownerId);
         return;
      case 3:
         GameCanvas.prompt.open(Strings.findBoardLabel, 100, 1);
         return;
      case 4:
         GameCanvas.back();
         Navigator.getInstance().open(GameMidlet.app.selectedIndex);
         return;
      default:
      }
   }

   /**
    * Dispatches button ids 0 to 2, and prompt results 100 to 102 from the prompts opened here and
    * in handleCommand.
    */
   public final void goTo(int command) {
      ShopEntry entry;
      switch(command) {
      case 0:
         Vector options;
         (options = new Vector()).addElement(new MenuItem(Strings.leaveRoomLabel, (short)1));
         options.addElement(new MenuItem(Strings.boardRefreshLabel, (short)2));
         options.addElement(new MenuItem(Strings.findBoardLabel, (short)3));
         options.addElement(GameSession.getInstance().sessionItem);
         options.addElement(new MenuItem(Strings.changeAreaLabel, (short)4));
         GameCanvas.menu.show(options, 0);
         return;
      case 1:
         // Both this case and 102 read the entry at selectedIndex, so the selection must not move
         // while the password prompt is open.
         entry = (ShopEntry)this.items.elementAt(this.selectedIndex);
         if (entry.locked) {
            GameCanvas.prompt.open(Strings.enterPasswordLabel, 102, 0);
            return;
         }

         // Unlocked entries are sent with an empty password.
         ServerLink.getInstance().sendItem(this.ownerId, entry.name, "");
         GameCanvas.back();
         return;
      case 2:
         GameCanvas.cursor.active = false;
         ServerLink.getInstance().close();
         GameCanvas.back();
         return;
      case 100:
         try {
            // Input that is not a number returns here without opening the password prompt.
            this.pendingIndex = Integer.parseInt(GameCanvas.prompt.getText());
         } catch (Exception e) {
            return;
         }

         GameCanvas.prompt.open(Strings.passwordLabel, 101, 0);
         return;
      case 101:
         // The number is narrowed to a byte, so for example 200 is sent as -56.
         ServerLink.getInstance().sendQuantity(this.ownerId, (byte)this.pendingIndex, GameCanvas.prompt.getText());
         GameCanvas.closeDialog();
         return;
      case 102:
         entry = (ShopEntry)this.items.elementAt(this.selectedIndex);
         ServerLink.getInstance().sendItem(this.ownerId, entry.name, GameCanvas.prompt.getText());
         GameCanvas.closeDialog();
      default:
      }
   }

   public final void paint(Graphics graphics) {
      // Takes the shared scroll offset only while this is the current screen; otherwise the last
      // copied offset is kept.
      if (GameCanvas.currentScreen == this) {
         this.scrollY = GridScroller.scrollY;
      }

      this.drawGrid(graphics);
      if (ConnectionState.active) {
         ConnectionState.draw(graphics);
      }

      super.paint(graphics);
   }

   public final void drawGrid(Graphics graphics) {
      GameCanvas.paintBase(graphics);
      BaseScreen.drawFrame(graphics);
      GameCanvas.paintBase(graphics);
      graphics.setClip(0, 0, GameCanvas.width, GameCanvas.height + GameCanvas.bottomInset);
      graphics.translate(0, -this.scrollY);
      int first;
      // Starts one row above the top visible row. Example: scrollY 130, cell 59, 4 columns gives
      // 2*4-4 = 4.
      if ((first = this.scrollY / this.cellSize * this.columns - this.columns) < 0) {
         first = 0;
      }

      int last;
      // Covers the rows that fit on screen plus two extra rows; with height 300 that is 4 + 5*4 +
      // 8 = 32, capped at the item count.
      if ((last = first + GameCanvas.height / this.cellSize * this.columns + (this.columns << 1)) > this.items.size()) {
         last = this.items.size();
      }

      // After both translations, cell positions are measured from the centre of the first cell.
      graphics.translate(this.offsetX, this.offsetY);

      for(int index = first; index < last; ++index) {
         int x = index % this.columns * this.cellSize;
         int y = index / this.columns * this.cellSize;
         ShopEntry entry = (ShopEntry)this.items.elementAt(index);
         font.draw(entry.spriteId, x, y, 0, 3, graphics);
         // Two nested rectangles, one pixel apart, give a two-pixel selection frame.
         if (!super.hideSelection && index == super.selectedIndex) {
            graphics.setColor(14328855);
            graphics.drawRect(x - this.cellSize / 2 - 1, y - this.cellSize / 2, this.cellSize, this.cellSize);
            graphics.drawRect(x - this.cellSize / 2 + 1 - 1, y - this.cellSize / 2 + 1, this.cellSize - 2, this.cellSize - 2);
         }

         if (entry.locked) {
            graphics.drawImage(lockImage, x - this.cellSize / 4, y - this.cellSize / 4, 3);
         }

         // Label offset: mode 0 adds 3 and other modes add 2, so at scale 1 in mode 1 the text
         // sits 5 pixels above the cell centre.
         GameCanvas.hudText.drawText(graphics, new StringBuffer().append(entry.name).toString(), x, y - 2 - 5 * Widget2.scale + (mode == 0 ? -1 : 2) + (mode == 0 ? 4 : 0), 2);
         if (entry.badgeCount > 0) {
            GameCanvas.countText.drawText(graphics, entry.badgeValue, x + this.cellSize / 2 - 1, y + this.cellSize / 2 - 11, 1);
         }

         if (entry.marked) {
            graphics.drawImage(playImage, x - this.cellSize / 2 + 9, y + this.cellSize / 2 - 18, 0);
         }

         // The level number is drawn only in mode 1, and only for levels below 4.
         if (mode == 1 && entry.level < 4) {
            GameCanvas.countText.drawText(graphics, new StringBuffer().append(entry.level).toString(), x - this.cellSize / 2 + 14, y + this.cellSize / 2 - 18, 0);
         }
      }

      // Undoes both earlier translations, so the scroll bar is drawn in screen coordinates at the
      // right edge.
      graphics.translate(-this.offsetX, this.scrollY - this.offsetY);
      ScrollBar.getInstance().draw(graphics, GameCanvas.width - 5, 0);

   }

   public final void leave() {
      super.leave();
   }

   /**
    * The new items are not shown until enter or updateScrollRegion rebuilds the cursor region.
    */
   public final void setItems(Vector items) {
      this.items = items;
      super.rightCommand = this.primaryButton;
   }

   public final void updateScrollRegion() {
      // Rows are rounded up: 10 items in 4 columns give 3 rows.
      int rows = this.items.size() / this.columns;
      if (this.items.size() % this.columns != 0) {
         ++rows;
      }

      // Content height adds the top margin twice, once above and once below the rows; for offset
      // 31 and cell 59 that is (31-29)*2 = 4 pixels. The viewport excludes the bottom inset.
      GameCanvas.cursor.init(this.offsetX - this.cellSize / 2, this.offsetY - this.cellSize / 2, this.cellSize, this.cellSize, this.columns * this.cellSize, rows * this.cellSize + (this.offsetY - this.cellSize / 2 << 1), GameCanvas.width, GameCanvas.height - GameCanvas.bottomInset, this.items.size());
   }

   public final void updateScroll() {
      GameCanvas.cursor.update();
   }

   public final void onHide() {
   }

   public final void onSelect(int index, boolean confirm) {
      // Selecting the already highlighted entry again triggers the main button.
      if (confirm && super.selectedIndex == index && super.rightCommand != null) {
         super.rightCommand.activate();
      }

      // Indexes outside the list are dropped here, after the repeat check above.
      if (index >= 0 && index < this.items.size()) {
         super.onSelect(index, confirm);
      }
   }

   /**
    * Drops the singleton and the shared images; loadAssets and getInstance rebuild them on next
    * use.
    */
   public static void clears() {
      instance = null;
      mode = 0;
      font = null;
      lockImage = null;
      playImage = null;
   }

   static {
      Static.regClass(11);
      cinitclone();
   }
}
