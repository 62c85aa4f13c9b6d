/*
 * Declares an empty class with no members; it serves only as a distinct type.
 */
package app.model2;

public class MarkerNine {
}
