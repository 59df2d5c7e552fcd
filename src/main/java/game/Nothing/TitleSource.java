package game.Nothing;

/** What a room list's title names (RoomMenuScreen.setTitle): the rooms' MapScreen. */
public interface TitleSource {
}
