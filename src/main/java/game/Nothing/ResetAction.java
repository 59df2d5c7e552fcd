package game.Nothing;

import game.Nothing.main.GameCanvas;

// Menu action that resets the game canvas
public final class ResetAction implements Action
{
    /**
     * The canvas argument is not stored; reset acts on static canvas state.
     */
    ResetAction(GameCanvas canvas)
    {
    }

    public final void perform()
    {
        GameCanvas.reset();
    }
}
