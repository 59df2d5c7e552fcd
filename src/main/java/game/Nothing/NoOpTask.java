package game.Nothing;

public final class NoOpTask
implements Task {
    /**
     * Task whose perform has no effect, for entries that need an action.
     */
    NoOpTask(ItemRegistry registry) {
    }

    @Override
    public final void perform() {
    }
}
