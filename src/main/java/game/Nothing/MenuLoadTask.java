package game.Nothing;

public class MenuLoadTask implements Task {
    public MenuLoadTask(MenuRefreshTask p0, int p1, String p2) {
    }

    public final void perform() {
    }
}
