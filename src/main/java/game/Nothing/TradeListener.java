package game.Nothing;

import game.Nothing.main.GameCanvas;

/** Accepting a trade request: the exchange waits as the pending dialog until the player confirms it. */
public class TradeListener implements Task {
    Offer[] offers;

    public TradeListener(BattleScreen screen) {
    }

    public final void perform() {
        ExchangeConfirmAction exchange = new ExchangeConfirmAction(GameSession.getInstance(), offers);
        GameCanvas.pendingDialog = exchange;
        GameCanvas.confirmBox.show(Strings.confirmText, exchange, 0);
    }
}
