package game.Nothing;

/**
 * A screen whose menu can stop the audio (CloseMenuAction).
 */
public interface MenuScreen {
}
