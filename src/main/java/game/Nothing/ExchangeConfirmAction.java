/*
 * When GameSession.allReady accepts the offers, trades the ids of the first two offers, flushes,
 * finishes cleanup and clears the pending dialog; otherwise it does nothing.
 */
package game.Nothing;

import game.Nothing.main.GameCanvas;

public final class ExchangeConfirmAction implements Action {
    private GameSession owner;
    private final Offer[] items;

    ExchangeConfirmAction(GameSession gameSession, Offer[] offers) {
        this.owner = gameSession;
        this.items = offers;
    }

    public final void perform() {
        if (GameSession.allReady(this.items)) {
            TradeManager.getInstance().trade(this.items[0].getId(), this.items[1].getId());
            GameCanvas.flush();
            Cleanup.finish();
            GameCanvas.pendingDialog = null;
        }
    }
}
