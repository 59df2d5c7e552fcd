package game.Nothing;

public class HeldItem {
    public int index;
}
