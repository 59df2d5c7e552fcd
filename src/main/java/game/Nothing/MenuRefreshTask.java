package game.Nothing;

import game.Nothing.main.GameMidlet;

public final class MenuRefreshTask
        implements Task {
    final GridPanel mnu;
    private final int r;
    private final String string;

    MenuRefreshTask(GridPanel mnu, int r, String string) {
        this.mnu = mnu;
        this.r = r;
        this.string = string;
    }

    public final void perform() {
        GridPanel.refresh(this.mnu);
        // -1 means no saved tile. Otherwise the player moves to that tile at 24 px per tile, so
        // tile 3 gives 72, scaled for centring.
        if (GridPanel.getSavedX(this.mnu) != -1) {
            GridPanel.setTileX(this.mnu, GridPanel.getSavedX(this.mnu));
            GridPanel.setTileY(this.mnu, GridPanel.getSavedY(this.mnu));

            GameMidlet.player.x = (GridPanel.getSavedX(this.mnu) * 24);
            GameMidlet.player.y = (GridPanel.getSavedY(this.mnu) * 24);
            Renderer.getInstance().centerOn(GameMidlet.player.x * Widget2.scale, GameMidlet.player.y * Widget2.scale);
        }
        GridPanel.setLocked(this.mnu, true);
        GridPanel.setChanged(this.mnu, true);
        GridPanel.setPage(this.mnu, this.r);
        // The confirm item carries this task, the page and the string into a MenuLoadTask.
        this.mnu.leftCommand = new MenuItem(Strings.confirmLabel, new MenuLoadTask(this, this.r, this.string));
        ((Widget2) this.mnu).rightCommand = null;
        ((Widget2) this.mnu).fireCommand = null;
    }
}
