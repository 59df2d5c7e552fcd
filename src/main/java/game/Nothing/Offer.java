package game.Nothing;

public class Offer {
    public int getId() {
        return 0;
    }
}
