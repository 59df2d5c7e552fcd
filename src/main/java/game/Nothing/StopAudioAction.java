/*
 * A task whose perform stops the shared AudioManager's playback.
 */
package game.Nothing;

public final class StopAudioAction
implements Task {
    /**
     * The screen argument is not stored.
     */
    StopAudioAction(MenuScreen screen) {
    }

    @Override
    public final void perform() {
        AudioManager.getInstance().stop();
    }
}
