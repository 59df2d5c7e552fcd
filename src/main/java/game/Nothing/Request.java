package game.Nothing;

public class Request {
    public Request(int p0, int p1, int p2, int p3, int p4) {
    }
}
