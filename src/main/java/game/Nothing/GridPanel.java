package game.Nothing;

import java.util.Vector;

public class GridPanel extends Widget2 {
    public MenuItem actionItem;

    public void addEvent(GameEvent p0) {
    }

    public static boolean canUse(GridPanel p0, GameEvent p1) {
        return false;
    }

    public void clear() {
    }

    public static void consume(GameEvent p0) {
    }

    public static int count(GridPanel p0) {
        return 0;
    }

    public static void finish(GridPanel p0) {
    }

    private static GridPanel shared;

    public static GridPanel getInstance() {
        if (shared == null) {
            shared = new GridPanel();
        }
        return shared;
    }

    public static int getPage(GridPanel p0) {
        return 0;
    }

    public static int getPageCount() {
        return 0;
    }

    public static int getSavedX(GridPanel p0) {
        return 0;
    }

    public static int getSavedY(GridPanel p0) {
        return 0;
    }

    public static boolean isBlocked(GridPanel p0, Object p1) {
        return false;
    }

    public void load(byte p0, int p1, short[] p2, byte p3, Vector p4, Vector p5) {
    }

    public void moveEvent(GameEvent p0) {
    }

    public static void refresh(GridPanel p0) {
    }

    public static void select(GridPanel p0, String p1) {
    }

    public static void setBusy(GridPanel p0, boolean p1) {
    }

    public static void setChanged(GridPanel p0, boolean p1) {
    }

    public static void setIndex(GridPanel p0, int p1) {
    }

    public static void setLocked(GridPanel p0, boolean p1) {
    }

    public void setMapData(byte[] p0, short p1) {
    }

    public static void setPage(GridPanel p0, int p1) {
    }

    public static void setPageState(GridPanel p0, int p1) {
    }

    public static void setPending(GridPanel p0, int p1) {
    }

    public void setScores(ScoreEntry[] p0) {
    }

    public static void setTileX(GridPanel p0, int p1) {
    }

    public static void setTileY(GridPanel p0, int p1) {
    }

    public static void setWaiting(GridPanel p0, boolean p1) {
    }

    public void showMessage(short p0, String p1) {
    }

    public static int slot(GridPanel p0) {
        return 0;
    }

    public static StringTriple source(GridPanel p0) {
        return null;
    }

    public void updateResult(byte p0, byte p1, short p2, Vector p3) {
    }
}
