/*
 * Clears the grid panel it was built with when the action is performed.
 */
package game.Nothing;

public final class ClearAction implements Action {
    private GridPanel panel;

    ClearAction(GridPanel panel) {
        this.panel = panel;
    }

    public final void perform() {
        panel.clear();
    }
}
