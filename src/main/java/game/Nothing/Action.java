package game.Nothing;

/**
 * A menu action: a Task run when its entry is chosen.
 */
public interface Action extends Task {
}
