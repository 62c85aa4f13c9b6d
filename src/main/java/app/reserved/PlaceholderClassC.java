/*
 * Declares an empty public class with no fields or methods.
 */
package app.reserved;

public class PlaceholderClassC {
}
