package game.Nothing;

import game.Nothing.main.GameMidlet;

/** The world's map: square tiles of 24 pixels, row after row; type 80 is floor, others block. */
public class Map {
    /** Tiles a row. */
    public static int columns;

    public static int[] tiles;

    /** The player or another unit with this id, or null. */
    public static Unit findUnit(int unitId) {
        if (GameMidlet.player != null && GameMidlet.player.unitId == unitId) {
            return GameMidlet.player;
        }
        for (int i = 0; i < Roster.units.size(); i++) {
            Unit unit = (Unit) Roster.units.elementAt(i);
            if (unit.unitId == unitId) {
                return unit;
            }
        }
        return null;
    }

    /** Index into tiles of the tile under a point; the caller keeps the point on the map. */
    public static int tileIndex(int x, int y) {
        return y / 24 * columns + x / 24;
    }
}
