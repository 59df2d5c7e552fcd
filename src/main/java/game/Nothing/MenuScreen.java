package game.Nothing;

public interface MenuScreen {

}
