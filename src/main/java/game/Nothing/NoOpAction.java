package game.Nothing;

public final class NoOpAction
implements Task {
    /**
     * Task whose perform has no effect, for entries that need an action.
     */
    NoOpAction(ItemRegistry absGame) {
    }

    @Override
    public final void perform() {
    }
}
