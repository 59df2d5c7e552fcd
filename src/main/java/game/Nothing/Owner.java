package game.Nothing;

public interface Owner {

}
