package model;

/**
 * Posted when a greet button in the room chat is tapped.
 */
public class GreetClickEvent {
}
