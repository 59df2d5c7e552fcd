package game.Nothing;

/** The source of the room list's current title (RoomMenuScreen.setTitle). */
public class DataHolder {
    public static TitleSource titleSource;
}
