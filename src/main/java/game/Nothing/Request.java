package game.Nothing;

/**
 * A block placement for Network.send: kind, pixel x and y, count and block id.
 */
public class Request {
    final int[] values;

    public Request(int kind, int x, int y, int count, int blockId) {
        values = new int[] {kind, x, y, count, blockId};
    }
}
