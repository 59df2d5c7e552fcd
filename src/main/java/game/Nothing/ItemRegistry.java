package game.Nothing;

import java.util.Vector;

public class ItemRegistry {
    public Creature activeCreature;

    public static Vector[] categoryEntries;

    public static int ownerId;

    public static Vector records;

    public static Vector getEntries() {
        return null;
    }

    public static ItemData getItemData(short p0) {
        return null;
    }

    public static void open(ItemRegistry p0, int p1, int p2) {
    }

    public static void setMode(ItemRegistry p0, byte p1, short p2) {
    }

    public void useItem(ItemRecord p0, int p1) {
    }
}
