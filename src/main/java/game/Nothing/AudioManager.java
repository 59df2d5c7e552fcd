package game.Nothing;

import javax.microedition.media.Manager;
import javax.microedition.media.Player;
import javax.microedition.media.control.ToneControl;

/**
 * Plays the theme music of a screen as a looping tone sequence while sound is on.
 */
public class AudioManager {
    private static AudioManager shared;
    private Player player;

    public static AudioManager getInstance() {
        if (shared == null) {
            shared = new AudioManager();
        }
        return shared;
    }

    public void stop() {
        if (player != null) {
            player.close();
            player = null;
        }
    }

    /** Starts the theme's tune, a short phrase a step higher for each theme. */
    public void setTheme(byte theme) {
        stop();
        if (!SoundSettings.enabled) {
            return;
        }
        byte note = (byte) (ToneControl.C4 + 2 * theme);
        try {
            player = Manager.createPlayer(Manager.TONE_DEVICE_LOCATOR);
            player.realize();
            ((ToneControl) player.getControl("ToneControl")).setSequence(new byte[] {ToneControl.VERSION, 1,
                    ToneControl.TEMPO, 30, note, 8, (byte) (note + 4), 8, (byte) (note + 7), 16, ToneControl.SILENCE, 8});
            player.setLoopCount(-1);
            player.start();
        } catch (Exception e) {
            stop();
        }
    }
}
