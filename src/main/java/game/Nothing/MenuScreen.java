package game.Nothing;

/**
 * A screen whose menu can stop the audio (StopAudioAction).
 */
public interface MenuScreen {
}
