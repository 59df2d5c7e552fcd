package game.Nothing;

public class GameEvent extends Actor {
    public GameEvent() {
    }

    public int amount;

    public int itemId;

    public short typeId;

    public byte variant;
}
