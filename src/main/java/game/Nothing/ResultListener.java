package game.Nothing;

/**
 * Callback that receives a Result.
 */
public interface ResultListener {
   void handle(Result result);
}
