/*
 * Adds nothing to HeldItem, so an Item carries only the inherited public index.
 */
package game.Nothing;

public class Item extends HeldItem {

}
