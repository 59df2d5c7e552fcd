/*
 * Decodes one world packet per call into shared static state: the map grid in Map, the units in
 * Roster.units, the player in GameMidlet.player and the actor field the menu checks.
 */
package game.Nothing;

import game.Nothing.main.GameMidlet;

import java.io.DataInputStream;
import java.io.IOException;

/** The world's packets (PacketRouter's world commands) and the actor the menu checks. */
public class World {
    /** The player, once the server has placed him. */
    public static Object actor;

    /** Reads one world packet into the map, the player and the others. */
    public static void read(Packet packet) throws IOException {
        DataInputStream in = packet.reader();
        if (packet.command == PacketRouter.WORLD_MAP) {
            Map.columns = in.readByte();
            Map.tiles = new int[in.readShort()];
            for (int i = 0; i < Map.tiles.length; i++) {
                Map.tiles[i] = in.readUnsignedByte();
            }
            return;
        }
        // Every packet but the map starts with a unit id, so it is read and looked up before the
        // command is examined.
        int unitId = in.readInt();
        Unit unit = Map.findUnit(unitId);
        if (packet.command == PacketRouter.WORLD_PLAYER || packet.command == PacketRouter.WORLD_UNIT) {
            if (packet.command == PacketRouter.WORLD_PLAYER) {
                unit = GameMidlet.player;
                actor = unit;
            } else if (unit == null || unit == GameMidlet.player) {
                unit = new Unit();
                Roster.units.addElement(unit);
            }
            unit.unitId = unitId;
            unit.name = in.readUTF();
            unit.setPosition(in.readShort(), in.readShort());
        } else if (unit == null) {
            return;
        } else if (packet.command == PacketRouter.WORLD_MOVE) {
            unit.targetX = in.readShort();
            unit.targetY = in.readShort();
        } else if (packet.command == PacketRouter.WORLD_CHAT) {
            unit.bubble = new SpeechBubble(80, in.readUTF(), (byte) 0);
        } else {
            unit.state = in.readByte();
            unit.target = Map.findUnit(in.readInt());
        }
    }
}
