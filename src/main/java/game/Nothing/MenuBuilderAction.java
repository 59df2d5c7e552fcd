/*
 * Action that opens a popup of choices for a dialog, where each label becomes an entry whose
 * action sends that entry's index back together with this action's id, kind and payload.
 */
package game.Nothing;

import game.Nothing.main.GameCanvas;

import java.util.Vector;

// Menu builder action
public final class MenuBuilderAction implements Action
{
    final DialogScreen owner;
    private final String title;
    private final String labels[];
    private final int id;
    private final byte kind;
    private final byte payload[];

    MenuBuilderAction(DialogScreen screen, String title, String labels[], int id, byte kind, byte payload[])
    {
        owner = screen;
        this.title = title;
        this.labels = labels;
        this.id = id;
        this.kind = kind;
        this.payload = payload;
    }

    public final void perform()
    {
        Vector vector = new Vector();
        // The exit entry is added first, and only when the owning dialog is not locked and this
        // title is the one currently shown.
        if(!DialogScreen.isLocked(owner) && title.equals(DialogScreen.currentTitle))
            vector.addElement(new MenuItem(Strings.exitText, 50));
        for(int i = 0; i < labels.length; i++)
        		vector.addElement(new MenuItem(labels[i], new SendDataAction(this, id, kind, payload, i)));

        GameCanvas.popupMenu.show(vector, 0);
    }
}
