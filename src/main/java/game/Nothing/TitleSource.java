package game.Nothing;

public interface TitleSource {

}
