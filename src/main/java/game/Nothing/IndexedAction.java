package game.Nothing;

public class IndexedAction implements Task {
    public IndexedAction(Object p0, int p1) {
    }

    public final void perform() {
    }
}
