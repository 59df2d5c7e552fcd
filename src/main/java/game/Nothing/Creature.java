package game.Nothing;

/**
 * A unit the player can use an item on (GameCanvas.selectedObject); engaged marks the one the
 * items dialog is working with, since engageTime.
 */
public class Creature extends Unit {
    public boolean engaged;

    public long engageTime;
}
