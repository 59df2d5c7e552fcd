package game.Nothing;

import game.Nothing.main.GameMidlet;

public final class MenuPageTask
        implements Task {
    private GridPanel mnu;
    private final int r;

    MenuPageTask(GridPanel mnu, int r) {
        this.mnu = mnu;
        this.r = r;
    }

    public final void perform() {
        // Restores the saved tile and player position, just as MenuRefreshTask does.
        if (GridPanel.getSavedX(this.mnu) != -1) {
            GridPanel.setTileX(this.mnu, GridPanel.getSavedX(this.mnu));
            GridPanel.setTileY(this.mnu, GridPanel.getSavedY(this.mnu));

            GameMidlet.player.x = (GridPanel.getSavedX(this.mnu) * 24);
            GameMidlet.player.y = (GridPanel.getSavedY(this.mnu) * 24);
            Renderer.getInstance().centerOn(GameMidlet.player.x * Widget2.scale, GameMidlet.player.y * Widget2.scale);
        }
        GridPanel.setPage(this.mnu, this.r);
        // State 1 marks a page below the page count; any other page gets state 0.
        if (GridPanel.getPage(this.mnu) < GridPanel.getPageCount()) {
            GridPanel.setPageState(this.mnu, 1);
        } else {
            GridPanel.setPageState(this.mnu, 0);
        }
    }
}
