package game.Nothing;

// Action that resets the game session.
public final class StateResetAction implements Action {
   private GameSession owner;

   /**
    * Resetting goes through the static GameSession.reset, not through this owner.
    */
   StateResetAction(GameSession owner) {
      this.owner = owner;
   }

   public final void perform() {
      GameSession.reset();
   }
}
