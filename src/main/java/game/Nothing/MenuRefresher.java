/*
 * Runs as the menu action for the main game view, and only when the app is in mode 0. If the
 * world's current actor is in state 5, it opens that actor's target through the game controller.
 * Otherwise it creates six fixed entries and adds them in display order along with the session's
 * shared item. It then appends one entry per session item, passing each item's list index. The new
 * list replaces the menu's items unless the info panel is the current screen.
 */
package game.Nothing;

import game.Nothing.main.GameCanvas;
import game.Nothing.main.GameMidlet;

import java.util.Vector;

// Opens the current actor's target when it is in state 5; otherwise builds
// the main menu items and hands them to the menu controller.
public final class MenuRefresher implements Action {
   /**
    * The session argument is not stored; the list is read from GameSession statics each time.
    */
   MenuRefresher(GameSession session) {
   }

   public final void perform() {
      MenuController menu = MenuController.getInstance();
      if (GameMidlet.app.mode == 0) {
         // The same object is read as an Actor for its state and as a Unit for its target, so in
         // state 5 it must be both.
         if (World.actor != null && ((Actor)World.actor).state == 5) {
            GameController.getInstance().open(((Unit)World.actor).target);
         } else {
            Vector items = new Vector();
            MenuItem firstItem = menu.create(Strings.syncLabel, 1, 1);
            MenuItem secondItem = menu.create(Strings.itemsLabel, 2, 0);
            MenuItem thirdItem = menu.create(Strings.roomsLabel, 3, 20);
            MenuItem fourthItem = menu.create(Strings.shopLabel, 4, 17);
            MenuItem fifthItem = menu.create(Strings.refreshLabel, 5, 18);
            MenuItem sixthItem = menu.create(Strings.farmLabel, 6, 14);
            // Display order differs from creation order: shop, farm, rooms, items, session entry,
            // sync, refresh.
            items.addElement(fourthItem);
            items.addElement(sixthItem);
            items.addElement(thirdItem);
            items.addElement(secondItem);
            items.addElement(GameSession.getInstance().sessionItem);
            items.addElement(firstItem);
            items.addElement(fifthItem);
            if (GameSession.items.size() > 0) {
               for(int i = 0; i < GameSession.items.size(); ++i) {
                  ItemInfo info = (ItemInfo)GameSession.items.elementAt(i);
                  // Each session item gets its own action bound to that item, plus its position i
                  // in the session list.
                  items.addElement(new ItemMenuItem(menu, info.id, new ItemAction(menu, info), i));
               }
            }

            // While the info panel is showing, the built list is discarded and the menu keeps its
            // previous items.
            if (GameCanvas.currentScreen != InfoPanel.getInstance()) {
               MenuController.getInstance().setItems(items);
            }
         }
      }
   }
}
