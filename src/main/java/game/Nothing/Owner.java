package game.Nothing;

/**
 * Runs the actions that set the progress before they act (ProgressAction50, ProgressAction100).
 */
public interface Owner {
}
