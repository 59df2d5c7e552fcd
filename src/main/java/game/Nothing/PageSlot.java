package game.Nothing;

/**
 * One unit's line on the fishing screen: count points from the unit (0) out to the float
 * (count - 1). positions are where layout puts them, cells where they stand now. Only a ready
 * slot can be accepted; an active one takes input until it is done.
 */
public class PageSlot {
    public Unit unit;
    public boolean pending;
    public int ready;
    public boolean active;
    public boolean done;
    public int itemId;
    public int mode;
    public int spacing;
    public int state;
    public int count;
    public Position[] cells;
    public Position[] positions;

    /**
     * Hangs the line on the unit: count points from its head out to its right, 25 apart, where
     * they stand and where they are laid out; it is then ready and no longer pending.
     */
    public void attach(Unit target) {
        this.unit = target;
        this.pending = false;
        this.ready = 1;
        this.count = 3;
        this.cells = new Position[this.count];
        this.positions = new Position[this.count];
        for (int i = 0; i < this.count; i++) {
            this.cells[i] = new Position(target.x + 25 * i, target.y - 30);
            this.positions[i] = new Position(target.x + 25 * i, target.y - 30);
        }
    }

    /** Lays the points out from the unit's head down to the water 70 to its right. */
    public void layout() {
        for (int i = 0; i < this.count; i++) {
            this.positions[i].x = this.unit.x + 70 * i / (this.count - 1);
            this.positions[i].y = this.unit.y - 30 + 30 * i / (this.count - 1);
        }
    }

    /** Any state moves the points to their laid-out positions; a line not yet attached only keeps it. */
    public void setState(int newState) {
        this.state = newState;
        for (int i = 0; this.cells != null && i < this.count; i++) {
            this.cells[i].x = this.positions[i].x;
            this.cells[i].y = this.positions[i].y;
        }
    }

    /** Back to a slot that is neither ready, active nor done, with no item. */
    public void reset() {
        this.ready = 0;
        this.active = false;
        this.done = false;
        this.itemId = 0;
        this.mode = 0;
        this.state = 0;
    }
}
