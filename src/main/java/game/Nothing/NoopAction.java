package game.Nothing;

import game.Nothing.main.GameCanvas;

// Menu action with no effect
public final class NoopAction implements Action
{
    /**
     * The canvas argument is ignored; choosing this entry does nothing at all.
     */
    NoopAction(GameCanvas canvas)
    {
    }

    public final void perform()
    {
    }
}
