package game.Nothing;

/**
 * Callback that receives a Packet.
 */
public interface ResultListener {
   void handle(Packet packet);
}
