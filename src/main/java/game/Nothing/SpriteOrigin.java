package game.Nothing;

import javax.microedition.lcdui.Image;

/** A sheet that icons are cut from. */
public class SpriteOrigin {
    public Image image;
}
