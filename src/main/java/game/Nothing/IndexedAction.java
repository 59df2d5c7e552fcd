package game.Nothing;

/**
 * An entry by number: the menu controller's entry with that id, or, with no controller, the
 * extra item at that index of the auto settings, used as a session item is (ItemAction).
 */
public class IndexedAction implements Task {
    private MenuController menu;
    private int index;

    public IndexedAction(MenuController menu, int index) {
        this.menu = menu;
        this.index = index;
    }

    public final void perform() {
        if (menu != null) {
            menu.choose(index);
        } else {
            new ItemAction(null, (ItemInfo) GameSession.extraItems.elementAt(index)).perform();
        }
    }
}
