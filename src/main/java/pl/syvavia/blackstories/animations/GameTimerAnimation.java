/*
 * Declares a class that has no fields, constructors or methods.
 */
package pl.syvavia.blackstories.animations;

public class GameTimerAnimation {

}
