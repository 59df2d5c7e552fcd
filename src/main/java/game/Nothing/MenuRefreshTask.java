/*
 * Deferred action that refreshes the panel, restores the saved tile and player position when one
 * exists, and marks the panel locked and changed. It moves the panel to the stored page and
 * replaces its commands with a single confirm item.
 */
package game.Nothing;

import game.Nothing.main.GameMidlet;

public final class MenuRefreshTask
        implements Task {
    final GridPanel panel;
    private final int page;
    private final String name;

    MenuRefreshTask(GridPanel panel, int page, String name) {
        this.panel = panel;
        this.page = page;
        this.name = name;
    }

    public final void perform() {
        GridPanel.refresh(this.panel);
        // -1 means no saved tile, so the player and view stay where they are.
        if (GridPanel.getSavedX(this.panel) != -1) {
            GridPanel.setTileX(this.panel, GridPanel.getSavedX(this.panel));
            GridPanel.setTileY(this.panel, GridPanel.getSavedY(this.panel));

            // Tile coordinates times 24 give the player position; the renderer centres on that
            // scaled by Widget2.scale.
            GameMidlet.player.x = (GridPanel.getSavedX(this.panel) * 24);
            GameMidlet.player.y = (GridPanel.getSavedY(this.panel) * 24);
            Renderer.getInstance().centerOn(GameMidlet.player.x * Widget2.scale, GameMidlet.player.y * Widget2.scale);
        }
        GridPanel.setLocked(this.panel, true);
        GridPanel.setChanged(this.panel, true);
        GridPanel.setPage(this.panel, this.page);
        // The confirm item carries this task, the page and the name into a MenuLoadTask.
        this.panel.leftCommand = new MenuItem(Strings.confirmLabel, new MenuLoadTask(this, this.page, this.name));
        // Clearing the right and fire commands leaves confirm as the only command on the panel.
        this.panel.rightCommand = null;
        this.panel.fireCommand = null;
    }
}
