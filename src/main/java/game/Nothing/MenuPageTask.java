/*
 * Deferred action: if the panel has a saved tile (not -1), it moves the panel and the player there
 * and centres the renderer on the scaled player position. It then switches the panel to the stored
 * page, with page state 1 when the page is below the page count and 0 otherwise.
 */
package game.Nothing;

import game.Nothing.main.GameMidlet;

public final class MenuPageTask
        implements Task {
    private GridPanel panel;
    private final int page;

    MenuPageTask(GridPanel panel, int page) {
        this.panel = panel;
        this.page = page;
    }

    public final void perform() {
        if (GridPanel.getSavedX(this.panel) != -1) {
            GridPanel.setTileX(this.panel, GridPanel.getSavedX(this.panel));
            GridPanel.setTileY(this.panel, GridPanel.getSavedY(this.panel));

            // Tiles are 24 units wide here, so saved tile 5 puts the player at 120.
            GameMidlet.player.x = (GridPanel.getSavedX(this.panel) * 24);
            GameMidlet.player.y = (GridPanel.getSavedY(this.panel) * 24);
            Renderer.getInstance().centerOn(GameMidlet.player.x * Widget2.scale, GameMidlet.player.y * Widget2.scale);
        }
        GridPanel.setPage(this.panel, this.page);
        if (GridPanel.getPage(this.panel) < GridPanel.getPageCount()) {
            GridPanel.setPageState(this.panel, 1);
        } else {
            GridPanel.setPageState(this.panel, 0);
        }
    }
}
