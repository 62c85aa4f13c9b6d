/*
 * Empty class with no fields or methods, so its type is all it carries.
 */
package app.event;

public class MicEvent {
}
