package game.Nothing;

import javax.microedition.lcdui.Graphics;

// Draws the widget's box and moves it with growing speed until it reaches its stop line
public final class SpriteEffect extends WidgetContent
{
  private final Widget widget;
  
  SpriteEffect(ItemRegistry registry, Widget widget)
  {
    this.widget = widget;
  }
  
  public final void paint(Graphics g) {
    TextScroller.fillBox(
      widget.x * Widget2.scale,
      widget.y * Widget2.scale,
      widget.height, widget.padding, 
      5921542, g);
  }
  
  /**
   * Each step moves x by width and y by offsetX, then offsetX grows by one, so the box
   * speeds up.
   */
  public final void update() {
    if (widget.y < widget.marginLeft) {
      widget.x += widget.width;
      widget.y += widget.offsetX;
      widget.offsetX++;
    }
    else {
      // Once y reaches marginLeft both speeds are zeroed and the box stays put.
      widget.width = 0;
      widget.offsetX = 0;
    }
  }
}
