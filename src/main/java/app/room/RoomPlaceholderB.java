/*
 * Declares an empty public class with no fields or methods.
 */
package app.room;

public class RoomPlaceholderB {
}
