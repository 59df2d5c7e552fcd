package game.Nothing;

import javax.microedition.lcdui.Graphics;

// Menu item drawn as an icon at the given position.
public final class IconButton extends MenuItem {
   private final ItemData icon;

   IconButton(ItemRegistry registry, String label, Action action, ItemData icon) {
      super(label, action);
      this.icon = icon;
   }

   /**
    * Only the icon is drawn here; the label passed to the superclass is not painted.
    */
   public final void paint(Graphics graphics, int x, int y) {
      this.icon.paint(graphics, x, y, (byte)0, (byte)3);
   }
}
