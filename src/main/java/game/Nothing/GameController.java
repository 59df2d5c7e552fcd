package game.Nothing;

import java.io.IOException;

public class GameController extends PacketWriter {
    /** Fishing: the player cancels his line (PacketRouter.FISH_CLEAR). */
    public void clear() {
        begin(PacketRouter.FISH_CLEAR);
        send();
    }

    private static GameController shared;

    public static GameController getInstance() {
        if (shared == null) {
            shared = new GameController();
        }
        return shared;
    }

    /** Asks the server to open an actor's target, a unit, by its id (PacketRouter.WORLD_OPEN). */
    public void open(Object target) {
        begin(PacketRouter.WORLD_OPEN);
        writeInt(((Walker) target).unitId);
        send();
        main.GameCanvas.flush();
    }

    /** Sends a command with one int argument. */
    public void sendCommand(int command, int argument) {
        begin((byte) command);
        writeInt(argument);
        send();
    }

    /** Fishing: the entered directions, a byte count then one byte each (PacketRouter.FISH_SUBMIT). */
    public void submit(boolean complete, byte[] directions) {
        begin(PacketRouter.FISH_SUBMIT);
        try {
            out.writeBoolean(complete);
            out.writeByte(directions.length);
            out.write(directions);
        } catch (IOException e) {
        }
        send();
    }

    /** Uses the grid's cell on the farm object target (a GameEvent, or null for none). */
    public void use(Object target, int cell) {
        begin(PacketRouter.FARM_USE);
        writeShort(target == null ? -1 : ((GameEvent) target).typeId);
        writeByte(cell);
        send();
    }
}
