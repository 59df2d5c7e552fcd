package game.Nothing;

/**
 * The confirm item of a refresh: asks the server for that page of the named farm (empty: the
 * player's own). The map packet that answers unlocks the panel.
 */
public class MenuLoadTask implements Task {
    private final MenuRefreshTask refresh;
    private final int page;
    private final String name;

    public MenuLoadTask(MenuRefreshTask refresh, int page, String name) {
        this.refresh = refresh;
        this.page = page;
        this.name = name;
    }

    public final void perform() {
        GridPanel.setWaiting(refresh.panel, true);
        GridPanel.setPending(refresh.panel, page);
        PacketWriter request = GameController.getInstance();
        request.begin(PacketRouter.FARM_LOAD);
        request.writeInt(page);
        request.writeString(name);
        request.send();
    }
}
