package game.Nothing;

public class DataHolder {
    public static TitleSource titleSource;
}
