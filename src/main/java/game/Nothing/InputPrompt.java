package game.Nothing;

import game.Nothing.main.GameCanvas;
import game.Nothing.main.GameMidlet;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.TextBox;
import javax.microedition.lcdui.TextField;

/**
 * The input prompt (GameCanvas.prompt / input / inputDialog): a text box in place of the canvas,
 * starting in digit input for type 1. After open, OK hands the id to the current screen's goTo with
 * the box still shown, so the screen reads the text and closes it (GameCanvas.closeDialog or
 * hideInput) or asks again; after prompt, OK returns to the canvas and runs the task. Back returns
 * to the canvas.
 */
public class InputPrompt implements CommandListener {
    TextBox box;
    private Task task;
    private int id;
    final Command okCommand = new Command(Strings.confirmLabel, Command.OK, 1);
    final Command backCommand = new Command(Strings.backText, Command.BACK, 1);

    public String getText() {
        return box.getString();
    }

    public void open(String title, int id, int type) {
        this.id = id;
        this.task = null;
        // Any text is taken (the screens handle non-numbers); type 1 only starts in digit input.
        box = new TextBox(title, "", 64, TextField.ANY);
        if (type == 1) {
            box.setInitialInputMode("IS_LATIN_DIGITS");
        }
        box.addCommand(okCommand);
        box.addCommand(backCommand);
        box.setCommandListener(this);
        Display.getDisplay(GameMidlet.app).setCurrent(box);
    }

    public void prompt(String title, Task task, int type) {
        open(title, 0, type);
        this.task = task;
    }

    public void commandAction(Command command, Displayable displayable) {
        synchronized (PacketRouter.class) {
            if (command != okCommand) {
                GameCanvas.hideInput();
            } else if (task != null) {
                GameCanvas.hideInput();
                task.perform();
            } else {
                ((Metrics) GameCanvas.currentScreen).goTo(id);
            }
        }
    }
}
