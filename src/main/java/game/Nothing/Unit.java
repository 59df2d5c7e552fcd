package game.Nothing;

public class Unit extends Walker {
    public byte facing;

    public int health;

    public int offsetY;

    public int phase;

    public int posX;

    public int[] sprite;

    public Object target;

    public void resetAction() {
    }
}
