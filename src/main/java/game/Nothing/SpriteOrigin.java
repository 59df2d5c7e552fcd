package game.Nothing;

import javax.microedition.lcdui.Image;

public class SpriteOrigin {
    public Image image;
}
