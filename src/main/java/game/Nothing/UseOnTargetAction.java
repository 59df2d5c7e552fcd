/*
 * Action that uses an item on the canvas's selected object by sending a use request with the
 * owner, the target's unit id and the item id.
 */
package game.Nothing;

import game.Nothing.main.GameCanvas;

// Uses the item on the selected object
public final class UseOnTargetAction implements Action
{
  private ItemRegistry registry;
  private final ItemData data;
  private final ItemRecord record;
  
  UseOnTargetAction(ItemRegistry registry, ItemData data, ItemRecord record)
  {
    this.registry = registry;
    this.data = data;
    this.record = record;
  }
  
  public final void perform() {
    if (GameCanvas.selectedObject != null)
    {
      // Items of kind 4 also switch the registry to mode 4 and mark the target creature as
      // engaged, stamped with the current time, before the request is sent.
      if (data.kind == 4) {
    	  ItemRegistry.setMode(registry, (byte)4, record.id);
        registry.activeCreature = (Creature)GameCanvas.selectedObject;
        registry.activeCreature.engaged = true;
        registry.activeCreature.engageTime = GameCanvas.currentTime();
      }
      ItemRequests.getInstance().useOn(ItemRegistry.ownerId, ((Walker)GameCanvas.selectedObject).unitId, record.id);
    }
  }
}
