/*
 * Base for drawable elements that find their image by index: a y of -1 hides the element, a y of
 * 2000 or more draws a whole sprite frame, and any other y hands drawing to a stored sprite.
 */
package game.Nothing;

import javax.microedition.lcdui.Graphics;

// Drawable element backed by a sprite or a sprite frame
public abstract class Renderable
{
  public short x;
  public short y;
  public short index;
  public int[] bounds;
  public byte flags;
  public byte layer;
  public String label;
  
  public Renderable() {
	  bounds = new int[2];
  }
  
  public final void draw(Graphics g, int i, int j, int k)
  {
    if (y == -1) return;
    if (y >= 2000)
    {
      SpriteFrame spriteData;
      if (((spriteData = SpriteStore.getFrame(index)).status != -1) || (y == -1)) g.drawRegion(spriteData.image, 0, 0, spriteData.width, spriteData.height, 0, i, j, k);
      return;
    }
    SpriteStore.sprites[index].draw(g, i, j, k);
  }
  
  /**
   * By default the last argument becomes the anchor and max is ignored; subclasses may override.
   */
  public void drawWithAnchor(Graphics g, int i, int j, int max, int min)
  {
    draw(g, i, j, min);
  }
  
  public void drawOverlay(Graphics g, int i, int j, int k, int l) {}
}
