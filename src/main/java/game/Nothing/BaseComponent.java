/*
 * Declares an abstract subclass of Metrics that adds no members of its own.
 */
package game.Nothing;

public abstract class BaseComponent extends Metrics {
}
