package game.Nothing;

public class World {
    public static Object actor;
}
