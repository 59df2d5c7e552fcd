package game.Nothing;

public interface TextCallback {
    /**
     * Single-method callback that receives a string.
     */
    public void accept(String text);
}
