package game.Nothing;

/** One side of a trade: its slot id, standing until the request expires. */
public class Offer {
    private int id;
    long until;

    Offer(int id, long until) {
        this.id = id;
        this.until = until;
    }

    public int getId() {
        return id;
    }
}
