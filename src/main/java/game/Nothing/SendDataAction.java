/*
 * Action behind one dialog popup entry; it passes the conversation id, the message id, the owning
 * dialog's id and this entry's payload byte to the client request sender.
 */
package game.Nothing;

// Menu item action with data payload
public final class SendDataAction implements Action
{
  private MenuBuilderAction owner;
  private final int conversationId;
  private final byte messageId;
  private final byte[] data;
  private final int index;
  
  SendDataAction(MenuBuilderAction action, int conversationId, byte messageId, byte[] data, int index)
  {
    owner = action;
    this.conversationId = conversationId;
    this.messageId = messageId;
    this.data = data;
    this.index = index;
  }
  
  public final void perform() {
	  // The index is the entry's position in the label list, so the payload needs at least as many
	  // bytes as there are labels.
	  ClientRequests.getInstance().sendChoice(conversationId, messageId, owner.owner.dialogId, data[index]);
  }
}
