package game.Nothing;

public class InputPrompt {
    public String getText() {
        return null;
    }

    public void open(String p0, int p1, int p2) {
    }

    public void prompt(String p0, Task p1, int p2) {
    }
}
