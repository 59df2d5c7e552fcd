/*
 * Action that, while an object is selected on the canvas, asks the registry to use the item in
 * mode 0 when the panel's mode is 1 and in mode 1 otherwise.
 */
package game.Nothing;

import game.Nothing.main.GameCanvas;

// Uses the item with the mode opposite to the panel's
public final class SelectAction implements Action
{
  private ItemRegistry registry;
  
  private final ItemRecord record;
  private final PanelId panel;
  
  SelectAction(ItemRegistry registry, ItemRecord record, PanelId panel)
  {
    this.registry = registry;
    this.record = record;
    this.panel = panel;
  }
  
  public final void perform() {
    if (GameCanvas.selectedObject != null)
    {
      registry.useItem(record, this.panel.mode == 1 ? 0 : 1);
    }
  }
}
