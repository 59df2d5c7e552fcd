package game.Nothing;

public interface Task {
    /**
     * Single action run when a menu entry or dialog completes.
     */
    public void perform();
}
