package game.Nothing;

public class MessageBox {
    public void show(String p0, Task p1, int p2) {
    }

    public boolean active;
}
