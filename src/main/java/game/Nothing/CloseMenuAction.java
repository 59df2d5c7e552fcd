package game.Nothing;

import game.Nothing.main.GameCanvas;

// Closes the popup menu and shows the main menu screen
public final class CloseMenuAction implements Action
{
    CloseMenuAction(GameCanvas canvas)
    {
    }

    public final void perform()
    {
        // The popup closes first, then the main menu is built and shown.
        GameCanvas.closeMenu();
        MainMenuScreen.create();
        MainMenuScreen.show();
    }
}
