/*
 * Declares an empty class with no fields or methods, usable only as a distinct type.
 */
package app.model2;

public class MarkerFour {
}
