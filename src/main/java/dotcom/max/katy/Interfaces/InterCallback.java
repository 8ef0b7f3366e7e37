/*
 * Declares a callback whose single method takes no arguments and returns nothing.
 */
package dotcom.max.katy.Interfaces;

public interface InterCallback {
     void call();
}
