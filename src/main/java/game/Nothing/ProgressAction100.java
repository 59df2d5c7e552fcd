/*
 * Sets the ProgressTracker to 100, then runs the wrapped action; the owner is ignored.
 */
package game.Nothing;

public final class ProgressAction100 implements Action {
    private final Action delegate;

    ProgressAction100(Owner owner, Action delegate) {
        this.delegate = delegate;
    }

    public final void perform() {
        ProgressTracker.getInstance().setProgress(100);
        this.delegate.perform();
    }
}
