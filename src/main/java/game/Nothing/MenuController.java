package game.Nothing;

import java.util.Vector;

public class MenuController extends ItemRegistry {
    public MenuItem create(String p0, int p1, int p2) {
        return null;
    }

    private static MenuController shared;

    public static MenuController getInstance() {
        if (shared == null) {
            shared = new MenuController();
        }
        return shared;
    }

    public void setItems(Vector p0) {
    }
}
