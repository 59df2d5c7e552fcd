package game.Nothing;

/** Uses an item of the session: sends its id to the server (PacketRouter.WORLD_USE). */
public class ItemAction implements Task {
    private ItemInfo info;

    public ItemAction(MenuController menu, ItemInfo info) {
        this.info = info;
    }

    public final void perform() {
        GameController request = GameController.getInstance();
        request.begin(PacketRouter.WORLD_USE);
        request.writeString(info.id);
        request.send();
        main.GameCanvas.flush();
    }
}
