/*
 * Sets the ProgressTracker to 50, then runs the wrapped action; the owner is ignored.
 */
package game.Nothing;

public final class ProgressAction50 implements Action {
    private final Action delegate;

    ProgressAction50(Owner owner, Action delegate) {
        this.delegate = delegate;
    }

    public final void perform() {
        ProgressTracker.getInstance().setProgress(50);
        this.delegate.perform();
    }
}
