/*
 * Draws a timed speech bubble: setText wraps the text and sizes the box, tick counts the display
 * time down, and paint draws corner tiles, edge fills, borders, a pointer image and the lines. The
 * corner sheets and pointer images are static and loaded once when the class initialises. They are
 * indexed by style, so style must be 0 or 1. On a tutorial screen while the tutorial is active or
 * shown, positions are used unscaled and tick pulls them back inside the screen.
 */
package game.Nothing;

import game.Static;

import game.Nothing.main.GameCanvas;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

// Speech bubble: text wrapped into lines, drawn in a box with sprite
// corners and a pointer image, shown for a number of ticks.
public final class SpeechBubble {
   private int timer;
   private int posX;
   private int posY;
   public int height;
   private int width;
   private static short tileSize;
   String[] lines;
   private static SpriteSheet[] tiles;
   private static Image[] images;
   private byte style = 0;

   /**
    * The bundle must stay loaded until both images are fetched, and it is released afterwards.
    */
   public static void cinitclone() {
      tiles = new SpriteSheet[2];
      images = new Image[2];
      PackedImageBundle.load(Strings.bubbleBundle);
      tileSize = 8;
      tiles[0] = SpriteSheet.create("c", tileSize, tileSize);
      tiles[1] = SpriteSheet.create("cB", tileSize, tileSize);
      images[0] = PackedImageBundle.getImage("ar");
      images[1] = PackedImageBundle.getImage("ara");
      PackedImageBundle.release();
   }

   public SpeechBubble() {
   }

   public SpeechBubble(int ticks, String text, byte style) {
      this.style = style;
      this.setText(ticks, text);
   }

   public final void setPosition(int x, int y) {
      this.posX = x;
      this.posY = y;
   }

   /**
    * Returns true once the bubble has expired; a timer of 0 from the start expires on the first
    * call.
    */
   public final boolean tick() {
      if (this.timer > 0) {
         --this.timer;
      }

      if (this.timer == 0) {
         return true;
      } else {
         if (GameCanvas.currentScreen instanceof Tutorial && (Tutorial.active || Tutorial.shown)) {
            // These clamps use unscaled coordinates, matching paint, which also skips scaling in
            // this tutorial state.
            if (this.posY - this.height < 0) {
               this.posY = this.height + 10;
            }

            if (this.posX - 30 < 0) {
               this.posX = 32;
            }

            if (this.posX + 30 > GameCanvas.width) {
               this.posX = GameCanvas.width - 40;
            }
         }

         return false;
      }
   }

   public final void setText(int ticks, String text) {
      // Text wraps at the full width less 25 pixels of padding.
      this.width = 80 * Widget2.scale;
      this.lines = GameCanvas.textRenderer.wrapLines(text, this.width - 25);
      // Height is the lines plus 4 pixels above and below, never less than two tiles (16 pixels).
      this.height = Widget2.lineHeight * this.lines.length + 4 + 4;
      if (this.height < tileSize << 1) {
         this.height = tileSize << 1;
      }

      if (this.lines.length == 1) {
         // A single line shrinks the box to fit: a 50-pixel line gives width 70, and the minimum
         // below then raises very short lines to 30*scale.
         this.width = GameCanvas.textRenderer.measureText(this.lines[0]) + 20;
      }

      if (this.width < 30 * Widget2.scale) {
         this.width = 30 * Widget2.scale;
      }

      this.timer = ticks;
   }

   public final void paint(Graphics graphics) {
      int scale = Widget2.scale;
      if (GameCanvas.currentScreen == Tutorial.instance && (Tutorial.active || Tutorial.shown)) {
         scale = 1;
      }

      // The box is centred on posX, and its bottom edge sits on posY.
      int left = this.posX * scale - this.width / 2;
      int top = this.posY * scale - this.height;
      int boxWidth = this.width;
      int boxHeight = this.height;
      int fillColor = this.style == 1 ? 16773580 : 16777215;
      int borderColor = this.style == 1 ? 14957056 : 1;
      byte style = this.style;
      // Corner frames 0, 1, 3 and 2 are top-left, top-right, bottom-left and bottom-right.
      tiles[style].draw((byte)0, left, top, (byte)0, graphics);
      tiles[style].draw((byte)1, left + boxWidth - tileSize, top, (byte)0, graphics);
      tiles[style].draw((byte)3, left, top + boxHeight - tileSize, (byte)0, graphics);
      tiles[style].draw((byte)2, left + boxWidth - tileSize, top + boxHeight - tileSize, (byte)0, graphics);
      graphics.setColor(fillColor);
      graphics.fillRect(left + tileSize, top, boxWidth - (tileSize << 1), tileSize);
      graphics.fillRect(left + tileSize, top + boxHeight - tileSize, boxWidth - (tileSize << 1), tileSize - 1);
      // The middle band fills the full width; the top and bottom strips fill only between the
      // corner tiles.
      graphics.fillRect(left, top + tileSize, boxWidth, boxHeight - (tileSize << 1));
      graphics.setColor(borderColor);
      // One-pixel border lines run along the four straight edges between the corners.
      graphics.fillRect(left + tileSize, top, boxWidth - (tileSize << 1), 1);
      graphics.fillRect(left + tileSize, top + boxHeight - 1, boxWidth - (tileSize << 1), 1);
      graphics.fillRect(left, top + tileSize, 1, boxHeight - (tileSize << 1));
      graphics.fillRect(left + boxWidth - 1, top + tileSize, 1, boxHeight - (tileSize << 1));
      // Anchor 17 is horizontal centre and top, so the pointer hangs just below the box.
      graphics.drawImage(images[this.style], this.posX * scale, this.posY * scale - 1, 17);
      int lineHeight = Widget2.lineHeight;

      for(int line = 0; line < this.lines.length; ++line) {
         // Lines are centred vertically on the box middle.
         GameCanvas.textRenderer.drawText(graphics, this.lines[line], this.posX * scale, this.posY * scale - this.height / 2 + line * lineHeight - this.lines.length * lineHeight / 2, 2);
      }

   }

   /**
    * After this, tiles and images are null until cinitclone runs again.
    */
   public static void clears() {
      tileSize = 0;
      tiles = null;
      images = null;
   }

   static {
      Static.regClass(27);
      cinitclone();
   }
}
