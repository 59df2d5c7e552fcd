package game.Nothing;

public class Creature {
    public boolean engaged;

    public long engageTime;
}
