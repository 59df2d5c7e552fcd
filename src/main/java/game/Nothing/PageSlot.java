package game.Nothing;

public class PageSlot {
    public PageSlot() {
    }

    public boolean active;

    public Position[] cells;

    public int count;

    public boolean done;

    public int itemId;

    public int mode;

    public boolean pending;

    public Position[] positions;

    public int ready;

    public int spacing;

    public Unit unit;

    public void attach(Unit p0) {
    }

    public void layout() {
    }

    public void reset() {
    }

    public void setState(int p0) {
    }
}
